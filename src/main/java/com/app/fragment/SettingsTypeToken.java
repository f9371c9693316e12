package com.app.fragment;

import java.util.HashMap;

/**
 * The type argument HashMap<String, Object> is fixed in this subclass's generic superclass.
 */
public final class SettingsTypeToken extends reflect.TypeToken<HashMap<String, Object>> {}
