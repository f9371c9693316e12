// Stand-in for ExoPlayer's PlaybackInfo: timeline, period id and the two positions app.callback.MultiTask compares.
package player;

import com.google.android.exoplayer2.source.MediaSource;

public class PlaybackState {
    public MediaTimeline timeline = new MediaTimeline();
    public MediaSource.MediaPeriodId periodId = new MediaSource.MediaPeriodId(new Object());
    public long discontinuityStartPositionUs;
    public long positionUs;
}
