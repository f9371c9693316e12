package com.app.main;

import java.util.HashMap;

import reflect.TypeToken;

/**
 * The subclass fixes the full generic type HashMap<String, Object> for TypeToken.
 */
public final class MapTypeToken5 extends TypeToken<HashMap<String, Object>> {
}
