// Stand-in for ExoPlayer's DefaultAnalyticsCollector: the event times it keeps per event.
package analytics;

import android.util.SparseArray;

public class AnalyticsCollector {
    public final SparseArray<AnalyticsCallback.EventInfo> eventTimes = new SparseArray<>();
}
