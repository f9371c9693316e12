// Stand-in for ExoPlayer's ListenerSet: its Event (SelectionCallback, the real ListenerSet.Event) and IterationFinishedEvent (IterationCallback).
package events;

public final class ListenerRegistry {
    private ListenerRegistry() {
    }

    public interface SelectionCallback extends com.google.android.exoplayer2.util.ListenerSet.Event {
    }

    public interface IterationCallback {
        void onEvent(Object listener, EventFlags flags);
    }
}
