package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeToken;

/**
 * The empty subclass keeps the full generic type at runtime, so JSON can be read into a list of
 * string-keyed maps.
 */
public final class HashMapListHolder extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
