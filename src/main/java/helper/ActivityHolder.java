package helper;

import android.app.Activity;
import android.content.Context;

/** Carries the activity that background work reports back to. */
public class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Context context) {
        // The context must be an Activity. Any other context throws ClassCastException here.
        this.activity = (Activity) context;
    }
}
