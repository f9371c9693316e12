/*
 * Shows the films one source returns for a name, with pull-to-refresh and load-more paging. Each
 * request address is the source's api, then decoded parts around the name and the page number.
 * refreshList sets page to 1, and SearchCallback replaces listmap and the adapter. loadMore
 * increments page, appends to the same listmap, and tells the adapter only about the new range.
 * Rows are bound from the vod_name, vod_pic and vod_remarks fields.
 */
package com.app.movie.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentMovieBinding;
import com.app.main.BrowserItemListener;
import com.app.main.MultiCallbackListener;
import com.app.music.adapter.MusicBangListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.callback.FragmentCallbackAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.HttpGetRequest;
import json.DataException;
import json.JsonParser;
import reflect.TypeToken;
import util.ResponseCallback;

/**
 * The films one source finds for a name, page by page. A click opens the film's details.
 */
public class MovieSearchFragment extends BaseFragment<FragmentMovieBinding> {

    /**
     * The source's base address; each request starts with it.
     */
    private final String api;
    /**
     * The search text, inserted into the address just as it was given.
     */
    private final String name;
    /**
     * Pages here count from 1, unlike MovieFragment, which counts from 0.
     */
    private int page = 1;
    /**
     * This list is replaced on refresh and grown on load-more; the adapter is built over this same
     * object.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    public MovieSearchFragment(String api, String name) {
        this.api = api;
        this.name = name;
    }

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
            // For example, key 45 gives 0x2d ^ 0x29 = 0x04.
            byte mask = (byte) (key ^ 0x29);
            byte lastDecrypted = (byte) (bytes[0] ^ 0x50);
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
    public void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity activity) {
        // A large view cache keeps result rows bound while scrolling back.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(new BrowserItemListener(this, binding));
        binding.srl.setOnLoadMoreListener(new FragmentCallbackAdapter(0, this, binding));
    }

    @Override
    public void lazyLoad() {
        // Searching starts with an automatic refresh when the page is lazily loaded.
        binding.srl.autoRefresh();
    }

    /** Pull to refresh: searches again from the first page. */
    public static void refreshList(MovieSearchFragment fragment, FragmentMovieBinding binding, RefreshLayout refreshLayout) {
        fragment.page = 1;
        HttpGetRequest request = new HttpGetRequest();
        // For example, page 1 gives api, part, name, part, "1" joined in that order.
        request.url = fragment.api + stringDecrypt("", 45) + fragment.name + stringDecrypt("", 45) + fragment.page;
        request.build().enqueue(new SearchCallback(fragment, binding));
    }

    /** Load more: appends the next page. */
    public static void loadMore(MovieSearchFragment fragment, FragmentMovieBinding binding, RefreshLayout refreshLayout) {
        // The page is increased before the request, so the request asks for the following page.
        fragment.page += 1;
        HttpGetRequest request = new HttpGetRequest();
        request.url = fragment.api + stringDecrypt("", 45) + fragment.name + stringDecrypt("", 45) + fragment.page;
        request.build().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int kind, Object result) {
                // The indicator stops before parsing, so it also stops if parsing fails.
                binding.srl.finishLoadMore(true);
                try {
                    ArrayList<HashMap<String, Object>> more = parseList(result);
                    fragment.listmap.addAll(more);
                    binding.rv.setItemViewCacheSize(fragment.listmap.size());
                    // For example, with 20 results and 10 more, the insert starts at 30 - 10 = 20
                    // with a count of 10; with no adapter yet, the NullPointerException is caught
                    // and logged.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(fragment.listmap.size() - more.size(), more.size());
                } catch (DataException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                binding.srl.finishLoadMore(false);
            }
        });
    }

    /**
     * Parses the reply as a map, then converts one field back to JSON and parses it as a list. A
     * null list makes requireNonNull throw NullPointerException, which both callers catch.
     */
    static ArrayList<HashMap<String, Object>> parseList(Object result) {
        HashMap<String, Object> map = JsonParser.getInstance().fromJson((String) result, new TypeToken<HashMap<String, Object>>() {}.type);
        ArrayList<HashMap<String, Object>> list = JsonParser.getInstance().fromJson(JsonParser.getInstance().toJson(map.get(stringDecrypt("", 45))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.type);
        return Objects.requireNonNull(list);
    }

    /** The first page: a new list of films (vod_name, vod_pic, vod_remarks...). */
    public static class SearchCallback extends ResponseCallback {
        public final MovieSearchFragment outer;
        public final FragmentMovieBinding binding;

        public SearchCallback(MovieSearchFragment outer, FragmentMovieBinding binding) {
            super(1);
            this.outer = outer;
            this.binding = binding;
        }

        @Override
        public void onSuccess(int kind, Object result) {
            binding.srl.finishRefresh(true);
            try {
                // A new list object takes the place of the old one, and load-more then appends to
                // it.
                outer.listmap = parseList(result);
                // Each row shows its title, picture and remark from these three keys.
                BaseAdapter adapter = new MusicBangListAdapter(outer.listmap, "vod_name", "vod_pic", "vod_remarks");
                adapter.setOnItemClickListener(new MultiCallbackListener(1, this));
                // Animates the change from the old results to the new ones.
                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                binding.rv.setAdapter(adapter);
            } catch (DataException | NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Exception e) {
            // On failure, the header stops and the earlier results stay.
            binding.srl.finishRefresh(false);
        }
    }
}
