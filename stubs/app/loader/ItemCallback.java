// Stand-in for the library callback that receives loaded items and whether loading is complete.
package app.loader;

import java.util.ArrayList;

public interface ItemCallback {
    void onResult(ArrayList<Object> items, boolean complete);
}
