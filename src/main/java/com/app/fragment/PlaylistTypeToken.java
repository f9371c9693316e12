package com.app.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Subclassing keeps ArrayList<HashMap<String, Object>> available through reflection at runtime.
 */
public final class PlaylistTypeToken
        extends reflect.TypeToken<ArrayList<HashMap<String, Object>>> {}
