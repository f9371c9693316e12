// Stand-in for ExoPlayer's PlaybackInfo: the state, play-when-ready flag and suppression reason that decide whether it is playing.
package playerevents;

public class PlaybackStateEvent {
    public int playbackState = 1;
    public boolean playWhenReady;
    public int playbackSuppressionReason;
}
