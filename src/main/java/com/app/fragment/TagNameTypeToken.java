/*
 * Captures ArrayList<String> as a runtime type for JSON parsing.
 */
package com.app.fragment;

import java.util.ArrayList;

public final class TagNameTypeToken extends reflect.TypeToken<ArrayList<String>> {}
