/*
 * A fragment that shows a category's image wall in a grid, loaded page by page from a server. It
 * uses a pull-to-refresh layout. A refresh resets the offset to zero, replaces the list and
 * installs a new adapter. A load-more advances the offset and appends the returned page to the
 * shown list. The twoColumn flag picks the layout in both paths: WallTwoAdapter on a 2-span grid,
 * or WallOneAdapter on a 3-span grid. The request URL is built from decoded segments around the
 * category and the offset. Two static helpers at the end give outside callbacks access to the
 * private refresh and load-more methods.
 */
package com.app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.lxkd6.adapter.WallOneAdapter;
import com.app.lxkd6.adapter.WallTwoAdapter;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentWallBinding;
import com.app.main.MapListTypeToken;
import com.app.main.MapTypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import http.HttpGetRequest;
import json.DataException;
import json.JsonParser;
import util.ResponseCallback;

public class WallFragment extends BaseFragment<FragmentWallBinding> {
    
    /**
     * Restored from the arguments bundle in onCreate, so the value survives the fragment being
     * recreated through the no-argument constructor.
     */
    private String category;
    private boolean twoColumn;
    /**
     * Overwritten on each successful response, first with the whole body and then with the nested
     * object taken from it.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * The rows on screen. A refresh replaces this list and a load-more appends to it, so its size
     * is also where new rows are inserted.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the page returned by the latest load-more, and is used to size the insertion
     * range.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    
    /**
     * Paging position sent in the URL: zero on refresh, plus 30 for each load-more, and minus 30
     * again if that request fails.
     */
    private int offset = 0;
    
    /**
     * Stores the values both in fields and in the arguments bundle, because only the bundle is
     * kept when Android rebuilds the fragment.
     */
    public WallFragment(String category, boolean twoColumn) {
        this.category = category;
        this.twoColumn = twoColumn;
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putBoolean("twoColumn", twoColumn);
        setArguments(bundle);
    }

