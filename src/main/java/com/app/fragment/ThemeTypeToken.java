package com.app.fragment;

import java.util.HashMap;

/**
 * Subclassing fixes HashMap<String, Object> as the superclass type argument.
 */
public final class ThemeTypeToken extends reflect.TypeToken<HashMap<String, Object>> {}
