package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeToken;

/**
 * Empty subclass that carries ArrayList<HashMap<String, Object>> as TypeToken's type argument.
 */
public final class ListOfMapTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