    /**
     * Required by the framework to recreate the fragment. It relies on the arguments already saved
     * to restore state in onCreate.
     */
    public WallFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments were set, as the two-argument constructor does; otherwise
        // getArguments() is null here.
        category = getArguments().getString("category");
        twoColumn = getArguments().getBoolean("twoColumn");
    }
    
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity fragActivity) {
        // A very large view cache keeps nearly every bound item view alive instead of rebinding it
        // when it scrolls back.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(new app.callback.FragmentCallbacks(this, binding));
        binding.srl.setOnLoadMoreListener(new app.callback.RefreshCallbacks(1,this,binding));
    }
    
    @Override
    public void lazyLoad() {
        // autoRefresh shows the refresh header and fires the refresh listener set in onInitView,
        // so the first page loads only when the fragment becomes visible.
        binding.srl.autoRefresh();
    }
    
    /**
     * Builds one GET for the first page and chooses the parser callback and adapter type by
     * twoColumn. The srl argument is not read; the callbacks finish refreshing through
     * binding.srl.
     */
    private void doRefresh(FragmentWallBinding binding, RefreshLayout srl) {
        HttpGetRequest call;
        ResponseCallback callback;
        // Reset before building the URL, so a refresh always asks for the first page, even after
        // several load-mores.
        offset = 0;
        if (twoColumn) {
            HttpGetRequest request = new HttpGetRequest();
            // The URL is three decoded segments with the category and the current offset placed
            // between them.
            request.url = stringDecrypt("", 54) + category + stringDecrypt("", 54) + offset + stringDecrypt("", 54);
            call = request.build();
            callback = new ResponseCallback(1) {
                @Override
                @SuppressLint("SimpleDateFormat")
                public void onSuccess(int responseCode, Object result) {
                    String response = (String) result;
                    // The refresh indicator is finished as a success before parsing. A parse
                    // failure below then reports it again as failed.
                    binding.srl.finishRefresh(true);
                    try {
                        // Parsed in three steps: the body as a map, then one field re-serialized
                        // and parsed as a map, then a field of that parsed as a list of maps.
                        map = new JsonParser().fromJson(response, new MapTypeToken().type);
                        map = new JsonParser().fromJson(new JsonParser().toJson(map.get(decrypt(""))), new MapTypeToken().type);
                        listmap = new JsonParser().fromJson(new JsonParser().toJson(map.get(decrypt(""))), new MapListTypeToken().type);
                        // Starts an automatic transition so the adapter and layout change below
                        // animate.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // A new adapter each refresh drops the old rows entirely. The click
                        // listener is set but does nothing.
                        BaseAdapter adapter = new WallTwoAdapter(listmap);
                        adapter.setOnItemClickListener((view, position, data) -> {});
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                        binding.rv.setAdapter(adapter);
                    } catch (DataException | NullPointerException e) {
                        e.printStackTrace();
                        // Malformed JSON or a missing field ends here, leaving the previous
                        // adapter in place.
                        binding.srl.finishRefresh(false);
                    }
                }

                // Turns each pair of characters into one byte, then un-chains the bytes with XOR.
                // Each callback class has its own copy with different constants.
                public static String decrypt(String s) {
                    try {
                        int length = s.length() / 2;
                        char[] chars = s.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int pos = index * 2;
                            // The first character of each pair gives the high four bits and the
                            // second the low four, by position in the lookup string.
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        // Example with bytes [0x10, 0x20]: the first becomes 0x10^0x50 = 0x40, the
                        // next 0x40^0x20^0x1B = 0x7B. Each output byte depends on the one decoded
                        // before it.
                        byte key = (byte) 27;
                        byte current = (byte) (bytes[0] ^ 0x50);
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
                public void onError(Exception e) {
                    // A network failure only ends the refresh as failed; the list and offset stay
                    // as they were.
                    binding.srl.finishRefresh(false);
                }
            };
    } else {
            HttpGetRequest request = new HttpGetRequest();
            request.url = stringDecrypt("", 54) + category + stringDecrypt("", 54) + offset + stringDecrypt("", 54);
            call = request.build();
            callback = new ResponseCallback(1) {
                @Override
                @SuppressLint("SimpleDateFormat")
                public void onSuccess(int responseCode, Object result) {
                    String response = (String) result;
                    binding.srl.finishRefresh(true);
                    try {
                        map = new JsonParser().fromJson(response, new MapTypeToken().type);
                        map = new JsonParser().fromJson(new JsonParser().toJson(map.get(decrypt(""))), new MapTypeToken().type);
                        listmap = new JsonParser().fromJson(new JsonParser().toJson(map.get(decrypt(""))), new MapListTypeToken().type);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter adapter = new WallOneAdapter(listmap);
                        adapter.setOnItemClickListener((view, position, data) -> {});
                        // The single-column mode still uses a grid, with three spans per row.
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                        binding.rv.setAdapter(adapter);
                    } catch (DataException | NullPointerException e) {
                        e.printStackTrace();
                        binding.srl.finishRefresh(false);
                    }
                }

                public static String decrypt(String s) {
                    try {
                        int length = s.length() / 2;
                        char[] chars = s.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int pos = index * 2;
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        byte key = (byte) 24;
                        byte current = (byte) (bytes[0] ^ 2);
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
                public void onError(Exception e) {
                    binding.srl.finishRefresh(false);
                }
            };
        }
        // Runs the request asynchronously; the list changes only inside the chosen callback.
        call.enqueue(callback);
    }
    
    /**
     * Fetches the next page at offset + 30 and appends it to the existing list, keeping the
     * current adapter.
     */
    private void doLoadMore(FragmentWallBinding binding, RefreshLayout loadMoreCallback) {
        HttpGetRequest call;
        ResponseCallback callback;
        if (twoColumn) {
            // Advanced before the URL is built. Pages of 30 mean the second page requests offset
            // 30, the third 60.
            offset += 30;
            HttpGetRequest request = new HttpGetRequest();
            request.url = stringDecrypt("", 54) + category + stringDecrypt("", 54) + offset + stringDecrypt("", 54);
            call = request.build();
            callback = new ResponseCallback(1) {
                @Override
                public void onSuccess(int responseCode, Object result) {
                    String response = (String) result;
                    binding.srl.finishLoadMore(true);
                    try {
                        map = new JsonParser().fromJson(response, new MapTypeToken().type);
                        map = new JsonParser().fromJson(new JsonParser().toJson(map.get(decrypt(""))), new MapTypeToken().type);
                        listmap1 = new JsonParser().fromJson(new JsonParser().toJson(map.get(decrypt(""))), new MapListTypeToken().type);
                        // The rows are added to the shared list rather than replacing it, so
                        // earlier pages stay on screen.
                        listmap.addAll(listmap1); 
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // Example: 30 rows plus a page of 30 gives size 60, so 30 rows are
                        // inserted starting at position 30. With no adapter yet, requireNonNull
                        // throws, and the catch below handles it.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                    } catch (DataException | NullPointerException e) {
                        // A parse failure here leaves the offset advanced and load-more already
                        // marked finished.
                        e.printStackTrace();
                    }
                }

                public static String decrypt(String s) {
                    try {
                        int length = s.length() / 2;
                        char[] chars = s.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int pos = index * 2;
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        byte key = (byte) 118;
                        byte current = (byte) (bytes[0] ^ 0x36);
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
                public void onError(Exception e) {
                    // Undoes the earlier advance so the next load-more asks for the same page
                    // again.
                    offset -= 30;
                    binding.srl.finishLoadMore(false);
                }
            };
    } else {
            offset += 30;
            HttpGetRequest request = new HttpGetRequest();
            request.url = stringDecrypt("", 54) + category + stringDecrypt("", 54) + offset + stringDecrypt("", 54);
            call = request.build();
            callback = new ResponseCallback(1) {
                @Override
                public void onSuccess(int responseCode, Object result) {
                    String response = (String) result;
                    binding.srl.finishLoadMore(true);
                    try {
                        map = new JsonParser().fromJson(response, new MapTypeToken().type);
                        map = new JsonParser().fromJson(new JsonParser().toJson(map.get(decrypt(""))), new MapTypeToken().type);
                        listmap1 = new JsonParser().fromJson(new JsonParser().toJson(map.get(decrypt(""))), new MapListTypeToken().type);
                        listmap.addAll(listmap1); 
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                    } catch (DataException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                public static String decrypt(String s) {
                    try {
                        int length = s.length() / 2;
                        char[] chars = s.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int pos = index * 2;
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        byte key = (byte) 97;
                        byte current = (byte) (bytes[0] ^ 0x4a);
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
                public void onError(Exception e) {
                    offset -= 30;
                    binding.srl.finishLoadMore(false);
                }
            };
        }
        call.enqueue(callback);
    }

    // Decodes a hex string whose bytes are chained with an XOR key derived from the given number.
    public static String stringDecrypt(String s, int i) {
        // Same pair-to-byte and XOR chain as the callbacks' decoders, but the chain key comes from
        // the argument.
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // With the argument 54 (0x36) used throughout this class, the key is 0x36^0x67 = 0x51.
            byte key = (byte) (i ^ 0x67);
            byte current = (byte) (bytes[0] ^ 0x54);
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

    /**
     * Static entry point so a callback holding the fragment can start the private refresh.
     */
    public static void refresh(WallFragment fragment, FragmentWallBinding binding, RefreshLayout layout) {
        fragment.doRefresh(binding, layout);
    }

    /**
     * Static entry point for the private load-more, with the same argument order as refresh.
     */
    public static void loadMore(WallFragment fragment, FragmentWallBinding binding,
            RefreshLayout loadMoreCallback) {
        fragment.doLoadMore(binding, loadMoreCallback);
    }
    
}
