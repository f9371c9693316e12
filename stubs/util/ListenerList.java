// Stand-in for ExoPlayer's ListenerSet: Event and SelectionCallback are the real ListenerSet.Event; IterationCallback is its IterationFinishedEvent.
package util;

public final class ListenerList {
    private ListenerList() {
    }

    public interface Event extends com.google.android.exoplayer2.util.ListenerSet.Event {
    }

    public interface SelectionCallback extends com.google.android.exoplayer2.util.ListenerSet.Event {
    }

    public interface IterationCallback {
        void bind(Object listener, ItemHolder flags);
    }
}
