// Stand-in for the SDK helper that names an activity instance (its class name and identity hash).
package app.session;

import android.app.Activity;

public final class ActivityIdentity {
    private ActivityIdentity() {
    }

    public static String getIdentity(Activity activity) {
        return activity.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(activity));
    }
}
