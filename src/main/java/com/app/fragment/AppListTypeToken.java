package com.app.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This subclass fixes ArrayList<HashMap<String, Object>> in its superclass signature.
 */
public final class AppListTypeToken extends reflect.TypeToken<ArrayList<HashMap<String, Object>>> {}
