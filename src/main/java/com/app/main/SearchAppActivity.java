/*
 * Searches apps in several sources picked by tabs: tab 0 is the config's source, and each further
 * tab is one FirstActivity.lanzou entry. A search or a tab change with text present calls
 * loadData. loadData clears listmap, builds url from the source's base plus the encoded keyword,
 * and queues the request with ResultHandler or SearchAppSuccessCallback. Only lanzou sources
 * enable load-more, which adds a page suffix to the same url. The static accessors let those
 * callback classes read and replace url, page, map, listmap and list, which is the state they
 * share with this screen.
 */
package com.app.main;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.databinding.ActivitySearchAppBinding;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpGetRequest;
import util.AppUtils;

public class SearchAppActivity extends BaseActivity<ActivitySearchAppBinding> {

    /**
     * Base plus keyword of the current search; loadMore builds on it, so loadData must have run
     * first.
     */
    private String url;
    /**
     * Page of the current search: reset to 1 by loadData and raised before each loadMore request.
     */
    private int page = 1;
    // The selected source tab: 0 is the app store of the config, i is FirstActivity.lanzou.get(i - 1)
    private int position = 0;
    /**
     * Last parsed response body, replaced by ResultHandler.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Every row rv shows. ResultHandler replaces it, loadData clears it, and later pages are
     * appended to it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * The last fetched page; RefreshRunnable takes its size as the count of rows just appended.
     */
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();

    /** One search: the screen and the source it asked (an index of FirstActivity.lanzou). Its callbacks read both. */
    public static class SearchRequest {
        public final SearchAppActivity outer;
        /**
         * Holds the same instance as outer.
         */
        public final SearchAppActivity activity;
        /**
         * loadData passes position - 1 for lanzou tabs and 0 for the config tab, so tabs 0 and 1
         * both give 0. The callback class is what tells the two apart.
         */
        public final int target;

        public SearchRequest(SearchAppActivity activity, int target) {
            this.outer = activity;
            this.activity = activity;
            this.target = target;
        }
    }

    /** One further page of a search; SearchAppRefreshCallback appends it. */
    public static class MoreRequest {
        public final SearchAppActivity outer;

        public MoreRequest(SearchAppActivity activity) {
            this.outer = activity;
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.autoDarkModeEnable(true);
        // uiMode 33 is night mode with the normal UI type (0x20 | 0x01). Any other value,
        // including night with another type, gets dark status-bar text.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.back.setOnClickListener(new TabClickListener(3, this));
        AppUtils.setCardStyle(context, binding.cardOne, 18, 18, 0, 0);
        AppUtils.setCardStyle(context, binding.cardTwo, 24, 24, 24, 24);
        initData();
    }

