package com.app.fragment;

import java.util.HashMap;

/**
 * Subclassing keeps HashMap<String, Object> readable through getGenericSuperclass at runtime.
 */
public final class ShortcutTypeToken extends ufee1u638ufeadu62b.ufeddu628u640u642_2<HashMap<String, Object>> {}
