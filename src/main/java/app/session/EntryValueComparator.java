package app.session;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by their Integer value, largest first.
 */
public final class EntryValueComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Map.Entry entry = (Map.Entry) first;
        // Comparing second against first reverses natural order, so larger values come first.
        return ((Integer) ((Map.Entry) second).getValue()).compareTo((Integer) entry.getValue());
    }
}
