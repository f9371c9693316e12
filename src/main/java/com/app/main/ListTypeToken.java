package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

// 携带泛型类型信息的空子类
public final class ListTypeToken extends reflect.TypeToken<ArrayList<HashMap<String, Object>>> {

}
