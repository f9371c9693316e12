// Stand-in for ExoPlayer's ExoPlayerImpl: the fields app.callback.MultiTask updates when a playback-info update arrives, and the class-init marker read by com.app.main dispatchers.
package player;

import java.util.ArrayList;
import java.util.List;

public class PlayerImpl {
    public static int MARKER;

    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyChangeReason;
    public PlaybackState playbackState = new PlaybackState();
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public final List<HolderSnapshot> holderSnapshots = new ArrayList<>();
    public final MediaTimeline.Period period = new MediaTimeline.Period();

    /** Takes the new state; the real player also notifies its listeners here. */
    public void updatePlaybackInfo(PlaybackState newState, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean seekProcessed, boolean positionDiscontinuity, int positionDiscontinuityReason,
            long discontinuityWindowStartPositionUs, int oldMaskingIndex) {
        this.playbackState = newState;
    }

    public static final class HolderSnapshot {
        public MediaTimeline timeline = new MediaTimeline();
    }
}
