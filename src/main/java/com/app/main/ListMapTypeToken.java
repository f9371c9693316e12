package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import typetoken.JsonTypeToken;

// ArrayList<HashMap<String, Object>> 용 TypeToken.
public final class ListMapTypeToken extends JsonTypeToken<ArrayList<HashMap<String, Object>>> {
}
