package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The subclass keeps the ArrayList of HashMap type available at runtime for typed JSON parsing.
 */
public final class MapListTypeToken3 extends reflect.TypeToken<ArrayList<HashMap<String, Object>>> {
  
}
