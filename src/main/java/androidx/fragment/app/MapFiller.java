package androidx.fragment.app;

import com.app.fragment.ToolFragment;

import java.util.HashMap;

/**
 * An app helper for ToolFragment's tool list: puts value under
 * the decoded key and returns the decoded next key, so the calls nest to fill one map.
 */
public final class MapFiller {
    private MapFiller() {
    }

    /**
     * Decodes key with keyPad and stores value under it, then returns next decoded with nextPad so
     * the following call can use it as its key.
     */
    public static String putAndDecodeNext(String key, int keyPad, HashMap<String, Object> map, Object value, String next, int nextPad) {
        map.put(ToolFragment.stringDecrypt(key, keyPad), value);
        return ToolFragment.stringDecrypt(next, nextPad);
    }
}
