// Stand-in for ExoPlayer's Util as com.app.main.AtlasLoadTask touches it: a constant read only to load the class (PAGE_SIZE).
package util;

public final class MathUtil {
    public static int PAGE_SIZE;

    private MathUtil() {
    }
}
