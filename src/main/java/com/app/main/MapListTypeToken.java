/*
 * Keeps the generic type ArrayList<HashMap<String, Object>> available at runtime through TypeToken
 * subclassing.
 */
package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeToken;

public final class MapListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {}
