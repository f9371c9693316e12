// Stand-in for Guava's ImmutableList factory side: the shared empty list (RegularImmutableList.EMPTY) and the Builder.
package collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListData {
    public static final Empty EMPTY = new Empty();

    private ListData() {
    }

    public static final class Empty extends ReadOnlyList<Object> {
        Empty() {
            super(Collections.emptyList());
        }
    }

    public static final class Builder<E> {
        private final List<E> items = new ArrayList<>();

        public Builder<E> add(E item) {
            items.add(item);
            return this;
        }

        public ReadOnlyList<E> build() {
            return new ReadOnlyList<>(items);
        }
    }
}
