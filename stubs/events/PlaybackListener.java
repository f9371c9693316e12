// Stand-in for an ExoPlayer player/analytics listener with the events app.callback's merged listeners send (Details is the event time, SourceEvent the load data).
package events;

import source.SourceEvent;

public interface PlaybackListener {
    default void onPlaybackUpdate() {
    }

    default void onPlaybackRefresh() {
    }

    default void onSeekProcessed() {
    }

    default void onSourceEvent(Details details, SourceEvent event) {
    }

    class Details {
    }
}
