package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeToken;

// ArrayList<HashMap<String, Object>> 용 TypeToken.
public final class ListMapTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
