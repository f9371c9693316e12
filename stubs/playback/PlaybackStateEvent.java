// Stand-in for ExoPlayer's PlaybackInfo: the track selector result of the current tracks.
package playback;

import com.google.android.exoplayer2.trackselection.TrackSelectorResult;

public class PlaybackStateEvent {
    public TrackSelectorResult trackResult;
}
