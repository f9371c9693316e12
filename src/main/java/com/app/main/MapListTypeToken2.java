package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import jsontypes.JsonTypeToken;

/**
 * The subclass fixes the full generic type ArrayList<HashMap<String, Object>> for JsonTypeToken.
 */
public final class MapListTypeToken2 extends JsonTypeToken<ArrayList<HashMap<String, Object>>> {
}
