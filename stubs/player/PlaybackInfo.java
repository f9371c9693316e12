// Stand-in for ExoPlayer's PlaybackInfo (not public in the library): the timeline, period id and the two positions app.callback.MultiTask compares, and what the player's listener events read (play-when-ready flag, playback state, suppression reason, playback error, track selector result).
package player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;

public class PlaybackInfo {
    public MediaTimeline timeline = new MediaTimeline();
    public MediaSource.MediaPeriodId periodId = new MediaSource.MediaPeriodId(new Object());
    public long discontinuityStartPositionUs;
    public long positionUs;
    public boolean playWhenReady;
    public int playbackState;
    public int playbackSuppressionReason;
    public ExoPlaybackException playbackError;
    public TrackSelectorResult trackSelectorResult;
}
