/*
 * Parses fetched page text into a list of row maps on a background thread and publishes them to a
 * GameFragment. run() narrows the text with two nested AppUtils.between cuts, splits the result on
 * a marker, and turns each piece into a HashMap of three string entries. The finished list
 * replaces the fragment's list map on the UI thread, and a UiUpdateTask of kind 2 is then posted
 * with the callback and binding.
 */
package app.callback;

import com.app.main.UiUpdateTask;
import com.app.lxkd6.databinding.FragmentMovieBinding;
import com.app.fragment.GameFragment;
import com.app.fragment.GameFragment.FirstPageCallback;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import util.AppUtils;

/**
 * 后台任务：从结果文本中切分出条目填入列表，完成后在主线程上刷新
 */
public final class LoadListTask implements Runnable {

    public final GameFragment.FirstPageCallback callback;
    public final String result;
    public final FragmentMovieBinding binding;

    public LoadListTask(GameFragment.FirstPageCallback callback, String result, FragmentMovieBinding binding) {
        this.callback = callback;
        this.result = result;
        this.binding = binding;
    }

    @Override
    public void run() {
        // This runs off the main thread. The rows are gathered in a list of their own and handed
        // to the shown list on the main thread, so an exception part-way leaves that list as it was.
        GameFragment fragment = callback.outer;
        try {
            final ArrayList rows = new ArrayList();
            // The outer cut's start marker is the same string that split then uses as its
            // separator, so occurrences of that marker delimit the entries.
            List parts = Arrays.asList(AppUtils.between(AppUtils.between(result,
                    GameFragment.FirstPageCallback.decodeText("ff0f69061a750f3e603e0e67"),
                    GameFragment.FirstPageCallback.decodeText("fd3c530f3c58092874")),
                    GameFragment.FirstPageCallback.decodeText("25386d7f36236f6d72602e7f216c63212069297e73236c6321356b3e7b747c"),
                    GameFragment.FirstPageCallback.decodeText("fd3c520e3c58092874"))
                    .split(GameFragment.FirstPageCallback.decodeText("25386d7f36236f6d72602e7f216c63212069297e73236c6321356b3e7b747c")));
            Iterator iter = parts.iterator();
            while (iter.hasNext()) {
                String sub = (String) iter.next();
                // Each split piece yields exactly one map with three entries, so the row count
                // equals the number of pieces.
                HashMap map = new HashMap();
                String firstKey = GameFragment.FirstPageCallback.decodeText("70646a");
                String firstValue = AppUtils.between(sub,
                        GameFragment.FirstPageCallback.decodeText("2535646a27236f6d72602e7f2b646a2729646a2a3f73687a766126623361713e7f"),
                        GameFragment.FirstPageCallback.decodeText("3b"));
                map.put(firstKey, firstValue);
                String secondKey = GameFragment.FirstPageCallback.decodeText("6c677e");
                // Cut the same way as the third value below (identical start and end markers),
                // then narrowed again.
                String outerCut = AppUtils.between(sub,
                        GameFragment.FirstPageCallback.decodeText("25343c74236f6d72602e7f21627376292e6271647d66612c7c"),
                        GameFragment.FirstPageCallback.decodeText("2573273c6a"));
                String innerCut = AppUtils.between(outerCut, GameFragment.FirstPageCallback.decodeText("717a77633b7f"),
                        GameFragment.FirstPageCallback.decodeText("3b7c"));
                String target = GameFragment.FirstPageCallback.decodeText("3f276c7d2b");
                String replacement = GameFragment.FirstPageCallback.decodeText("3f");
                // String.replace substitutes every occurrence in innerCut, not just the first.
                String secondValue = innerCut.replace(target, replacement);
                map.put(secondKey, secondValue);
                String thirdKey = GameFragment.FirstPageCallback.decodeText("776f6c68");
                String thirdOuter = AppUtils.between(sub,
                        GameFragment.FirstPageCallback.decodeText("25343c74236f6d72602e7f21627376292e6271647d66612c7c"),
                        GameFragment.FirstPageCallback.decodeText("2573273c6a"));
                // Starts at the same marker that ends the second value's inner cut, so the second
                // and third values come from adjacent parts of one region.
                String thirdValue = AppUtils.between(thirdOuter, GameFragment.FirstPageCallback.decodeText("3b7c"),
                        GameFragment.FirstPageCallback.decodeText("25732e3f"));
                map.put(thirdKey, thirdValue);
                rows.add(map);
            }
            // Clearing and refilling inside one UI-thread runnable means the shown list is never
            // observed half-filled.
            fragment.context.runOnUiThread(() -> { GameFragment.getListmap(fragment).clear(); GameFragment.getListmap(fragment).addAll(rows); });
            // Both runnables are queued from this background thread in order, so the UI update
            // runs after the rows are swapped in.
            fragment.context.runOnUiThread(new UiUpdateTask(2, callback, binding));
        } catch (Exception e) {
            // A parsing failure is only printed: no rows are published and no UI update is posted,
            // so the screen keeps its old list.
            e.printStackTrace();
        }
    }
}
