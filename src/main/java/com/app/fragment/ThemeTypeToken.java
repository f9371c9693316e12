package com.app.fragment;

import java.util.HashMap;

/**
 * Subclassing fixes HashMap<String, Object> as the superclass type argument.
 */
public final class ThemeTypeToken extends ufee1u638ufeadu62b.ufeddu628u640u642_2<HashMap<String, Object>> {}
