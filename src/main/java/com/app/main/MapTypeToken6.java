package com.app.main;

import java.util.HashMap;

// 携带泛型类型信息的空子类
public final class MapTypeToken6 extends reflect.TypeToken<HashMap<String, Object>> {
}
