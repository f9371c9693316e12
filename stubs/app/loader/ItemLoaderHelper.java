// Stand-in for the library helper that passes loaded items on to their callback.
package app.loader;

import java.util.ArrayList;

public final class ItemLoaderHelper {
    private ItemLoaderHelper() {
    }

    public static void onItems(ArrayList<Object> items, boolean complete, ItemCallback callback) {
        if (callback != null) {
            callback.onResult(items, complete);
        }
    }
}
