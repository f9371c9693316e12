package com.app.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeToken;

/**
 * Captures a list of string-keyed maps as a generic type for the JSON parser.
 */
public final class MapListTokenFour extends TypeToken<ArrayList<HashMap<String, Object>>> {}
