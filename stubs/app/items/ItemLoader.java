// Stand-in for the library item loader: its Listener is told of requested and loaded items.
package app.items;

import android.app.Activity;

import java.util.ArrayList;

import app.loader.ItemCallback;

public final class ItemLoader {
    private ItemLoader() {
    }

    public interface Listener {
        void onItems(Activity activity, ArrayList<Object> requestedItems, ArrayList<Object> items, boolean complete,
                ItemCallback callback);

        void loadItems(Activity activity, ArrayList<Object> requestedItems, ArrayList<Object> items, boolean complete,
                ItemCallback callback);
    }
}
