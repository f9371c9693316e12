// Stand-in for the SDK session record app.session.SessionResetTask clears: the tracked activity and the session's ids and time.
package app.session;

import java.lang.ref.Reference;

public class SessionState {
    public Reference activityRef;
    public String activityId = "";
    public String sessionToken = "";
    public String sessionName = "";
    public String pendingKey = "";
    public long timestamp;
}
