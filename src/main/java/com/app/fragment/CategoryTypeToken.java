package com.app.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The type argument ArrayList<HashMap<String, Object>> is fixed in the superclass signature.
 */
public final class CategoryTypeToken
        extends reflect.TypeToken<ArrayList<HashMap<String, Object>>> {}
