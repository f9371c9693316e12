package com.app.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ArrayList<HashMap<String, Object>> stays reflectively readable from this subclass's superclass.
 */
public final class AppGroupTypeToken
        extends ufee1u638ufeadu62b.ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> {}
