package com.app.main;

import java.util.HashMap;

import reflect.TypeToken;

/**
 * Type token for reading JSON into HashMap<String, Object>. Subclassing keeps the generic argument
 * available at runtime.
 */
public final class ScreenSession extends TypeToken<HashMap<String, Object>> {}
