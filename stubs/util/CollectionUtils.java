// Stand-in for Kotlin's Iterable.contains as kotlin-reflect calls it: whether the collection holds the element.
package util;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean containsElement(Collection<?> collection, Object element) {
        return collection.contains(element);
    }
}
