package com.app.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ArrayList<HashMap<String, Object>> stays reflectively readable from this subclass's superclass.
 */
public final class AppGroupTypeToken
        extends reflect.TypeToken<ArrayList<HashMap<String, Object>>> {}
