// Stand-in for ExoPlayer's ListenerSet: SelectionCallback is the real ListenerSet.Event.
package util;

public final class Selection {
    private Selection() {
    }

    public interface SelectionCallback extends com.google.android.exoplayer2.util.ListenerSet.Event {
    }
}
