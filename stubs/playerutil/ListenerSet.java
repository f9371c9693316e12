// Stand-in for ExoPlayer's ListenerSet: SelectionCallback is the real ListenerSet.Event.
package playerutil;

public final class ListenerSet {
    private ListenerSet() {
    }

    public interface SelectionCallback extends com.google.android.exoplayer2.util.ListenerSet.Event {
    }
}
