package com.app.main;

import java.util.HashMap;

// HashMap<String, Object> 的类型令牌
public final class HashMapTypeToken extends json.TypeToken<HashMap<String, Object>> {

}
