package com.app.fragment;

import java.util.HashMap;

/**
 * The type argument HashMap<String, Object> stays recorded in the superclass signature.
 */
public final class AppDetailTypeToken extends reflect.TypeToken<HashMap<String, Object>> {}
