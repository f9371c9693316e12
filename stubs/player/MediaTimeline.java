// Stand-in for ExoPlayer's Timeline: an empty timeline with the period lookup app.callback.MultiTask calls.
package player;

public class MediaTimeline {
    public boolean isEmpty() {
        return true;
    }

    /** Fills period for the period with this uid and returns it; an empty timeline has none, so period is left as it is. */
    public Period getPeriodByUid(Object uid, Period period) {
        // Returns period untouched. ExoPlayer's empty timeline throws IndexOutOfBoundsException
        // for any uid.
        return period;
    }

    public static final class Period {
        public long positionInWindowUs;
    }
}
