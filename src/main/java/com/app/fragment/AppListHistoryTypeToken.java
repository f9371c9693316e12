package com.app.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The type argument ArrayList<HashMap<String, Object>> stays readable through
 * getGenericSuperclass.
 */
public final class AppListHistoryTypeToken
        extends reflect.TypeToken<ArrayList<HashMap<String, Object>>> {}
