package com.app.main;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class AppDetailsActivity$2 extends TypeToken<HashMap<String, Object>> {
}
