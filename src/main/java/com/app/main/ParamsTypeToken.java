package com.app.main;

import java.util.HashMap;

// 参数类型转换
public final class ParamsTypeToken extends reflect.TypeToken<HashMap<String, String>> {}
