// Stand-in for ExoPlayer's ExoPlayerImpl as listener events see it: the wrapping player and the class-init constants read by dispatchers.
package player;

public class PlayerEventFactory {
    public static int CODE;
    public static int STATE_EVENT;

    public com.google.android.exoplayer2.Player player;
}
