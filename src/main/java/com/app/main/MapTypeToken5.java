package com.app.main;

import java.util.HashMap;

import jsontypes.JsonTypeToken;

/**
 * The subclass fixes the full generic type HashMap<String, Object> for JsonTypeToken.
 */
public final class MapTypeToken5 extends JsonTypeToken<HashMap<String, Object>> {
}
