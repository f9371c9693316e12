// Stand-in for ExoPlayer's Player: its listener is the real Player.Listener.
package playback;

public final class PlaybackPlayer {
    private PlaybackPlayer() {
    }

    public interface PlayerEventsListener extends com.google.android.exoplayer2.Player.Listener {
    }
}
