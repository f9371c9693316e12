/*
 * Turns the response of a first-source search into the rows of rv. The JSON body becomes the
 * activity's map, and one entry of it is read again as a list of maps that replaces listmap. Then
 * a new AppListAdapter over listmap is set on rv with a slide-in transition. Both success and
 * error dismiss the shared loading dialog.
 */
package com.app.main;

import android.view.Gravity;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.lxkd6.adapter.AppListAdapter;
import com.app.lxkd6.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import json.DataException;
import json.JsonParser;
import util.AppUtils;
import util.ResponseCallback;

/**
 * Handles a search in the app store of the config: the rows go into the activity's listmap and
 * into rv, and a row click is ItemClickListener kind 0.
 */
public final class ResultHandler extends ResponseCallback {
    public final SearchAppActivity.SearchRequest owner;

    public ResultHandler(SearchAppActivity.SearchRequest owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final void onSuccess(int statusCode, Object result) {
        String response = (String) result;
        // Dismissed before parsing, so the dialog also closes when parsing fails below.
        AppUtils.loadingDialog.dismiss();
        SearchAppActivity activity = owner.outer;
        try {
            HashMap map = JsonParser.getInstance().fromJson(response, new MapTypeToken().type);
            SearchAppActivity.setMap(activity, map);
            // The entry is written back to JSON so the parser can read it again with the typed
            // list-of-maps token.
            String listJson = JsonParser.getInstance().toJson(SearchAppActivity.getMap(activity).get(decryptString("")));
            ArrayList list = JsonParser.getInstance().fromJson(listJson, new MapListTypeToken().type);
            SearchAppActivity.setListmap(activity, list);
        } catch (DataException | NullPointerException e) {
            e.printStackTrace();
        }
        TransitionManager.beginDelayedTransition(activity.binding.rv, new Slide(Gravity.BOTTOM).setDuration(400L));
        // Built after setListmap, so the adapter holds the new list object rather than the one
        // that was replaced.
        BaseAdapter adapter = new AppListAdapter(SearchAppActivity.getListmap(activity));
        adapter.setOnItemClickListener(new ItemClickListener(this, 0));
        activity.binding.rv.setAdapter(adapter);
    }

    @Override
    public final void onError(Exception exception) {
        AppUtils.loadingDialog.dismiss();
    }

    // Decodes a hex string, then undoes a chained XOR over its bytes
    public static String decryptString(String hexString) {
        try {
            // Two characters make one byte, so a trailing odd character is ignored.
            int byteCount = hexString.length() / 2;
            char[] chars = hexString.toCharArray();
            byte[] bytes = new byte[byteCount];
            for (int i = 0; i < byteCount; ++i) {
                int index = i * 2;
                // Each character's position in the lookup string gives four bits: the first of a
                // pair gives the high half, the second the low half.
                int high = "".indexOf(chars[index]) << 4;
                int low = "".indexOf(chars[index + 1]);
                bytes[i] = (byte) (high | low);
            }
            // Each output byte also depends on the one decoded before it. For example, bytes 0x10,
            // 0x20 give 0x10^0x49 = 0x59, then 0x59^0x20^0x1b = 0x62.
            byte previous = (byte) (bytes[0] ^ 0x49);
            bytes[0] = previous;
            for (int m = 1; m < byteCount; m++) {
                previous = (byte) (previous ^ bytes[m] ^ 0x1b);
                bytes[m] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
