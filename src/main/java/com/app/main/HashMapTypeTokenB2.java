package com.app.main;

import java.util.HashMap;

import token.JsonTypeToken;

/**
 * Empty subclass that carries HashMap<String, Object> as JsonTypeToken's type argument.
 */
public final class HashMapTypeTokenB2 extends JsonTypeToken<HashMap<String, Object>> {
}
