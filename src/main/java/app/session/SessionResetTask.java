/*
 * Resets the shared SessionState when its referenced activity is still alive and has the same
 * identity string as the recorded activityId.
 */
package app.session;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.ref.Reference;

/**
 * Clears the tracked session when the referenced activity is still the one the session was recorded for.
 */
public final class SessionResetTask implements Runnable {
    public final SessionState tracker;

    public SessionResetTask(SessionState sessionState) {
        this.tracker = sessionState;
    }

    @Override
    public final void run() {
        SessionState session = this.tracker;
        Reference reference = session.activityRef;
        if (reference == null) {
            return;
        }
        // A cleared reference yields null, so the state is kept.
        Activity activity = (Activity) reference.get();
        if (activity == null) {
            return;
        }
        String identity = ActivityIdentity.getIdentity(activity);
        // An empty recorded id never matches, so state with no recorded activity is left alone.
        if (!TextUtils.isEmpty(session.activityId) && session.activityId.equals(identity)) {
            // Zeroes the timestamp and blanks each string field rather than nulling them.
            session.timestamp = 0L;
            session.activityId = "";
            session.sessionToken = "";
            session.sessionName = "";
            session.pendingKey = "";
        }
    }
}
