package com.app.main;

import reflect.TypeToken;

import java.util.HashMap;

/**
 * The subclass keeps the generic type HashMap<String,Object>, which erasure would drop.
 */
public final class HashMapTypeTokenA extends TypeToken<HashMap<String,Object>> {
}
