// Stand-in for ExoPlayer's Util.SDK_INT: the device's API level.
package util;

import android.os.Build;

public final class RuntimeInfo {
    public static final int LEVEL = Build.VERSION.SDK_INT;

    private RuntimeInfo() {
    }
}
