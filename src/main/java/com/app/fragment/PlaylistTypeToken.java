package com.app.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Subclassing keeps ArrayList<HashMap<String, Object>> available through reflection at runtime.
 */
public final class PlaylistTypeToken
        extends ufee1u638ufeadu62b.ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> {}
