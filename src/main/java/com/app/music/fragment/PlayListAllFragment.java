/*
 * Loads the playlist categories once, when lazyLoad runs, and builds the screen from the reply.
 * TabsCallback keeps a reference to the fragment and fills its binding: one PlayListFragment per
 * category goes into the pager, and a button list is built from the same category maps. Only the
 * first page gets the chart header. If the reply cannot be parsed, the error is printed and the
 * pager and buttons stay unset.
 */
package com.app.music.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.lxkd6.adapter.ViewPager2Adapter;
import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentPlaylistAllBinding;
import com.app.music.adapter.MovieButtonAdapter;

import app.callback.FragmentCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.HttpGetRequest;
import json.DataException;
import json.JsonParser;
import reflect.TypeToken;
import util.ResponseCallback;

/**
 * The playlist categories: a row of buttons over a pager with one PlayListFragment per category
 * (the first one with the charts). A button turns to its page.
 */
public class PlayListAllFragment extends BaseFragment<FragmentPlaylistAllBinding> {

    // Hex-decodes the input, then undoes the chained XOR derived from the key
    public static String stringDecrypt(String encrypted, int key) {
        // Any exception during decoding is printed, and the method returns an empty string instead
        // of throwing.
        try {
            int length = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] bytes = new byte[length];

            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            // From the second byte on, each output byte is the previous output byte XOR the
            // current input byte XOR this mask, so every byte depends on all earlier ones; the
            // first byte is XORed with a fixed constant instead.
            byte mask = (byte) (key ^ 0x71);
            byte lastDecrypted = (byte) (bytes[0] ^ 0x0c);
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
    public void onInitView(Bundle savedInstanceState, FragmentPlaylistAllBinding binding, FragmentActivity activity) {
        // The buttons turn the pages; swiping would move the outer pager instead.
        binding.viewPager.setUserInputEnabled(false);
    }

    @Override
    public void lazyLoad() {
        // The request is built with a decoded URL and enqueued; HttpGetRequest posts the outcome
        // to the main thread, so TabsCallback can touch the views directly.
        HttpGetRequest request = new HttpGetRequest();
        request.url = stringDecrypt("", 66);
        request.build().enqueue(new TabsCallback(this));
    }

    /** Builds the buttons and pages from the category list. */
    public static class TabsCallback extends ResponseCallback {
        public final PlayListAllFragment outer;

        public TabsCallback(PlayListAllFragment outer) {
            // Kind 1 makes HttpGetRequest deliver the response body as a String. Kind 0 would
            // deliver the content type and length instead, and the cast below relies on the
            // String.
            super(1);
            this.outer = outer;
        }

        @Override
        public void onSuccess(int kind, Object result) {
            try {
                // The outer JSON becomes a map whose nested values keep Gson's own generic types.
                // The round trip through toJson and back turns the category array into the
                // declared ArrayList of HashMaps.
                HashMap<String, Object> map = JsonParser.getInstance().fromJson((String) result, new TypeToken<HashMap<String, Object>>() {}.type);
                // If the key is missing, map.get gives null, toJson gives "null", and fromJson
                // gives null again. requireNonNull then throws a NullPointerException, which is
                // caught below.
                ArrayList<HashMap<String, Object>> tabs = Objects.requireNonNull(JsonParser.getInstance().fromJson(JsonParser.getInstance().toJson(map.get(stringDecrypt("", 66))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.type));
                ArrayList<Fragment> fragments = new ArrayList<>();
                for (int i = 0; i < tabs.size(); i++) {
                    // Only position 0 gets header = true. A category without the id key becomes
                    // the text "null" through String.valueOf.
                    fragments.add(new PlayListFragment(String.valueOf(tabs.get(i).get(stringDecrypt("", 66))), i == 0));
                }
                // The pages and the buttons come from the same tabs list, so button i and page i
                // refer to the same category.
                outer.binding.viewPager.setAdapter(new ViewPager2Adapter(outer.context, fragments));
                MovieButtonAdapter adapter = new MovieButtonAdapter(tabs, stringDecrypt("", 66));
                adapter.setOnItemClickListener(new FragmentCallbacks(this, adapter));
                outer.binding.rv.setAdapter(adapter);
            } catch (DataException | NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Exception e) {
            // A network failure is only printed. There is no retry, so the screen stays empty.
            e.printStackTrace();
        }
    }
}
