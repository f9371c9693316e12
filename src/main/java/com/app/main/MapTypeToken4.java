package com.app.main;

import java.util.HashMap;

import typetoken.JsonTypeToken;

// HashMap<String, Object> 용 TypeToken.
public final class MapTypeToken4 extends JsonTypeToken<HashMap<String, Object>> {
}
