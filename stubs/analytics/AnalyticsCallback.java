// Stand-in for ExoPlayer's AnalyticsListener with the events the app's merged listeners send, and its EventTime (EventInfo), Events and message types.
package analytics;

import android.util.SparseArray;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.VideoSize;

public interface AnalyticsCallback {
    default void onMetadata(EventInfo eventTime, Metadata metadata) {
    }

    default void onVideoSizeChanged(EventInfo eventTime, VideoSize videoSize) {
    }

    default void notifyChanged() {
    }

    default void onPlayerReleased() {
    }

    default void onEvents(Player player, Events events) {
    }

    default void onMessage(Message message) {
    }

    class EventInfo {
    }

    class Message {
    }

    final class Events {
        public final FlagSet flags;
        public final SparseArray<EventInfo> eventTimes;

        /**
         * Stores the array unchecked; ExoPlayer's Events copies each flag's event time and throws
         * where one is missing.
         */
        public Events(FlagSet flags, SparseArray<EventInfo> eventTimes) {
            this.flags = flags;
            this.eventTimes = eventTimes;
        }
    }
}
