package com.app.fragment;

import java.util.HashMap;

/**
 * The superclass type argument HashMap<String, Object> is fixed by subclassing.
 */
public final class HistoryTypeToken extends reflect.TypeToken<HashMap<String, Object>> {}
