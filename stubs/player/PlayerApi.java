// Stand-in for ExoPlayer's Player: its listener's onEvents and the event set it receives.
package player;

import events.EventFlags;

public interface PlayerApi {
    interface PlayerEventsListener {
        default void onEvents(PlayerApi player, EventSet events) {
        }
    }

    final class EventSet {
        public final EventFlags flags;

        public EventSet(EventFlags flags) {
            this.flags = flags;
        }
    }
}
