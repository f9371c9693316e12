/*
 * Handles the reply to AppList1Fragment's first-page request and updates that fragment's views and
 * list state. On success it parses the response text into a map and pulls out the array stored
 * under a decoded key. It appends those rows to the fragment's shared listmap and installs a new
 * AppListAdapter over it with an animated transition. On error it shows the fallback layout and
 * moves strposition to the next URL index, wrapping to 0.
 */
package com.app.fragment;

import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.main.ItemClickListener;
import com.app.lxkd6.adapter.AppListAdapter;
import com.app.lxkd6.base.BaseAdapter;
import com.app.main.MapListTypeToken;
import com.app.main.MapTypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import json.DataException;
import json.JsonParser;
import util.ResponseCallback;

/**
 * Handles the first-page load. Success shows the list and builds a new adapter; failure shows the
 * fallback layout and steps to the next entry of getUrls.
 */
public final class AppList1LoadCallback extends ResponseCallback {
    /**
     * Every view and state change reaches the fragment through this holder's outer field.
     */
    public final AppList1Fragment.FirstPageCallback owner;

    @Override
    public final void onSuccess(int id, Object msg) {
        String listpagestr = (String)msg;
        try {
            AppList1Fragment fragment = owner.outer;
            fragment.binding.srl.finishRefresh(true);
            fragment.binding.layout.setVisibility(View.INVISIBLE);
            fragment.binding.rv.setVisibility(View.VISIBLE);
            JsonParser parser = new JsonParser();
            // The raw text becomes a map, and setMap keeps the whole response on the fragment, not
            // only the list.
            HashMap<String, Object> map = ((HashMap<String, Object>)parser.fromJson(listpagestr, new MapTypeToken().type));
            AppList1Fragment.setMap(fragment, map);
            JsonParser parser2 = new JsonParser();
            // The value under the decoded key is turned back into JSON and parsed again with
            // MapListTypeToken, which gives a typed list of string-keyed maps.
            String json = parser2.toJson(AppList1Fragment.getMap(fragment).get(xorHexToString("6d323e2f")));
            JsonParser parser3 = new JsonParser();
            ArrayList<HashMap<String, Object>> list = ((ArrayList<HashMap<String, Object>>)parser3.fromJson(json, new MapListTypeToken().type));
            AppList1Fragment.setList(fragment, list);
            // Rows are appended without clearing listmap first, so whatever it already held stays
            // ahead of the new rows.
            AppList1Fragment.getListmap(fragment).addAll(AppList1Fragment.getList(fragment));
        } catch (DataException | NullPointerException e) {
            // A parse failure or missing entry is only logged; the code below still builds the
            // adapter over listmap as it stands.
            e.printStackTrace();
        }
        // The transition starts before setAdapter so that the adapter swap is animated over 400
        // ms.
        TransitionManager.beginDelayedTransition(
            owner.outer.binding.rv, 
            new AutoTransition().setDuration(400)
        );
        AppList1Fragment fragment = owner.outer;
        BaseAdapter adapter = new AppListAdapter(AppList1Fragment.getListmap(fragment));
        adapter.setOnItemClickListener(new ItemClickListener(this, 1));
        fragment.binding.rv.setAdapter(adapter);
    }

    @Override
    public final void onError(Exception e) {
        AppList1Fragment fragment = owner.outer;
        fragment.binding.srl.finishRefresh(false);
        fragment.binding.layout.setVisibility(View.VISIBLE);
        fragment.binding.rv.setVisibility(View.INVISIBLE);
        // Cycles through getUrls: with three URLs, index 2 becomes 3, which reaches the size and
        // wraps to 0. With an empty URL list the index is always reset to 0.
        AppList1Fragment.setStrposition(fragment, AppList1Fragment.getStrposition(fragment) + 1);
        if (AppList1Fragment.getStrposition(fragment) >= AppList1Fragment.getUrls(fragment).size()) {
            AppList1Fragment.setStrposition(fragment, 0);
        }
    }

    public AppList1LoadCallback(AppList1Fragment.FirstPageCallback fragment) {
        super(1);
        this.owner = fragment;
    }

    // Hex-decodes the input, then undoes a running XOR chain with a fixed seed and key.
    public static String xorHexToString(String hexString) {
        try {
            // An empty input makes bytes empty, so bytes[0] throws and the catch returns an empty
            // string. An odd length drops the last character. A non-hex character gives indexOf
            // -1, which sets at least that byte's upper four bits.
            int strLength = hexString.length() / 2;
            char[] hexChars = hexString.toCharArray();
            byte[] bytes = new byte[strLength];
            for (int i = 0; i < strLength; i++) {
                bytes[i] = (byte)((("0123456789abcdef".indexOf(hexChars[i * 2]) << 4) |
                        ("0123456789abcdef".indexOf(hexChars[i * 2 + 1]))));
            }
            bytes[0] = (byte) (bytes[0] ^ 0x19);
            for (int i = 1; i < bytes.length; i++) {
                // Each byte is combined with the already decoded byte before it, so the loop must
                // run from left to right.
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ 0x23);
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
