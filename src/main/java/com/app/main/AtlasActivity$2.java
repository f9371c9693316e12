package com.app.main;

import java.util.HashMap;

public final class AtlasActivity$2 extends reflect.TypeToken<HashMap<String, String>> {
}
