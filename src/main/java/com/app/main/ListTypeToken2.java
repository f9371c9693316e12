package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeHolder;

public final class ListTypeToken2 extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
