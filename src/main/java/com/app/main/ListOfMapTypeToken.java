package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import token.JsonTypeToken;

/**
 * Empty subclass that carries ArrayList<HashMap<String, Object>> as JsonTypeToken's type argument.
 */
public final class ListOfMapTypeToken extends JsonTypeToken<ArrayList<HashMap<String, Object>>> {
}
