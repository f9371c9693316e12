package com.app.fragment;

import java.util.ArrayList;
import java.util.HashMap;

public final class WallListType extends Reflection.TypeToken<ArrayList<HashMap<String, Object>>> {}
