// Stand-in for ExoPlayer's ListenerSet: its Event (SelectionCallback) is the real ListenerSet.Event.
package callback;

public final class Callbacks {
    private Callbacks() {
    }

    public interface SelectionCallback extends com.google.android.exoplayer2.util.ListenerSet.Event {
    }
}
