package com.app.fragment;

import java.util.HashMap;

/**
 * This subclass keeps HashMap<String, Object> readable through getGenericSuperclass at runtime.
 */
public final class ProfileTypeToken extends ufee1u638ufeadu62b.ufeddu628u640u642_2<HashMap<String, Object>> {}
