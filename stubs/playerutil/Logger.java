// Stand-in for ExoPlayer's Log: warn writes to android.util.Log.
package playerutil;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
