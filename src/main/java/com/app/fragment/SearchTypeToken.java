package com.app.fragment;

import java.util.HashMap;

/**
 * This subclass records HashMap<String, Object> in its generic superclass.
 */
public final class SearchTypeToken extends reflect.TypeToken<HashMap<String, Object>> {}
