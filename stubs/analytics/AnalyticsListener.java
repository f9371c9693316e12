// Stand-in for ExoPlayer's AnalyticsListener with the events com.app.main.DownListener and MusicListCallback send.
package analytics;

import com.google.android.exoplayer2.Format;

public interface AnalyticsListener {
    default void onReset() {
    }

    default void onRelease() {
    }

    default void onFormatChanged(EventTime eventTime, Format format) {
    }

    default void onEvent(EventTime eventTime) {
    }

    class EventTime {
    }
}
