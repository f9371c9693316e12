// Stand-in for ExoPlayer's ListenerSet: SelectionCallback is the real ListenerSet.Event.
package listeners;

public final class ListenerHub {
    private ListenerHub() {
    }

    public interface SelectionCallback extends com.google.android.exoplayer2.util.ListenerSet.Event {
    }
}
