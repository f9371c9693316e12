package com.app.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The type argument ArrayList<HashMap<String, Object>> stays readable through
 * getGenericSuperclass.
 */
public final class AppListHistoryTypeToken
        extends ufee1u638ufeadu62b.ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> {}
