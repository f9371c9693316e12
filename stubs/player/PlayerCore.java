// Stand-in for ExoPlayer's Player: the player type analytics events carry; both of its listeners are the real Player.Listener.
package player;

public interface PlayerCore {
    interface PlayerEventsListener extends com.google.android.exoplayer2.Player.Listener {
    }

    interface Observer extends com.google.android.exoplayer2.Player.Listener {
    }
}
