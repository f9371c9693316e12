package com.app.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This subclass records ArrayList<HashMap<String, Object>> as its superclass type argument.
 */
public final class UpdateTypeToken
        extends reflect.TypeToken<ArrayList<HashMap<String, Object>>> {}
