package com.app.main;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class AppDetailsActivity$1 extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
