package com.app.fragment;

import java.util.HashMap;

/**
 * The superclass type argument HashMap<String, Object> is fixed by subclassing.
 */
public final class HistoryTypeToken extends ufee1u638ufeadu62b.ufeddu628u640u642_2<HashMap<String, Object>> {}
