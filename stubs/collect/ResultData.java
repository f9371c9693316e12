// Stand-in for Guava's ImmutableList (the list com.app.main.DownListener builds): a list that cannot be changed after it is built.
package collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ResultData<E> extends AbstractList<E> {
    private final List<E> items;

    public ResultData(List<? extends E> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
