package com.app.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This subclass fixes ArrayList<HashMap<String, Object>> in its superclass signature.
 */
public final class AppListTypeToken extends ufee1u638ufeadu62b.ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> {}
