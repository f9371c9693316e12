package com.app.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This subclass records ArrayList<HashMap<String, Object>> as its superclass type argument.
 */
public final class UpdateTypeToken
        extends ufee1u638ufeadu62b.ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> {}
