package com.app.main;

import android.graphics.Color;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowColor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Host setting (robolectric.properties): the code's colour literals are hidden strings that come out blank,
 * so under this host a colour that doesn't parse is drawn grey instead of stopping the screen.
 */
@Implements(Color.class)
public class HostColorShadow extends ShadowColor {

    @Implementation
    protected static int parseColor(String colorString) {
        try {
            // @Direct calls the real Color.parseColor rather than this shadow, which would
            // otherwise call itself.
            return reflector(ColorReflector.class).parseColor(colorString);
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            return Color.GRAY;
        }
    }

    @ForType(Color.class)
    interface ColorReflector {
        @Static
        @Direct
        int parseColor(String colorString);
    }
}
