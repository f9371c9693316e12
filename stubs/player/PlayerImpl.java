// Stand-in for ExoPlayer's ExoPlayerImpl: the fields app.callback.MultiTask updates when a playback-info update arrives, what the listener events read (the wrapping player, available commands, media metadata, isPlaying and the metadata event), and the class-init marker read by dispatchers.
package player;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.List;

public class PlayerImpl {
    public static int initMarker;

    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyChangeReason;
    public PlaybackInfo playbackInfo = new PlaybackInfo();
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public final List<HolderSnapshot> holderSnapshots = new ArrayList<>();
    public final MediaTimeline.Period period = new MediaTimeline.Period();
    public Player player;
    public Player.Commands availableCommands = Player.Commands.EMPTY;
    public MediaMetadata mediaMetadata = MediaMetadata.EMPTY;

    /** Takes the new state; the real player also notifies its listeners here. */
    public void updatePlaybackInfo(PlaybackInfo newState, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean seekProcessed, boolean positionDiscontinuity, int positionDiscontinuityReason,
            long discontinuityWindowStartPositionUs, int oldMaskingIndex) {
        this.playbackInfo = newState;
    }

    /** Playing means ready, asked to play, and not suppressed. */
    public static boolean isPlaying(PlaybackInfo info) {
        return info.playbackState == Player.STATE_READY && info.playWhenReady
                && info.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
    }

    public static final class HolderSnapshot {
        public MediaTimeline timeline = new MediaTimeline();
    }

    public static final class MetadataEvent {
        public PlayerImpl outer;
    }
}
