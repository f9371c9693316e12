package com.app.music.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentMusicListBinding;
import com.app.main.CallbackDispatcher;
import com.app.main.MusicListCallback;
import com.app.music.adapter.MusicAdapter;

import app.callback.AdapterActionListener;
import app.callback.FragmentActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.HttpGetRequest;
import json.DataException;
import json.JsonParser;
import reflect.TypeToken;
import util.AppUtils;
import util.ResponseCallback;

/**
 * The song list of MusicActivity: a chart, a playlist or a search result, whichever was loaded
 * last. A row click plays the list from that song.
 */
public class MusicListFragment extends BaseFragment<FragmentMusicListBinding> {

    /**
     * Replaced by each showList, never changed in place. getMusicList returns this same object, so
     * a caller keeping it sees the old rows after a reload.
     */
    private ArrayList<HashMap<String, Object>> musicList = new ArrayList<>();

    // Hex-decodes the input, then undoes the chained XOR derived from the key
    public static String stringDecrypt(String encrypted, int key) {
        try {
            int length = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] bytes = new byte[length];

            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            // The mask is fixed for the whole call. For key 41 (0x29) it is 0x29 ^ 0x39 = 0x10.
            byte mask = (byte) (key ^ 0x39);
            byte lastDecrypted = (byte) (bytes[0] ^ 0x6e);
            bytes[0] = lastDecrypted;
            for (int i = 1; i < length; i++) {
                // Each byte is undone with the already-decrypted byte before it, so bytes must be
                // processed from index 0 upward, and one wrong byte spoils every byte after it.
                lastDecrypted = (byte) (lastDecrypted ^ bytes[i] ^ mask);
                bytes[i] = lastDecrypted;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            // On any exception the trace is printed and the caller gets an empty string instead of
            // a throw.
            e.printStackTrace();
        }
        return "";
    }

    /** The rows shown, in adapter order (raw, as the click handlers read it). */
    public static ArrayList getMusicList(MusicListFragment fragment) {
        return fragment.musicList;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicListBinding binding, FragmentActivity activity) {
        // Keeps almost every row's view alive off screen, so rows are not rebound while scrolling.
        binding.rv.setItemViewCacheSize(9999);
    }

    @Override
    public void lazyLoad() {
        loadChart(stringDecrypt("", 41));
    }

    /** Loads the songs of the playlist with this id. */
    public void loadPlaylist(String id) {
        // Both onSuccess and onError of the callbacks close this dialog, so every path that
        // enqueues must reach one of them.
        AppUtils.showLoading(context);
        HttpGetRequest request = new HttpGetRequest();
        request.url = stringDecrypt("", 41) + id + stringDecrypt("", 41);
        // Each kind of load has its own callback because the rows use different keys and click
        // handlers. If two loads overlap, the reply that arrives last is the one shown.
        request.build().enqueue(new SongListCallback(this));
    }

    /** Loads the songs of the chart with this id. */
    public void loadChart(String id) {
        AppUtils.showLoading(context);
        HttpGetRequest request = new HttpGetRequest();
        request.url = stringDecrypt("", 41) + id + stringDecrypt("", 41);
        request.build().enqueue(new ChartSongsCallback(this));
    }

    /** Loads the songs found for a name or singer. */
    public void searchMusic(String keyword) {
        AppUtils.showLoading(context);
        HttpGetRequest request = new HttpGetRequest();
        request.url = stringDecrypt("", 41) + keyword + stringDecrypt("", 41);
        request.build().enqueue(new SearchCallback(this));
    }

    // Reads the song rows out of a reply; NullPointerException when the reply has none.
    static ArrayList<HashMap<String, Object>> parseList(Object result) {
        // The cast holds because HttpGetRequest passes the body text for any kind other than 0. An
        // empty body parses to null, so map.get throws NullPointerException, which the callbacks
        // catch.
        HashMap<String, Object> map = JsonParser.getInstance().fromJson((String) result, new TypeToken<HashMap<String, Object>>() {}.type);
        // The value is written back to JSON and parsed again to get a typed list of maps. A
        // missing key becomes "null", which parses to null.
        ArrayList<HashMap<String, Object>> list = JsonParser.getInstance().fromJson(JsonParser.getInstance().toJson(map.get(stringDecrypt("", 41))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.type);
        return Objects.requireNonNull(list);
    }

    // Shows the new list; its rows must follow musicList order, as the click handlers index it.
    void showList(ArrayList<HashMap<String, Object>> list, MusicAdapter adapter) {
        musicList = list;
        // Must come before setAdapter: the transition records the current layout and animates the
        // change that follows.
        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
        binding.rv.setAdapter(adapter);
    }

    /** A chart's songs (name, artist, rid). */
    public static class ChartSongsCallback extends ResponseCallback {
        public final MusicListFragment outer;

        public ChartSongsCallback(MusicListFragment outer) {
            super(1);
            this.outer = outer;
        }

        @Override
        public void onSuccess(int kind, Object result) {
            // Closed before parsing, so the dialog goes away even when the reply cannot be read.
            AppUtils.hideLoading();
            try {
                ArrayList<HashMap<String, Object>> list = parseList(result);
                MusicAdapter adapter = new MusicAdapter(list, "name", "artist");
                adapter.setOnItemClickListener(new AdapterActionListener(3, this));
                outer.showList(list, adapter);
            } catch (DataException | NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Exception e) {
            AppUtils.hideLoading();
        }
    }

    /** A playlist's songs (name, artist, id). */
    public static class SongListCallback extends ResponseCallback {
        public final MusicListFragment outer;

        public SongListCallback(MusicListFragment outer) {
            super(1);
            this.outer = outer;
        }

        @Override
        public void onSuccess(int kind, Object result) {
            AppUtils.hideLoading();
            try {
                ArrayList<HashMap<String, Object>> list = parseList(result);
                MusicAdapter adapter = new MusicAdapter(list, "name", "artist");
                adapter.setOnItemClickListener(new MusicListCallback(0, this));
                outer.showList(list, adapter);
            } catch (DataException | NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Exception e) {
            AppUtils.hideLoading();
        }
    }

    /** Songs found by a search (SONGNAME, ARTIST, MUSICRID); each row can also hand its song on. */
    public static class SearchCallback extends ResponseCallback {
        public final MusicListFragment outer;

        public SearchCallback(MusicListFragment outer) {
            super(1);
            this.outer = outer;
        }

        @Override
        public void onSuccess(int kind, Object result) {
            AppUtils.hideLoading();
            try {
                ArrayList<HashMap<String, Object>> list = parseList(result);
                // Search rows use upper-case keys, unlike chart and playlist rows.
                MusicAdapter adapter = new MusicAdapter(list, "SONGNAME", "ARTIST");
                adapter.setOnItemClickListener(new FragmentActionListener(0, this));
                adapter.setOnMusicLoadedListener(new CallbackDispatcher(0, this));
                outer.showList(list, adapter);
            } catch (DataException | NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Exception e) {
            AppUtils.hideLoading();
        }
    }
}
