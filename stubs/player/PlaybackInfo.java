// Stand-in for ExoPlayer's PlaybackInfo (not public in the library): the play-when-ready flag, playback state and playback error that the player's listener events read.
package player;

import com.google.android.exoplayer2.ExoPlaybackException;

public class PlaybackInfo {
    public boolean playWhenReady;
    public int playbackState;
    public ExoPlaybackException playbackError;
}
