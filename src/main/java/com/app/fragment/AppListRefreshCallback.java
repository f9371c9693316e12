/*
 * Handles the response to a list's first-page load. On success it ends the pull-to-refresh, swaps
 * the placeholder for the list, parses the JSON body into the fragment's map, converts one entry
 * into a list of maps and appends it to the fragment's accumulated list. On error it posts a
 * LoadErrorRunnable. Both paths reach the fragment and its views through the FirstPageCallback
 * given to the constructor.
 */
package com.app.fragment;

import android.view.View;
import com.app.main.MapListTypeToken;
import com.app.main.MapTypeToken;
import util.ResponseCallback;
import json.DataException;
import json.JsonParser;

public final class AppListRefreshCallback extends ResponseCallback {
    public final AppListFragment.FirstPageCallback parentListener;
    public AppListRefreshCallback(AppListFragment.FirstPageCallback listener){
        super(1);
        this.parentListener = listener;
    }

    @Override
    public final void onSuccess(int code, Object object) {
        String json = (String) object;
        AppListFragment.FirstPageCallback listener = this.parentListener;
        try { // 解析
            // These view changes come before parsing, so the refresh indicator stops and the list
            // shows even if the JSON is malformed.
            listener.binding.srl.finishRefresh(true);
            listener.binding.layout.setVisibility(View.GONE); // 占位隐藏
            listener.binding.rv.setVisibility(View.VISIBLE); // 列表显示
            AppListFragment.setMap(listener.outer, new JsonParser().fromJson(json, new MapTypeToken().type));
            // Serializing the entry and parsing it again turns the untyped nested value into a
            // typed list of maps.
            AppListFragment.setList(listener.outer, new JsonParser().fromJson(new JsonParser().toJson(AppListFragment.getMap(listener.outer).get(decodeString("1b101c0d"))), new MapListTypeToken().type));
            // addAll appends, so the fragment's list keeps whatever it already held before this
            // load.
            AppListFragment.getListmap(listener.outer).addAll(AppListFragment.getList(listener.outer));
        } catch (DataException | NullPointerException e) {
            e.printStackTrace();
        }
        // --------------- runOnUiThread -------------------
        listener.outer.context.runOnUiThread(new app.callback.DeferredTask(0, this, listener.binding));
    }

    @Override
    public final void onError(Exception ex) {
        AppListFragment.FirstPageCallback listener = this.parentListener;
        // ---------------- runOnUiThread ----------------
        listener.outer.context.runOnUiThread(new com.app.main.LoadErrorRunnable(1, listener.binding));
    }

    // Decodes a hex string whose bytes are chained with XOR.
    public static String decode(String input) { return decodeString(input); }

    public static String decodeString(String input) {
        try {
            // Two hex characters make one byte, so an odd trailing character is ignored.
            int length = input.length() / 2;
            byte[] data = new byte[length];
            char[] chars = input.toCharArray();
            for (int i = 0; i < length; i++) {
                int highNibble = "0123456789abcdef".indexOf(chars[i * 2]);
                int lowNibble = "0123456789abcdef".indexOf(chars[i * 2 + 1]);
                data[i] = (byte) ((highNibble << 4) | lowNibble);
            }
            int key = 0x1;
            data[0] ^= 0x6f;
            for (int i = 1; i < length; i++) {
                // data[i-1] already holds its decoded value, so each byte is unmasked with the
                // previous plain byte and the key, and the loop must run left to right.
                data[i] ^= (data[i - 1] ^ key);
            }
            return new String(data, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
            // Empty input fails on data[0] with an out-of-bounds error and also lands here.
            return "";
        }
    }
}
