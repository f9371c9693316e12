/*
 * Shows a paged list for one category, fetched by HTTP POST and parsed from JSON into maps, and
 * holds a MediaPlayer whose position a slider follows. lazyLoad starts the pull-to-refresh, whose
 * listener calls loadFirstPage; load-more calls loadNextPage, which appends to listmap and
 * notifies the adapter of the inserted range. The player is created in onInitView and released
 * with the view, and the polling runnable reposts itself every second until onDestroyView removes
 * it. Static accessors expose the player, handler, runnable, slider and tracking flag to other
 * classes.
 */
package com.app.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.main.SearchResultListener;
import com.app.lxkd6.adapter.MusicTwoAdapter;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentMusicTwoBinding;
import com.google.android.material.slider.Slider;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import http.HttpPostRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import util.ResponseCallback;

public class MusicTwoFragment extends BaseFragment<FragmentMusicTwoBinding> {
    /**
     * Rows shown by the list; page 1 replaces it wholesale, and later pages append to it before
     * notifying the adapter.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Rows of the most recently loaded page; its size gives both the count and the start of the
     * inserted range.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * 1-based page number sent with each request; raised before a next-page request and lowered
     * again if that request fails, so the same page is asked for on the next load-more.
     */
    private int pageIndex = 1;
    /**
     * When false, the runnable leaves the slider alone, for example while the user drags it;
     * changed through setTracking.
     */
    private boolean tracking = true;
    private MediaPlayer mediaPlayer;
    private Slider seekBar;
    /**
     * Bound to the looper of the thread that constructs the fragment, so the runnable runs on that
     * thread.
     */
    private Handler handler = new Handler(Looper.myLooper());

    /**
     * Polls once per second: while the player plays it copies the position in milliseconds into
     * the slider unless tracking is off, and it reposts itself whether or not playback is active.
     * seekBar must be set before playback starts, and the slider's range must cover the track
     * length in milliseconds.
     */
    private Runnable runnable =
            new Runnable() {
                @Override
                public void run() {
                    if (mediaPlayer.isPlaying()) {
                        long msec = mediaPlayer.getCurrentPosition();
                        if (tracking) {
                            seekBar.setValue((int) msec);
                        }
                    }
                    handler.postDelayed(this, 1000);
                }
            };

    private String category;

    /**
     * Empty constructor used when the framework re-creates the fragment; category then comes from
     * the saved arguments in onCreate.
     */
    public MusicTwoFragment() {
    }

