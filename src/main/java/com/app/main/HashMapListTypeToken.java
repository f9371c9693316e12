package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

// 保留 ArrayList<HashMap<String, Object>> 泛型信息的类型标记
public final class HashMapListTypeToken extends reflect.TypeToken<ArrayList<HashMap<String, Object>>> {
}
