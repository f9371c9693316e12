/*
 * Handles the response for the next page of a folder listing. It parses the JSON text into a map,
 * takes the list stored under the key from decodeKey, appends it to the activity's list and
 * notifies the RecyclerView of the inserted range. Request errors are passed to the outer
 * NextPageCallback.
 */
package com.app.main;

import android.view.Gravity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import json.DataException;
import json.JsonParser;
import util.ResponseCallback;

public final class LanzouNextFileListCallback extends ResponseCallback {
    public final LanzouFolderActivity.NextPageCallback outer;

    /**
     * Hex-decodes a fixed string, XORs the first byte with one constant and each later byte with
     * the already decoded previous byte and a second constant, then reads the bytes as UTF-8; on
     * any exception it returns an empty string.
     */
    public static String decodeKey() {
        try {
            String hex = "700d0110";
            char[] chars = hex.toCharArray();
            byte[] bytes = new byte[chars.length / 2];
            // Each byte takes two hex digits; integer division would ignore an odd trailing digit.
            for (int i = 0; i < bytes.length; i++) {
                int high = Character.digit(chars[i * 2], 16);
                int low = Character.digit(chars[i * 2 + 1], 16);
                bytes[i] = (byte) ((high << 4) + low);
            }

            final byte xorByte = 0x04;
            final byte xorByte2 = 0x1c;
            bytes[0] = (byte) (bytes[0] ^ xorByte);
            for (int i = 1; i < bytes.length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ xorByte2);
            }

            return new String(bytes, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public LanzouNextFileListCallback(LanzouFolderActivity.NextPageCallback callback) {
        super(1);
        this.outer = callback;
    }

    @Override
    public final void onSuccess(int code, Object result) {
        String str = (String) result;
        LanzouFolderActivity activity = this.outer.outer;
        try {
            // Load-more is marked successful before parsing, so if parsing fails the catch marks
            // it failed afterwards.
            activity.binding.srl.finishLoadMore(true);
            LanzouFolderActivity.setMap1(activity,
                    (HashMap)new JsonParser().fromJson(str, new MapTypeToken().type));
            // The nested value is serialized back to JSON and parsed again with a list-of-maps
            // type, which yields the ArrayList that is appended below.
            LanzouFolderActivity.setListmap1(activity, (ArrayList)new JsonParser().fromJson(
                    new JsonParser().toJson((LanzouFolderActivity.getMap1(activity)).get(decodeKey())),
                    new MapListTypeToken().type
                ));
            TransitionManager.beginDelayedTransition(activity.binding.rv, new Slide(Gravity.BOTTOM).setDuration(400L));
            LanzouFolderActivity.getListmap(activity).addAll(LanzouFolderActivity.getListmap1(activity));
            RecyclerView.Adapter adapter = activity.binding.rv.getAdapter();
            Objects.requireNonNull(adapter);
            // The start index is the new size minus the page size, which is the old size; with 20
            // existing items and 10 new ones, the range starts at 20 and covers 10.
            adapter.notifyItemRangeInserted(
                    (LanzouFolderActivity.getListmap(activity).size()-LanzouFolderActivity.getListmap1(activity).size()),
                    LanzouFolderActivity.getListmap1(activity).size()
                );
        } catch (DataException | NullPointerException e) {
            // Only DataException and NullPointerException are caught here, including the one
            // requireNonNull throws for a missing adapter.
            e.printStackTrace();
            this.outer.outer.binding.srl.finishLoadMore(false);
        }
    }

    @Override
    public final void onError(Exception e) {
        this.outer.onError(e);
    }
}
