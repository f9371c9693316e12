package com.app.main;

import java.util.HashMap;

import reflect.TypeHolder;

// 保留 HashMap<String, Object> 的泛型类型信息
public final class HashMapTypeToken2 extends TypeHolder<HashMap<String, Object>> {
}
