package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

// 携带泛型类型信息的空子类
public final class ListOfMapsTypeToken extends json.JsonTypeToken<ArrayList<HashMap<String, Object>>> {
}
