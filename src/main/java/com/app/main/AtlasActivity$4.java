package com.app.main;

import java.util.HashMap;

public final class AtlasActivity$4 extends reflect.TypeToken<HashMap<String, String>> {
}
