package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeToken;

public final class ListTypeToken2 extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