    private void initData() {
        // A large cache keeps rows from being recycled until RefreshRunnable resizes it to
        // listmap.
        binding.rv.setItemViewCacheSize(9999);
        // The config source's label comes first, then one tab per lanzou entry in order. That
        // order is why tab i > 0 maps to lanzou.get(i - 1).
        binding.tabs.addTab(binding.tabs.newTab().setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 37)))));
        for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
            binding.tabs.addTab(binding.tabs.newTab().setText(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 37)))));
        }
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab reruns the search only when text is present; reselecting does
                // nothing.
                onSourceSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Pull-to-refresh stays off. Load-more is turned on only by loadData, and only for lanzou
        // sources.
        binding.srl.setEnableRefresh(false);
        binding.srl.setEnableLoadMore(false);
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        binding.searchEdit.setOnEditorActionListener((view, actionId, event) -> {
            // Returns true only for the IME search action, so other editor actions keep their
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(view);
                return true;
            }
            return false;
        });
        binding.searchText.setOnClickListener(view -> search(view));
    }

    private void onSourceSelected(int tabPosition) {
        position = tabPosition;
        if (!TextUtils.isEmpty(String.valueOf(binding.searchEdit.getText()))) {
            loadData();
        }
    }

    private void search(View view) {
        AppUtils.hideKeyboard(context);
        // An empty keyword shows an error on the field and sends no request.
        if (TextUtils.isEmpty(String.valueOf(binding.searchEdit.getText()))) {
            binding.searchEdit.setError(stringDecrypt("", 37));
            return;
        }
        // Posted to rv, so it runs on the UI thread after the current input event finishes.
        binding.rv.post(new CacheClearRunnable(0, this));
    }

    // First page of the search in the selected source
    private void loadData() {
        AppUtils.showLoading(context);
        // Reset before the request so the first loadMore asks for page 2.
        page = 1;
        listmap.clear();
        // the shown list holds listmap itself, so it is told the rows are gone
        if (binding.rv.getAdapter() != null) binding.rv.getAdapter().notifyDataSetChanged();
        // The keyword is percent-encoded, so "a b" becomes "a%20b" before it is appended to the
        // base.
        String keyword = Uri.encode(String.valueOf(binding.searchEdit.getText()));
        HttpGetRequest request = new HttpGetRequest();
        if (position == 0) {
            // The config source has no paging, so its footer is switched off.
            binding.srl.setEnableLoadMore(false);
            url = String.valueOf(FirstActivity.config.get(stringDecrypt("", 37))) + keyword;
            request.url = url;
            request.build().enqueue(new ResultHandler(new SearchRequest(this, 0)));
        } else {
            binding.srl.setEnableLoadMore(true);
            // Tab 2, for example, reads lanzou.get(1).
            url = String.valueOf(FirstActivity.lanzou.get(position - 1).get(stringDecrypt("", 37))) + keyword;
            request.url = url;
            request.build().enqueue(new SearchAppSuccessCallback(new SearchRequest(this, position - 1)));
        }
    }

    // Next page of the same search; SearchAppRefreshCallback appends it to listmap
    private void loadMore(RefreshLayout refreshLayout) {
        // The footer is released at once, and the loading dialog shows progress instead.
        refreshLayout.finishLoadMore();
        AppUtils.showLoading(context);
        page++;
        HttpGetRequest request = new HttpGetRequest();
        // For page 3 the request is url, then the decoded suffix, then "3".
        request.url = url + stringDecrypt("", 37) + page;
        request.build().enqueue(new SearchAppRefreshCallback(new MoreRequest(this)));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * These static bridges let helper classes in this package reach the private members and state
     * of the activity.
     */
    public static void loadData(SearchAppActivity activity) {
        activity.loadData();
    }

    public static String getUrl(SearchAppActivity activity) {
        return activity.url;
    }

    public static int getPage(SearchAppActivity activity) {
        return activity.page;
    }

    public static void setPage(SearchAppActivity activity, int page) {
        activity.page = page;
    }

    public static void onBackClicked(SearchAppActivity activity, View view) {
        activity.onBackClicked(view);
    }

    public static ArrayList<HashMap<String, Object>> getListmap(SearchAppActivity activity) {
        return activity.listmap;
    }

    /**
     * Replaces the reference. An adapter built over the old list keeps that old list, so
     * ResultHandler sets this before creating its adapter.
     */
    public static void setListmap(SearchAppActivity activity, ArrayList listmap) {
        activity.listmap = listmap;
    }

    public static ArrayList<HashMap<String, Object>> getList(SearchAppActivity activity) {
        return activity.list;
    }

    public static void setList(SearchAppActivity activity, ArrayList list) {
        activity.list = list;
    }

    public static HashMap<String, Object> getMap(SearchAppActivity activity) {
        return activity.map;
    }

    public static void setMap(SearchAppActivity activity, HashMap map) {
        activity.map = map;
    }

    // Decodes an obfuscated string constant; yields "" when decoding fails
    public static String stringDecrypt(String str, int key) {
        try {
            int n = str.length() / 2;
            char[] e = str.toCharArray();
            byte[] b = new byte[n];
            for (int j = 0; j < n; j++) {
                int d = 2 * j;
                b[j] = (byte) ("".indexOf(e[d]) << 4 | "".indexOf(e[d + 1]));
            }
            // The chain key comes from the argument. For example, 37 (0x25) ^ 0x52 = 0x77, and
            // every later byte is XORed with that key and the byte decoded before it.
            byte k = (byte) (key ^ 0x52);
            byte f = (byte) (b[0] ^ 0x1d);
            b[0] = f;
            for (int o = 1; o < n; o++) {
                f = (byte) (f ^ b[o] ^ k);
                b[o] = f;
            }
            return new String(b, "");
        } catch (Exception e2) {
            e2.printStackTrace();
            return "";
        }
    }
}
