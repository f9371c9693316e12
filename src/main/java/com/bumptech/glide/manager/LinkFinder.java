package com.bumptech.glide.manager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An app helper: takes the first http(s) link out of a text,
 * such as a pasted share message.
 */
public final class LinkFinder {
    private static final Pattern LINK = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");

    private LinkFinder() {
    }

    /** The first http(s) link in text, or "" when it has none. */
    public static String firstLink(String text) {
        // Null text throws NullPointerException.
        Matcher matcher = LINK.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }
}
