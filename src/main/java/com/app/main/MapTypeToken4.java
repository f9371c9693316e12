package com.app.main;

import java.util.HashMap;

import reflect.TypeToken;

// HashMap<String, Object> 용 TypeToken.
public final class MapTypeToken4 extends TypeToken<HashMap<String, Object>> {
}
