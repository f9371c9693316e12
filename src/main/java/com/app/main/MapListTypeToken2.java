package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeToken;

/**
 * The subclass fixes the full generic type ArrayList<HashMap<String, Object>> for TypeToken.
 */
public final class MapListTypeToken2 extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