    /**
     * Stores the category both in the field and in the arguments bundle, so it survives
     * re-creation through the empty constructor.
     */
    public MusicTwoFragment(String category) {
        this.category = category;
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to have been set, as the category constructor does.
        category = getArguments().getString("category");
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity activity) {
        // A large cache keeps item views bound instead of recycled; loadNextPage later resizes it
        // to the list size.
        binding.rv.setItemViewCacheSize(9999);
        mediaPlayer = new MediaPlayer();
        // The layout passed by each listener is forwarded, but the loaders finish the refresh or
        // load-more through binding.getRoot().
        binding.srl.setOnRefreshListener(refreshLayout -> loadFirstPage(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadNextPage(binding, refreshLayout));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Polling stops before release so the runnable cannot reach the released player.
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
    }

    @Override
    public void lazyLoad() {
        // Fires the refresh listener registered in onInitView, which loads page 1.
        binding.srl.autoRefresh();
    }

    //加载第一页数据
    private void loadFirstPage(FragmentMusicTwoBinding binding, RefreshLayout refreshLayout) {
        // Resetting the page makes every pull-to-refresh restart from page 1.
        pageIndex = 1;
        // The POST carries the endpoint plus parameters for the page number and the category; the
        // reply is handled by FirstPageCallback.
        HttpPostRequest request = new HttpPostRequest();
        request.url = stringDecrypt("", 54);
        request.addParam(stringDecrypt("", 54), stringDecrypt("", 54));
        request.addParam(stringDecrypt("", 54), String.valueOf(pageIndex));
        request.addParam(stringDecrypt("", 54), stringDecrypt("", 54));
        request.addParam(stringDecrypt("", 54), category);
        request.build()
                .enqueue(
                        new FirstPageCallback(binding));
    }

    /**
     * Handles the page-1 reply: ends the refresh, parses the body into the fragment's listmap and
     * installs a new adapter whose click listener is built from this callback.
     */
    public class FirstPageCallback extends ResponseCallback {
        /**
         * Gives code holding only the callback a path back to the enclosing fragment.
         */
        public final MusicTwoFragment outer = MusicTwoFragment.this;
        public final FragmentMusicTwoBinding binding;

        public FirstPageCallback(FragmentMusicTwoBinding binding) {
            super(1);
            this.binding = binding;
        }

        // Decodes a string constant; yields an empty string when decoding fails
        public static String decode(String encoded) {
            try {
                // Each pair of characters forms one byte, the first giving the high four bits and
                // the second the low four; an odd trailing character is ignored.
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int pos = index * 2;
                    int high = "".indexOf(chars[pos]) << 4;
                    bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                }
                byte key = (byte) 0x3c;
                // The first byte is fixed with its own constant, and each later byte is XORed with
                // the previous decoded byte and the key, so decoding must run strictly left to
                // right.
                byte current = (byte) (bytes[0] ^ 0x24);
                bytes[0] = current;
                for (int index = 1; index < length; index++) {
                    current = (byte) (current ^ bytes[index] ^ key);
                    bytes[index] = current;
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

                            @Override
                            public void onSuccess(int type, Object data) {
                                // The refresh is marked successful as soon as a reply arrives,
                                // before parsing, so a malformed body still ends the spinner as a
                                // success.
                                binding.getRoot().finishRefresh(true);
                                try {
                                    // A body that is not a JSON array of objects throws
                                    // JsonSyntaxException, caught below, which leaves the previous
                                    // adapter in place.
                                    listmap =
                                            new Gson()
                                                    .fromJson(
                                                            (String) data,
                                                            new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                                            }.getType());
                                    // Animates the list as the new adapter replaces the old
                                    // content.
                                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                    BaseAdapter adapter = new MusicTwoAdapter(listmap);
                                    adapter.setOnItemClickListener(new SearchResultListener(this));
                                    binding.rv.setAdapter(adapter);
                                } catch (JsonSyntaxException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                // A failed request ends the refresh as failed and leaves the list
                                // untouched.
                                binding.getRoot().finishRefresh(false);
                            }
    }

    //加载下一页数据
    private void loadNextPage(FragmentMusicTwoBinding binding, RefreshLayout refreshLayout) {
        // Incremented before sending so the request asks for the following page.
        pageIndex++;
        HttpPostRequest request = new HttpPostRequest();
        request.url = stringDecrypt("", 54);
        request.addParam(stringDecrypt("", 54), stringDecrypt("", 54));
        request.addParam(stringDecrypt("", 54), String.valueOf(pageIndex));
        request.addParam(stringDecrypt("", 54), stringDecrypt("", 54));
        request.addParam(stringDecrypt("", 54), category);
        request.build()
                .enqueue(
                        new ResponseCallback(1) {
                            @Override
                            public void onSuccess(int type, Object data) {
                                binding.getRoot().finishLoadMore(true);
                                try {
                                    morelistmap =
                                            new Gson()
                                                    .fromJson(
                                                            (String) data,
                                                            new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                                            }.getType());
                                    // The inserted range starts at the old size: with 20 rows and
                                    // a new page of 10, listmap grows to 30 and 10 rows are
                                    // announced at position 20.
                                    listmap.addAll(morelistmap);
                                    // Keeps the view cache as large as the list, matching the
                                    // no-recycling setup in onInitView.
                                    binding.rv.setItemViewCacheSize(listmap.size());
                                    // With no adapter yet, because page 1 never loaded,
                                    // requireNonNull throws and the catch below swallows it.
                                    Objects.requireNonNull(binding.rv.getAdapter())
                                            .notifyItemRangeInserted(
                                                    listmap.size() - morelistmap.size(), morelistmap.size());
                                } catch (JsonSyntaxException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                // Undoes the increment so the failed page is requested again next
                                // time.
                                pageIndex--;
                                binding.getRoot().finishLoadMore(false);
                            }
                        });
    }

    /**
     * Treats the value as milliseconds since the epoch and formats it with the pattern in the
     * default time zone, so hour fields shift with the zone; e.g. 65000 is 65 seconds after the
     * epoch.
     */
    private String formatTime(int time) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(stringDecrypt("", 54));
        return sdf.format(date);
    }

    /**
     * Static wrappers let other classes reach this fragment's private members.
     */
    public static void initRefresh(MusicTwoFragment fragment, FragmentMusicTwoBinding binding, RefreshLayout layout) { fragment.loadFirstPage(binding, layout); }
    public static void loadMore(MusicTwoFragment fragment, FragmentMusicTwoBinding binding, RefreshLayout layout) { fragment.loadNextPage(binding, layout); }
    public static MediaPlayer getMediaPlayer(MusicTwoFragment fragment) { return fragment.mediaPlayer; }
    public static Handler getHandler(MusicTwoFragment fragment) { return fragment.handler; }
    public static Runnable getRunnable(MusicTwoFragment fragment) { return fragment.runnable; }
    public static Slider getSeekBar(MusicTwoFragment fragment) { return fragment.seekBar; }
    public static void setSeekBar(MusicTwoFragment fragment, Slider seekBar) { fragment.seekBar = seekBar; }
    public static void setTracking(MusicTwoFragment fragment, boolean tracking) { fragment.tracking = tracking; }
    public static String formatTime(MusicTwoFragment fragment, int time) { return fragment.formatTime(time); }

    // Decodes a string constant; yields an empty string when decoding fails
    public static String stringDecrypt(String encoded, int seed) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Same character pairing and chained XOR as decode above, but the key comes from seed
            // XOR a constant, so one input decodes differently for each seed.
            byte key = (byte) (seed ^ 0xa);
            byte current = (byte) (bytes[0] ^ 0x24);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ key);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
