package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Type token that keeps the generic type of a list of string-keyed maps.
 */
public final class ArrayListMapTypeToken extends reflect.TypeToken<ArrayList<HashMap<String, Object>>> {
}
