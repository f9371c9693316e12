package app.session;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by their Integer value, largest first.
 */
public final class EntryValueComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o2) {
        Map.Entry entry = (Map.Entry) o;
        // Comparing o2 against o reverses natural order, so larger values come first.
        return ((Integer) ((Map.Entry) o2).getValue()).compareTo((Integer) entry.getValue());
    }
}
