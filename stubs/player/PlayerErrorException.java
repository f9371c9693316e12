// Stand-in for ExoPlayer's ExoPlaybackException (its constructor is private): a playback error of a type, with a cause and an error code.
package player;

import com.google.android.exoplayer2.PlaybackException;

public class PlayerErrorException extends PlaybackException {
    public final int type;

    public PlayerErrorException(int type, Throwable cause, int errorCode) {
        super(null, cause, errorCode);
        this.type = type;
    }
}
