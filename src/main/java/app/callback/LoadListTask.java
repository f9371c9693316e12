package app.callback;

import androidx.fragment.app.FragmentActivity;

import com.app.main.UiUpdateTask;
import com.app.lxkd6.databinding.FragmentMovieBinding;
import com.app.fragment.GameFragment;
import com.app.fragment.GameFragment$2;

import common.AppUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 后台任务：从结果文本中切分出条目填入列表，完成后在主线程上刷新
 */
public final class LoadListTask implements Runnable {

    public final GameFragment$2 $outer;
    public final String $result;
    public final FragmentMovieBinding $binding;

    public LoadListTask(GameFragment$2 owner, String text, FragmentMovieBinding b) {
        this.$outer = owner;
        this.$result = text;
        this.$binding = b;
    }

    @Override
    public void run() {
        // This runs off the main thread. The list is cleared first, so an exception part-way
        // leaves it partly filled.
        String text = $result;
        final FragmentMovieBinding binding = $binding;
        GameFragment$2 host = $outer;
        GameFragment self = host.this$0;
        try {
            GameFragment.getListmap(self).clear();
            FragmentActivity ctx;
            ctx = self.context;
            ctx = self.context;
            // The text is cut between two markers, then cut again, and split on the same marker
            // used as the second cut's start. Each piece becomes one map.
            List parts = Arrays.asList(AppUtils.cut(AppUtils.cut(text,
                    GameFragment$2.decodeText("ff0f69061a750f3e603e0e67"),
                    GameFragment$2.decodeText("fd3c530f3c58092874")),
                    GameFragment$2.decodeText("25386d7f36236f6d72602e7f216c63212069297e73236c6321356b3e7b747c"),
                    GameFragment$2.decodeText("fd3c520e3c58092874"))
                    .split(GameFragment$2.decodeText("25386d7f36236f6d72602e7f216c63212069297e73236c6321356b3e7b747c")));
            Iterator iter = parts.iterator();
            while (iter.hasNext()) {
                String sub = (String) iter.next();
                HashMap map = new HashMap();
                String firstKey = GameFragment$2.decodeText("70646a");
                FragmentActivity ctx2 = self.context;
                String firstValue = AppUtils.cut(sub,
                        GameFragment$2.decodeText("2535646a27236f6d72602e7f2b646a2729646a2a3f73687a766126623361713e7f"),
                        GameFragment$2.decodeText("3b"));
                map.put(firstKey, firstValue);
                String secondKey = GameFragment$2.decodeText("6c677e");
                ctx2 = self.context;
                ctx2 = self.context;
                // The second and third values are both cut from this same outer segment.
                String outerCut = AppUtils.cut(sub,
                        GameFragment$2.decodeText("25343c74236f6d72602e7f21627376292e6271647d66612c7c"),
                        GameFragment$2.decodeText("2573273c6a"));
                String innerCut = AppUtils.cut(outerCut, GameFragment$2.decodeText("717a77633b7f"),
                        GameFragment$2.decodeText("3b7c"));
                String target = GameFragment$2.decodeText("3f276c7d2b");
                String replacement = GameFragment$2.decodeText("3f");
                String secondValue = innerCut.replace(target, replacement);
                map.put(secondKey, secondValue);
                String thirdKey = GameFragment$2.decodeText("776f6c68");
                ctx2 = self.context;
                ctx2 = self.context;
                String thirdOuter = AppUtils.cut(sub,
                        GameFragment$2.decodeText("25343c74236f6d72602e7f21627376292e6271647d66612c7c"),
                        GameFragment$2.decodeText("2573273c6a"));
                // The third value starts at the marker that ends the second value, so it reads the
                // text right after it.
                String thirdValue = AppUtils.cut(thirdOuter, GameFragment$2.decodeText("3b7c"),
                        GameFragment$2.decodeText("25732e3f"));
                map.put(thirdKey, thirdValue);
                GameFragment.getListmap(self).add(map);
            }
            // The UI refresh is posted only after every piece is parsed. If any cut throws, the
            // exception is printed and no refresh is posted.
            self.context.runOnUiThread(new UiUpdateTask(2, host, binding));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
