package com.app.fragment;

import java.util.HashMap;

/**
 * The type argument HashMap<String, Object> is fixed in this subclass's generic superclass.
 */
public final class SettingsTypeToken extends ufee1u638ufeadu62b.ufeddu628u640u642_2<HashMap<String, Object>> {}
