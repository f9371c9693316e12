package com.app.main;

import java.util.HashMap;

public final class AtlasActivity$4 extends ufee1u638ufeadu62b.ufeddu628u640u642_2<HashMap<String, String>> {
}
