// Stand-in for ExoPlayer's Util as com.app.main.AtlasLoadTask touches it: a constant read only to load the class.
package util;

public final class MathUtil {
    public static int initMarker;

    private MathUtil() {
    }
}
