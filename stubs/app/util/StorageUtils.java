// Stand-in for the SDK's byte helper: Base64 text of bytes (no line breaks).
package app.util;

import android.util.Base64;

public final class StorageUtils {
    private StorageUtils() {
    }

    public static String toBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
