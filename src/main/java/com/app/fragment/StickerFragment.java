/*
 * Loads a category's stickers page by page from a remote endpoint into a two-column staggered
 * grid, with pull-to-refresh and load-more. A refresh resets the offset, parses the JSON reply
 * into a list of maps and builds a fresh adapter, layout manager and scroll listener. A load-more
 * advances the offset by 100, appends the parsed page to the same list and notifies only the
 * inserted range. The category comes through the arguments bundle so it survives re-creation, and
 * lazyLoad starts the first refresh.
 */
package com.app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.main.ViewEventListener;
import com.app.lxkd6.adapter.StickerAdapter;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentWallBinding;
import com.app.main.MapListTypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import http.HttpGetRequest;
import json.DataException;
import json.JsonParser;
import util.ResponseCallback;

public class StickerFragment extends BaseFragment<FragmentWallBinding> {
    private HashMap<String, Object> map = new HashMap();
    /**
     * Rows shown by the grid: replaced on each successful refresh and extended in place by each
     * load-more.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList();
    /**
     * Most recently loaded page, used to compute the inserted range.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList();
    /**
     * Offset sent in the request: 0 after a refresh, plus 100 per load-more, and rolled back on a
     * failed load-more.
     */
    private int pageIndex = 0;
    private String category;
    /**
     * Kept so the next refresh can detach the previous listener before attaching one bound to the
     * new layout manager.
     */
    private StaggeredScrollListener scrollListener;

    private void refreshStickers(final FragmentWallBinding binding, final RefreshLayout callback) {
        pageIndex = 0;
        HttpGetRequest request = new HttpGetRequest();
        // The request address is a decoded prefix, the current offset, a decoded separator and the
        // category, joined in that order.
        request.url = stringDecrypt("", 50) + pageIndex + stringDecrypt("", 50) + category;
        request.addParam(stringDecrypt("", 50), stringDecrypt("", 50));
        request.build().enqueue(new ResponseCallback(1) {
            @SuppressLint("SimpleDateFormat")
            @Override
            public final void onSuccess(int rc, Object rd) {
                String content = (String) rd;
                // The refresh is marked successful before parsing; a parse failure below calls
                // finishRefresh(false) afterwards.
                binding.srl.finishRefresh(true);
                try {
                    // A malformed reply raises DataException and lands in the catch, leaving the
                    // previous list and adapter in place.
                    listmap = (ArrayList) (new JsonParser()).fromJson(content, new MapListTypeToken().type);
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    BaseAdapter adapter = new StickerAdapter(listmap);
                    adapter.setOnItemClickListener((view, position, data) -> {});
                    // Two vertical spans; GAP_HANDLING_NONE stops items being moved between
                    // columns to close gaps, so cards keep their place while pages are appended.
                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                    // Without this, each refresh would add another listener that keeps a stale
                    // layout manager.
                    if (scrollListener != null) binding.rv.removeOnScrollListener(scrollListener);
                    binding.rv.addOnScrollListener(scrollListener = new StaggeredScrollListener(layoutManager));
                    binding.rv.setLayoutManager(layoutManager);

                    binding.rv.setItemAnimator(new DefaultItemAnimator());
                    binding.rv.setAdapter(adapter);
                } catch (DataException | NullPointerException e) {
                    e.printStackTrace();
                    binding.srl.finishRefresh(false);

                }
            }

            @Override
            public final void onError(Exception e) {
                // A failed refresh leaves pageIndex at 0, so the next load-more still starts from
                // 100.
                binding.srl.finishRefresh(false);
            }
        });
    }

    private void loadMoreStickers(final FragmentWallBinding binding, final RefreshLayout callback) {
        // The offset is advanced before the request. For example, after a refresh and two
        // load-mores it is 200.
        pageIndex = pageIndex + 100;
        HttpGetRequest request = new HttpGetRequest();
        request.url = stringDecrypt("", 50) + pageIndex + stringDecrypt("", 50) + category;
        request.addParam(stringDecrypt("", 50), stringDecrypt("", 50));
        request.build().enqueue(new ResponseCallback(1) {
            @Override
            public final void onSuccess(int rc, Object rd) {
                String content = (String) rd;
                // The load-more is marked successful before parsing, whatever the parse result.
                binding.srl.finishLoadMore(true);

                try {
                    // 加载新的数据
                    listmap1 = (ArrayList) new JsonParser().fromJson(content, new MapListTypeToken().type);
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    // Appending happens before the notification so the adapter sees the new rows
                    // when the range is reported.
                    listmap.addAll(listmap1);
                    // Start is the old size: with 100 rows and a 100-row page the range is 100 to
                    // 199. With no adapter yet, requireNonNull throws and the catch swallows it.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                } catch (DataException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void onError(Exception e) {
                // Undo the advance so a retry asks for the same offset, for example 200 back to
                // 100.
                pageIndex = pageIndex - 100;
                binding.srl.finishLoadMore(false);
            }
        });
    }

    /**
     * The category is also stored in the arguments because the framework re-creates fragments
     * through the no-arg constructor.
     */
    public StickerFragment(String category) {
        this.category = category;
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        setArguments(bundle);
    }

    public StickerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the category from the arguments on every creation; this requires arguments to
        // have been set.
        category = getArguments().getString("category");
    }

    // Decodes an encoded string constant; returns "" when decoding fails.
    public static String stringDecrypt(String data, int seed) {
        try {
            // Two input characters form one byte: the first gives the high four bits and the
            // second the low four.
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[length];
            for (int j = 0; j < length; j++) {
                int pos = j * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[j] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Each later byte is XORed with the previously decoded byte and with a key derived
            // from the seed, so every output byte depends on all earlier ones.
            byte key = (byte) (seed ^ 0x35);
            byte last = (byte) (bytes[0] ^ 4);
            bytes[0] = last;
            for (int j = 1; j < length; j++) {
                last = (byte) (last ^ bytes[j] ^ key);
                bytes[j] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Entry points for the refresh and load-more listeners.
    public static void refresh(StickerFragment fragment, FragmentWallBinding binding, RefreshLayout layout) {
        fragment.refreshStickers(binding, layout);
    }

    public static void loadMore(StickerFragment fragment, FragmentWallBinding binding,
            RefreshLayout callback) {
        fragment.loadMoreStickers(binding, callback);
    }

    @Override
    public void lazyLoad() {
        // autoRefresh shows the refresh header and fires the refresh listener set in onInitView.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, final FragmentWallBinding binding, FragmentActivity activity) {

        // A very large cache keeps bound item views instead of rebinding them while scrolling
        // back.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(new ViewEventListener(2,this, binding));
        binding.srl.setOnLoadMoreListener(new app.callback.BindingCallback(this,binding, 1));
    }

}
