// Stand-in for ExoPlayer's ExoPlayerImplInternal: only its PlaybackInfoUpdate, which app.callback.MultiTask reads.
package player;

public final class PlayerInternal {
    private PlayerInternal() {
    }

    public static final class PlaybackInfoUpdate {
        public int operationAcks;
        public boolean positionDiscontinuity;
        public int discontinuityReason;
        public boolean hasPlayWhenReadyChangeReason;
        public int playWhenReadyChangeReason;
        public PlaybackInfo playbackInfo = new PlaybackInfo();
    }
}
