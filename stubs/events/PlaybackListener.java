// Stand-in for an ExoPlayer player/analytics listener with the events app.callback's merged listeners send (Details is the event time, MediaLoadData the load data).
package events;

import com.google.android.exoplayer2.source.MediaLoadData;

public interface PlaybackListener {
    default void onPlaybackUpdate() {
    }

    default void onPlaybackRefresh() {
    }

    default void onSeekProcessed() {
    }

    default void onSourceEvent(Details details, MediaLoadData event) {
    }

    class Details {
    }
}
