/*
 * Lists one category's playlists in a RecyclerView inside a pull-to-refresh layout, which lazyLoad
 * triggers through autoRefresh. refreshPlaylist resets page to 1; RefreshCallback then replaces
 * listmap and builds a new adapter from it. loadMore requests the next page and appends its rows
 * to listmap in place, then reports the inserted range to the current adapter. The two paths share
 * page and listmap, and parseList extracts the rows from either reply.
 */
package com.app.music.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentPlaylistBinding;
import com.app.main.ClickDispatcher3;
import com.app.main.PlaylistItemCallback;
import com.app.music.adapter.MusicPlayListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.callback.FragmentActions;
import app.callback.RefreshCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.HttpGetRequest;
import json.DataException;
import json.JsonParser;
import reflect.TypeToken;
import util.ResponseCallback;

/**
 * The playlists of one category, page by page. A click loads the playlist's songs into the song
 * list. With a header, row 0 shows the charts.
 */
public class PlayListFragment extends BaseFragment<FragmentPlaylistBinding> {

    /**
     * The category id, inserted into every page URL.
     */
    private final String id;
    private final boolean header;
    /**
     * The number of the last page requested, starting at 1. A refresh resets it, and load-more
     * increments it before sending the request.
     */
    private int page = 1;
    /**
     * The rows on screen. A refresh swaps in a new list, which is also the one the new adapter is
     * built from; loadMore appends to it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    public PlayListFragment(String id, boolean header) {
        this.id = id;
        this.header = header;
    }

    // Hex-decodes the input, then undoes the chained XOR derived from the key
    public static String stringDecrypt(String encrypted, int key) {
        // The same chained-XOR scheme as the other decoders, with different constants. Any failure
        // returns an empty string.
        try {
            int length = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] bytes = new byte[length];

            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            byte mask = (byte) (key ^ 0x5c);
            byte lastDecrypted = (byte) (bytes[0] ^ 0x23);
            bytes[0] = lastDecrypted;
            for (int i = 1; i < length; i++) {
                lastDecrypted = (byte) (lastDecrypted ^ bytes[i] ^ mask);
                bytes[i] = lastDecrypted;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentPlaylistBinding binding, FragmentActivity activity) {
        // A very large view cache keeps row views built instead of recycling them. loadMore later
        // resizes the cache to the list size.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(new RefreshCallbacks(1, this, binding));
        binding.srl.setOnLoadMoreListener(new FragmentActions(1, this, binding));
    }

    @Override
    public void lazyLoad() {
        // autoRefresh shows the refresh animation and fires the refresh listener set in
        // onInitView, so the first page loads through the same path as a manual pull.
        binding.srl.autoRefresh();
    }

    /** Pull to refresh: loads the first page. */
    public static void refreshPlaylist(PlayListFragment fragment, FragmentPlaylistBinding binding, RefreshLayout refreshLayout) {
        fragment.page = 1;
        HttpGetRequest request = new HttpGetRequest();
        // The URL is a decoded prefix, the category id, a decoded separator, then the page number.
        // For example, id "7" on page 1 gives prefix + "7" + separator + "1".
        request.url = stringDecrypt("", 17) + fragment.id + stringDecrypt("", 17) + fragment.page;
        request.build().enqueue(new RefreshCallback(fragment, binding));
    }

    /** Load more: appends the next page. */
    public static void loadMore(PlayListFragment fragment, FragmentPlaylistBinding binding, RefreshLayout refreshLayout) {
        // Incremented before the request is sent, so after a refresh (page 1) the first load-more
        // asks for page 2.
        fragment.page += 1;
        HttpGetRequest request = new HttpGetRequest();
        request.url = stringDecrypt("", 17) + fragment.id + stringDecrypt("", 17) + fragment.page;
        request.build().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int kind, Object result) {
                // Load-more is finished before parsing, so the footer spinner stops even if the
                // reply turns out to be unusable.
                binding.srl.finishLoadMore(true);
                try {
                    ArrayList<HashMap<String, Object>> more = parseList(result);
                    fragment.listmap.addAll(more);
                    binding.rv.setItemViewCacheSize(fragment.listmap.size());
                    // The insert starts at the new size minus the added count. For example, 20
                    // rows plus 10 more gives size 30, so rows 20 to 29 are inserted. With no
                    // adapter set yet, requireNonNull throws and the exception is caught.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(fragment.listmap.size() - more.size(), more.size());
                } catch (DataException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // Finishes load-more as failed; the rows already on screen stay as they are.
                binding.srl.finishLoadMore(false);
            }
        });
    }

    /**
     * Uses the same parse-then-reserialise path as the category list. Malformed text throws
     * DataException, and a missing list key ends in a NullPointerException from requireNonNull;
     * every caller catches both.
     */
    static ArrayList<HashMap<String, Object>> parseList(Object result) {
        HashMap<String, Object> map = JsonParser.getInstance().fromJson((String) result, new TypeToken<HashMap<String, Object>>() {}.type);
        ArrayList<HashMap<String, Object>> list = JsonParser.getInstance().fromJson(JsonParser.getInstance().toJson(map.get(stringDecrypt("", 17))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.type);
        return Objects.requireNonNull(list);
    }

    /** The first page: a new list. Row 0 is the chart header when the fragment has one. */
    public static class RefreshCallback extends ResponseCallback {
        public final PlayListFragment outer;
        public final FragmentPlaylistBinding binding;

        public RefreshCallback(PlayListFragment outer, FragmentPlaylistBinding binding) {
            super(1);
            this.outer = outer;
            this.binding = binding;
        }

        @Override
        public void onSuccess(int kind, Object result) {
            // The refresh is marked finished before parsing, so the spinner stops whatever the
            // reply holds.
            binding.srl.finishRefresh(true);
            try {
                ArrayList<HashMap<String, Object>> list = parseList(result);
                if (outer.header) {
                    // An empty map fills row 0 for the chart header, which shifts the playlists to
                    // rows 1 and up.
                    list.add(0, new HashMap<>());
                }
                // listmap now points at this list, so later load-more pages are appended to the
                // list the new adapter was built with.
                outer.listmap = list;
                BaseAdapter adapter = new MusicPlayListAdapter(list, outer.header);
                // With the header in row 0, ClickDispatcher3 leaves row 0 alone.
                if (outer.header) {
                    adapter.setOnItemClickListener(new ClickDispatcher3(5, this));
                } else {
                    adapter.setOnItemClickListener(new PlaylistItemCallback(1, this));
                }
                // beginDelayedTransition animates the change in the RecyclerView's layout when the
                // adapter is swapped.
                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                binding.rv.setAdapter(adapter);
            } catch (DataException | NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Exception e) {
            // Finishes the refresh as failed, leaving the previous list and adapter in place.
            binding.srl.finishRefresh(false);
        }
    }
}
