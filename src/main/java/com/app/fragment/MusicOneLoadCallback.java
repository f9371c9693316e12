/*
 * Handles a song response: it parses the JSON body into a map, descends through two nested map
 * entries, and hands the innermost map to MusicOneFragment.startPlayback. Parse errors and null
 * dereferences are caught and printed, with no other reaction. onError only dismisses the shared
 * loading dialog.
 */
package com.app.fragment;

import com.app.main.MapTypeToken;
import java.util.HashMap;
import json.DataException;
import json.JsonParser;
import util.AppUtils;
import util.ResponseCallback;

public final class MusicOneLoadCallback extends ResponseCallback {
    public final MusicOneFragment.SongListCallback parentListener;
    public MusicOneLoadCallback(MusicOneFragment.SongListCallback listener){
        super(1);
        this.parentListener = listener;
    }

    @Override
    public final void onSuccess(int code, Object object) {
        String json = (String) object;
        MusicOneFragment.SongListCallback listener = this.parentListener;
        try {
            HashMap<String, Object> data = new JsonParser().fromJson(json, new MapTypeToken().type);
            // Serializing each nested value and parsing it again turns the untyped object into a
            // string-keyed map of the same shape as the outer one.
            HashMap<String, Object> data1 = new JsonParser().fromJson(new JsonParser().toJson(data.get(decodeString("18061616"))), new MapTypeToken().type);
            HashMap<String, Object> data2 = new JsonParser().fromJson(new JsonParser().toJson(data1.get(decodeString("0f1f020a0d040b0a"))), new MapTypeToken().type);

            MusicOneFragment.startPlayback(listener.outer, data2);

        } catch (DataException | NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onError(Exception ex) {
        // The success path in this class never touches the loading dialog; only this error path
        // dismisses it here.
        AppUtils.loadingDialog.dismiss();
    }

    // Decodes a hex string whose bytes are chained with XOR.
    public static String decodeString(String input) {
        try {
            int length = input.length() / 2;
            byte[] data = new byte[length];
            char[] chars = input.toCharArray();
            for (int i = 0; i < length; i++) {
                // Only lowercase hex digits are found, and an uppercase or non-hex character gives
                // -1 here.
                int highNibble = "0123456789abcdef".indexOf(chars[i * 2]);
                int lowNibble = "0123456789abcdef".indexOf(chars[i * 2 + 1]);
                data[i] = (byte) ((highNibble << 4) | lowNibble);
            }
            int key = 0x3;
            // The first byte has no predecessor, so it is unmasked with a fixed value alone, and
            // the key is used only from the second byte on.
            data[0] ^= 0x7c;
            for (int i = 1; i < length; i++) {
                data[i] ^= (data[i - 1] ^ key);
            }
            return new String(data, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }
}
