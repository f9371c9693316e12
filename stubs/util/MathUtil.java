// Stand-in for ExoPlayer's Util: constrainValue (clamp) and a constant read only to load the class (PAGE_SIZE).
package util;

public final class MathUtil {
    public static int PAGE_SIZE;

    private MathUtil() {
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
