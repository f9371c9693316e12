// Stand-in for ExoPlayer's Util.SDK_INT: the device's API level.
package util;

import android.os.Build;

public final class Platform {
    public static final int VERSION = Build.VERSION.SDK_INT;

    private Platform() {
    }
}
