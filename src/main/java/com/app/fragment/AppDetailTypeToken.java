package com.app.fragment;

import java.util.HashMap;

/**
 * The type argument HashMap<String, Object> stays recorded in the superclass signature.
 */
public final class AppDetailTypeToken extends ufee1u638ufeadu62b.ufeddu628u640u642_2<HashMap<String, Object>> {}
