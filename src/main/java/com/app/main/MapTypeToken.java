package com.app.main;

import java.util.HashMap;

// HashMap<String, Object> 的类型令牌
public final class MapTypeToken extends reflect.TypeToken<HashMap<String, Object>> {

}
