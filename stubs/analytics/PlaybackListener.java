// Stand-in for ExoPlayer's AnalyticsListener with the events com.app.main.SearchResultClickListener and ViewEventListener send.
package analytics;

import player.PlayerUpdate;

public interface PlaybackListener {
    default void onValueChanged(EventInfo eventInfo, int value) {
    }

    default void onPlayerUpdate(EventInfo eventInfo, PlayerUpdate update) {
    }

    class EventInfo {
    }
}
