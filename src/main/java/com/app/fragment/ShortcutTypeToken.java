package com.app.fragment;

import java.util.HashMap;

/**
 * Subclassing keeps HashMap<String, Object> readable through getGenericSuperclass at runtime.
 */
public final class ShortcutTypeToken extends reflect.TypeToken<HashMap<String, Object>> {}
