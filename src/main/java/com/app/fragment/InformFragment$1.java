package com.app.fragment;

import java.util.ArrayList;
import java.util.HashMap;

// Holds the type of a list of HashMaps with String keys and Object values.
public final class InformFragment$1 extends reflect.TypeToken<ArrayList<HashMap<String, Object>>>{}
