package com.bumptech.glide.manager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An app helper the shrinker moved into this package: takes the first http(s) link out of a text,
 * such as a pasted share message.
 */
public final class UrlCodec {
    private static final Pattern LINK = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");

    private UrlCodec() {
    }

    /** The first http(s) link in text, or "" when it has none. */
    public static String convert(String text) {
        Matcher matcher = LINK.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }
}
