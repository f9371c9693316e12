/*
 * Searches for the keyword page by page and shows the results in a RecyclerView inside a
 * SmartRefreshLayout. onInitView installs the refresh and load-more listeners, and lazyLoad starts
 * the first automatic refresh. Both loaders share page and listmap. A refresh resets page to 1 and
 * replaces the list and the adapter, while a load-more raises page and appends to the list that
 * the last refresh built. Each response is parsed into a map, and one of its entries is converted
 * into a list of row maps.
 */
package com.app.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.lxkd6.adapter.HlxAppAdapter;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentMusicTwoBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.callback.FragmentActions;
import app.callback.RefreshCallbacks;
import com.app.main.MapListTypeToken;
import com.app.main.MapTypeToken;
import http.HttpGetRequest;
import json.DataException;
import json.JsonParser;
import util.ResponseCallback;

/**
 * SearchActivity's app tab for the keyword: pages of apps (picture, name, description) in
 * HlxAppAdapter. RefreshCallbacks kind 0 refreshes it, FragmentActions kind 0 loads the next page.
 */
public class HlxAppFragment extends BaseFragment<FragmentMusicTwoBinding> {

    /**
     * Rows shown in the list: each refresh replaces it with the parsed first page, and each
     * load-more appends the parsed page to it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the rows of the most recent load-more; its size is the count that is notified
     * after appending.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Page number placed at the end of the URL; a refresh resets it to 1, and each load-more
     * raises it by one before sending its request.
     */
    private int page = 1;
    /**
     * Placed between the two decoded URL parts of every request.
     */
    private final String keyword;

    public HlxAppFragment(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void lazyLoad() {
        // BaseFragment calls this once, at the first resume; autoRefresh plays the refresh
        // animation and fires the refresh listener set in onInitView, which leads to the first
        // page load.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity activity) {
        // A very large cache keeps bound rows instead of rebinding them on scroll; loadNextPage
        // later sets it to the list size.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(new RefreshCallbacks(0, this, binding));
        binding.srl.setOnLoadMoreListener(new FragmentActions(0, this, binding));
    }

    /**
     * Starts over from page 1 and builds a new adapter over the parsed rows, so earlier rows are
     * replaced rather than merged.
     */
    private void loadFirstPage(FragmentMusicTwoBinding binding, RefreshLayout refreshLayout) {
        page = 1;
        HttpGetRequest request = new HttpGetRequest();
        // URL built as a decoded prefix, the keyword, a decoded middle part, then the page number,
        // which is always 1 here.
        request.url = stringDecrypt("", 35) + keyword + stringDecrypt("", 35) + page;
        request.build().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int kind, Object result) {
                // Finished before parsing, so the refresh animation stops even if parsing throws.
                binding.srl.finishRefresh(true);
                try {
                    JsonParser parser = JsonParser.getInstance();
                    HashMap<String, Object> map = parser.fromJson((String) result, new MapTypeToken().type);
                    // One entry of the response map is turned back into JSON and parsed again as a
                    // list of maps, which gives the typed rows.
                    listmap = parser.fromJson(parser.toJson(map.get(stringDecrypt("", 35))), new MapListTypeToken().type);
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    BaseAdapter adapter = new HlxAppAdapter(listmap);
                    binding.rv.setAdapter(adapter);
                } catch (DataException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // Stops the refresh animation and marks it as failed; the list and adapter stay as
                // they were.
                binding.srl.finishRefresh(false);
            }
        });
    }

    private void loadNextPage(FragmentMusicTwoBinding binding, RefreshLayout refreshLayout) {
        // Raised before the URL is built, so the request asks for the page after the last one
        // requested.
        page++;
        HttpGetRequest request = new HttpGetRequest();
        request.url = stringDecrypt("", 35) + keyword + stringDecrypt("", 35) + page;
        request.build().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int kind, Object result) {
                binding.srl.finishLoadMore(true);
                try {
                    JsonParser parser = JsonParser.getInstance();
                    HashMap<String, Object> map = parser.fromJson((String) result, new MapTypeToken().type);
                    morelistmap = parser.fromJson(parser.toJson(map.get(stringDecrypt("", 35))), new MapListTypeToken().type);
                    // Appends the new rows and notifies only their range: with 20 rows shown and
                    // 10 fetched, the list becomes 30 and positions 20 to 29 (start 30 - 10) are
                    // notified.
                    listmap.addAll(morelistmap);
                    binding.rv.setItemViewCacheSize(listmap.size());
                    // getAdapter is null until a refresh has set one; requireNonNull then throws
                    // the NullPointerException that the catch below prints.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeChanged(listmap.size() - morelistmap.size(), morelistmap.size());
                } catch (DataException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // Stops the load-more animation and marks it as failed; the list is not touched.
                binding.srl.finishLoadMore(false);
            }
        });
    }

    /**
     * refreshData and loadMore are static so that code outside the class can start the private
     * loaders with a given binding and layout.
     */
    public static void refreshData(HlxAppFragment fragment, FragmentMusicTwoBinding binding, RefreshLayout refreshLayout) {
        fragment.loadFirstPage(binding, refreshLayout);
    }

    public static void loadMore(HlxAppFragment fragment, FragmentMusicTwoBinding binding, RefreshLayout refreshLayout) {
        fragment.loadNextPage(binding, refreshLayout);
    }

    // Decodes an obfuscated string constant with the given key.
    public static String stringDecrypt(String Str, int key) {
        // Reads the input as pairs of characters, each pair giving one byte as a high and a low
        // nibble. The first byte is XORed with a fixed constant, and each later byte is XORed with
        // the byte before it and a mask of key XOR 'H'. Any exception is printed, and the initial
        // empty value is returned.
        String StrEnc = "";
        try {
            byte[] tmpEnc = new byte[Str.length() / 2];
            char[] ch = Str.toCharArray();
            for (int i = 0; i < tmpEnc.length; i++) {
                tmpEnc[i] = (byte) ((16 * "".indexOf(ch[2 * i]))
                        | ("".indexOf(ch[2 * i + 1])));
            }
            tmpEnc[0] = (byte) (tmpEnc[0] ^ 0x2d);
            for (int i = 1; i < tmpEnc.length; i++) {
                // The chain uses the previous byte after it has been transformed, so the bytes
                // must be handled in order from index 1.
                tmpEnc[i] = (byte) (tmpEnc[i] ^ tmpEnc[i - 1] ^ (byte) (key ^ 'H'));
            }
            StrEnc = new String(tmpEnc, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return StrEnc;
    }
}
