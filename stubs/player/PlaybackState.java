// Stand-in for ExoPlayer's PlaybackInfo: timeline, period id and the two positions app.callback.MultiTask compares.
package player;

import source.PeriodId;

public class PlaybackState {
    public MediaTimeline timeline = new MediaTimeline();
    public PeriodId periodId = new PeriodId(new Object());
    public long discontinuityStartPositionUs;
    public long positionUs;
}
