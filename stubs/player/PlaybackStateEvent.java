// Stand-in for ExoPlayer's PlaybackInfo as the player's listener events read it.
package player;

import com.google.android.exoplayer2.PlaybackException;

public class PlaybackStateEvent {
    public int state;
    public boolean playWhenReady;
    public int playbackState;
    public PlaybackException playbackError;
}
