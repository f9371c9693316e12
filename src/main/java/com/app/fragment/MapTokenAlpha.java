package com.app.fragment;

import java.util.HashMap;

import reflect.TypeToken;

/**
 * Captures HashMap<String, Object> so the JSON parser keeps the generic type.
 */
public final class MapTokenAlpha extends TypeToken<HashMap<String, Object>> {}
