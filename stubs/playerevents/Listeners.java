// Stand-in for ExoPlayer's Player: its listener is the real Player.Listener.
package playerevents;

public final class Listeners {
    private Listeners() {
    }

    public interface PlayerEventsListener extends com.google.android.exoplayer2.Player.Listener {
    }
}
