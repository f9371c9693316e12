package com.app.main;

import reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The subclass keeps ArrayList<HashMap<String,Object>>, so list elements parse as maps.
 */
public final class HashMapListTypeToken2 extends TypeToken<ArrayList<HashMap<String,Object>>> {
}
