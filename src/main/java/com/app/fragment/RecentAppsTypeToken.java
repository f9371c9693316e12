package com.app.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This subclass keeps ArrayList<HashMap<String, Object>> in its superclass signature.
 */
public final class RecentAppsTypeToken
        extends reflect.TypeToken<ArrayList<HashMap<String, Object>>> {}
