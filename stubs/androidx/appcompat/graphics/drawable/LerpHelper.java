// Stand-in for a helper R8 outlined from Lottie into this package (not part of AndroidX): (a - b) * t + start, a linear step from start.
package androidx.appcompat.graphics.drawable;

public final class LerpHelper {
    private LerpHelper() {
    }

    public static float lerp(float a, float b, float fraction, float start) {
        return (a - b) * fraction + start;
    }
}
