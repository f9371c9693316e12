// Stand-in for ExoPlayer's ListenerSet: SelectionCallback is the real ListenerSet.Event.
package picker;

public final class PickerHost {
    private PickerHost() {
    }

    public interface SelectionCallback extends com.google.android.exoplayer2.util.ListenerSet.Event {
    }
}
