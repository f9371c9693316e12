package com.app.main;

import java.util.HashMap;

import reflect.TypeToken;

/**
 * Empty subclass that carries HashMap<String, Object> as TypeToken's type argument.
 */
public final class HashMapTypeTokenC2 extends TypeToken<HashMap<String, Object>> {
}
