package helper;

import android.app.Activity;
import android.content.Context;

/** Carries the activity that background work reports back to. */
public class HostActivity {
    public final Activity activity;

    public HostActivity(Context context) {
        this.activity = (Activity) context;
    }
}
