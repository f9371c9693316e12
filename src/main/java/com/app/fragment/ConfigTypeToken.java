package com.app.fragment;

import java.util.HashMap;

/**
 * HashMap<String, Object> is recorded as the generic superclass argument here.
 */
public final class ConfigTypeToken extends ufee1u638ufeadu62b.ufeddu628u640u642_2<HashMap<String, Object>> {}
