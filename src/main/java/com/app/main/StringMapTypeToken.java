package com.app.main;

import java.util.HashMap;

// HashMap<String, String> 的类型令牌
public final class StringMapTypeToken extends reflect.TypeToken<HashMap<String, String>> {}
