/*
 * One tab of hot lists for a single film type, with pull-to-refresh and load-more paging. lazyLoad
 * starts a refresh. refreshList sets page to 0, and ListCallback replaces listmap and the adapter.
 * loadMore increments page and appends to the same listmap, then tells the adapter only about the
 * new range. Both paths use parseList. Appends only show up because the current adapter holds the
 * very list object stored in listmap.
 */
package com.app.movie.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentMovieBinding;
import com.app.main.RefreshListener;
import com.app.movie.adapter.MovieHotAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.callback.AdapterActionListener;
import app.callback.FragmentBindingAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.HttpGetRequest;
import json.DataException;
import json.JsonParser;
import reflect.TypeToken;
import util.ResponseCallback;

/**
 * One tab of MovieActivity: the hot lists of one kind of film, page by page. A row click
 * searches for its title.
 */
public class MovieFragment extends BaseFragment<FragmentMovieBinding> {

    /**
     * The film type, inserted into the middle of each request address.
     */
    private final String type;
    /**
     * The zero-based page index: refresh sets it to 0, and each load-more raises it by one.
     */
    private int page = 0;
    /**
     * This list is replaced on refresh and grown on load-more; MovieHotAdapter is built over this
     * same object.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    public MovieFragment(String type) {
        this.type = type;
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
            // For example, key 12 gives 0x0c ^ 0x1b = 0x17.
            byte mask = (byte) (key ^ 0x1b);
            byte lastDecrypted = (byte) (bytes[0] ^ 0x45);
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
        // A large view cache lets rows scrolled back into view skip rebinding, so each row's films
        // are not fetched again.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(new RefreshListener(0, this, binding));
        binding.srl.setOnLoadMoreListener(new FragmentBindingAction(this, binding, 1));
    }

    @Override
    public void lazyLoad() {
        // autoRefresh shows the refresh header and fires the refresh listener, which loads the
        // first page.
        binding.srl.autoRefresh();
    }

    /** Pull to refresh: loads the first page. */
    public static void refreshList(MovieFragment fragment, FragmentMovieBinding binding, RefreshLayout refreshLayout) {
        fragment.page = 0;
        HttpGetRequest request = new HttpGetRequest();
        // The address is a decoded part, then the type, another decoded part, and the page number;
        // for example, page 0 ends in "0".
        request.url = stringDecrypt("", 12) + fragment.type + stringDecrypt("", 12) + fragment.page;
        request.build().enqueue(new ListCallback(fragment, binding));
    }

    /** Load more: appends the next page. */
    public static void loadMore(MovieFragment fragment, FragmentMovieBinding binding, RefreshLayout refreshLayout) {
        // The page is increased before the request, so the request asks for the next page.
        fragment.page += 1;
        HttpGetRequest request = new HttpGetRequest();
        request.url = stringDecrypt("", 12) + fragment.type + stringDecrypt("", 12) + fragment.page;
        request.build().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int kind, Object result) {
                // The load-more indicator stops before parsing, so it also stops when parsing
                // fails.
                binding.srl.finishLoadMore(true);
                try {
                    ArrayList<HashMap<String, Object>> more = parseList(result);
                    fragment.listmap.addAll(more);
                    // The cache size follows the list length, so every loaded row stays cached.
                    binding.rv.setItemViewCacheSize(fragment.listmap.size());
                    // For example, with 20 rows and 10 new ones, the list grows to 30 and the
                    // insert starts at 30 - 10 = 20 with a count of 10; with no adapter yet,
                    // requireNonNull throws, and the exception is caught and logged.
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
        ArrayList<HashMap<String, Object>> list = JsonParser.getInstance().fromJson(JsonParser.getInstance().toJson(map.get(stringDecrypt("", 12))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.type);
        return Objects.requireNonNull(list);
    }

    /** The first page: a new list. */
    public static class ListCallback extends ResponseCallback {
        public final MovieFragment outer;
        public final FragmentMovieBinding binding;

        public ListCallback(MovieFragment outer, FragmentMovieBinding binding) {
            super(1);
            this.outer = outer;
            this.binding = binding;
        }

        @Override
        public void onSuccess(int kind, Object result) {
            // The refresh indicator stops before parsing, whatever the parse outcome.
            binding.srl.finishRefresh(true);
            try {
                // A new list object takes the place of the old one; later appends go into it.
                outer.listmap = parseList(result);
                BaseAdapter adapter = new MovieHotAdapter(outer.listmap);
                adapter.setOnItemClickListener(new AdapterActionListener(2, this));
                // Animates the change from the old rows to the new ones.
                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                binding.rv.setAdapter(adapter);
            } catch (DataException | NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Exception e) {
            // On failure, the header stops, and the old list and adapter stay in place.
            binding.srl.finishRefresh(false);
        }
    }
}
