package com.app.fragment;

import java.util.ArrayList;
import java.util.HashMap;

public final class WallListType extends reflect.TypeToken<ArrayList<HashMap<String, Object>>> {}
