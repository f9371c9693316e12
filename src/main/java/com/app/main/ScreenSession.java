package com.app.main;

import java.util.HashMap;

import typetoken.JsonTypeToken;

/**
 * Type token for reading JSON into HashMap<String, Object>. Subclassing keeps the generic argument
 * available at runtime.
 */
public final class ScreenSession extends JsonTypeToken<HashMap<String, Object>> {}
