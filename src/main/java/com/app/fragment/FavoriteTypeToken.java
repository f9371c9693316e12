package com.app.fragment;

import java.util.HashMap;

/**
 * HashMap<String, Object> stays reflectively readable through this subclass's generic superclass.
 */
public final class FavoriteTypeToken extends reflect.TypeToken<HashMap<String, Object>> {}
