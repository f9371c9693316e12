package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import jsontypes.JsonTypeToken;

/**
 * The subclass fixes the full generic type ArrayList<HashMap<String, Object>> for JsonTypeToken.
 */
public final class MapListTypeTokenC extends JsonTypeToken<ArrayList<HashMap<String, Object>>> {
}
