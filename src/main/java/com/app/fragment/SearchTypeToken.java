package com.app.fragment;

import java.util.HashMap;

/**
 * This subclass records HashMap<String, Object> in its generic superclass.
 */
public final class SearchTypeToken extends ufee1u638ufeadu62b.ufeddu628u640u642_2<HashMap<String, Object>> {}
