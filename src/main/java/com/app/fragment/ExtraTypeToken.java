package com.app.fragment;

import java.util.HashMap;

/**
 * This subclass fixes HashMap<String, Object> in its generic superclass.
 */
public final class ExtraTypeToken extends reflect.TypeToken<HashMap<String, Object>> {}
