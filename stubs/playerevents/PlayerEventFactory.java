// Stand-in for ExoPlayer's ExoPlayerImpl as com.app.main.MultiActionListener uses it: isPlaying, the media metadata and its metadata event (MetadataEvent).
package playerevents;

import com.google.android.exoplayer2.MediaMetadata;

public class PlayerEventFactory {
    public MediaMetadata mediaMetadata = MediaMetadata.EMPTY;

    /** Playing means ready (state 3), asked to play, and not suppressed. */
    public static boolean isPlaying(PlaybackStateEvent info) {
        return info.playbackState == 3 && info.playWhenReady && info.playbackSuppressionReason == 0;
    }

    public static final class MetadataEvent {
        public PlayerEventFactory outer;
    }
}
