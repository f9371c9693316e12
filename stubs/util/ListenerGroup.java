// Stand-in for ExoPlayer's ListenerSet: SelectionCallback is the real ListenerSet.Event.
package util;

public final class ListenerGroup {
    private ListenerGroup() {
    }

    public interface SelectionCallback extends com.google.android.exoplayer2.util.ListenerSet.Event {
    }
}
