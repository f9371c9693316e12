// Stand-in for ExoPlayer's AnalyticsListener with the events the app's merged listeners send, and its EventTime (EventInfo), Events and message types.
package analytics;

import android.util.SparseArray;

import com.google.android.exoplayer2.video.VideoSize;

import media.SwitchLayoutClickListener2;
import player.PlayerCore;
import util.ItemHolder;

public interface AnalyticsCallback {
    default void onMetadata(EventInfo eventTime, SwitchLayoutClickListener2 metadata) {
    }

    default void onVideoSizeChanged(EventInfo eventTime, VideoSize videoSize) {
    }

    default void notifyChanged() {
    }

    default void onPlayerReleased() {
    }

    default void onEvents(PlayerCore player, Events events) {
    }

    default void onMessage(Message message) {
    }

    class EventInfo {
    }

    class Message {
    }

    final class Events {
        public final ItemHolder flags;
        public final SparseArray<EventInfo> eventTimes;

        public Events(ItemHolder flags, SparseArray<EventInfo> eventTimes) {
            this.flags = flags;
            this.eventTimes = eventTimes;
        }
    }
}
