package com.app.fragment;

import java.util.HashMap;

/**
 * HashMap<String, Object> is recorded as the generic superclass argument here.
 */
public final class ConfigTypeToken extends reflect.TypeToken<HashMap<String, Object>> {}
