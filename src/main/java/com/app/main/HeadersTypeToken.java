package com.app.main;

import java.util.HashMap;

// 请求头类型转换
public final class HeadersTypeToken extends reflect.TypeToken<HashMap<String, String>> {}
