// Stand-in for ExoPlayer's Player: its listener is the real Player.Listener.
package player;

public interface Player {
    interface PlayerEventsListener extends com.google.android.exoplayer2.Player.Listener {
    }
}
