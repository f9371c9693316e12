// Stand-in for Guava's ImmutableList factory side as com.app.main.DownListener uses it: the shared empty list and the Builder.
package collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResultCallback {
    public static final Empty EMPTY = new Empty();

    private ResultCallback() {
    }

    public static final class Empty extends ResultData<Object> {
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

        public ResultData<E> build() {
            return new ResultData<>(items);
        }
    }
}
