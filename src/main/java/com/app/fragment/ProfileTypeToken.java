package com.app.fragment;

import java.util.HashMap;

/**
 * This subclass keeps HashMap<String, Object> readable through getGenericSuperclass at runtime.
 */
public final class ProfileTypeToken extends reflect.TypeToken<HashMap<String, Object>> {}
