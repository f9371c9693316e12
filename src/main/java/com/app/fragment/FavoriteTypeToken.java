package com.app.fragment;

import java.util.HashMap;

/**
 * HashMap<String, Object> stays reflectively readable through this subclass's generic superclass.
 */
public final class FavoriteTypeToken extends ufee1u638ufeadu62b.ufeddu628u640u642_2<HashMap<String, Object>> {}
