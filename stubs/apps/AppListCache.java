// Stand-in for the SDK's installed-app list cache: the lock its refresh runs under, and a refresh that keeps nothing.
package apps;

import android.content.Context;

public final class AppListCache {
    public static final Object LOCK = new Object();

    private AppListCache() {
    }

    public static void refresh(Context context, boolean systemApps) {
    }
}
