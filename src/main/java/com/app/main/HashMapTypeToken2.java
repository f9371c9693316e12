package com.app.main;

import java.util.HashMap;

import reflect.TypeToken;

// 保留 HashMap<String, Object> 的泛型类型信息
public final class HashMapTypeToken2 extends TypeToken<HashMap<String, Object>> {
}
