// Stand-in for Guava's Ordering: a comparator the track selector sorts with.
package collect;

import java.util.Comparator;

public abstract class SortOrder<T> implements Comparator<T> {
}
