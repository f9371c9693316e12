// Stand-in for ExoPlayer's PlaybackInfo (not public in the library): its playback error.
package player;

import com.google.android.exoplayer2.ExoPlaybackException;

public class PlaybackInfo {
    public ExoPlaybackException playbackError;
}
