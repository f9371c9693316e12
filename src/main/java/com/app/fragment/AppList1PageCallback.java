/*
 * Handles the reply to a load-more request of AppList1Fragment. On success it ends the load-more
 * indicator and parses the page into a map stored through setMap1. It then extracts the array
 * under a decoded key into listmap1, appends those rows to the shared listmap, and tells the
 * existing adapter that only the appended range changed, under a slide-from-bottom transition. On
 * error it moves the page counter pg back by one. The first-page load has to have set an adapter
 * on rv first.
 */
package com.app.fragment;

import android.view.Gravity;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.lxkd6.databinding.FragmentAppListBinding;
import com.app.main.MapListTypeToken;
import com.app.main.MapTypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import json.DataException;
import json.JsonParser;
import util.ResponseCallback;

public final class AppList1PageCallback extends ResponseCallback {
    public final AppList1Fragment.NextPageCallback owner;
    
    @Override
    public final void onSuccess(int position, Object  result) {
        String  strpagelist = (String)  result;
        try {
            FragmentAppListBinding binding = owner.binding;
            AppList1Fragment fragment = owner.outer;
            // The indicator is marked finished before parsing; if the try block later fails, the
            // catch marks it again as failed.
            binding.srl.finishLoadMore(true);
            JsonParser parser = new JsonParser();
            HashMap<String, Object> mappage = ((HashMap<String, Object>) parser.fromJson(
                    strpagelist,
                    new MapTypeToken().type));
            AppList1Fragment.setMap1(fragment, mappage);
            JsonParser parser2 = new JsonParser();
            // The value makes a round trip through toJson and fromJson so that MapListTypeToken
            // yields a typed list of maps.
            String json = parser2.toJson(AppList1Fragment.getMap1(fragment).get(decodeConstantString()));
            JsonParser parser3 = new JsonParser();
            ArrayList<HashMap<String, Object>> listmap1 = ( (ArrayList<HashMap<String, Object>>) parser3.fromJson(
                    json,

                    new MapListTypeToken().type));
            AppList1Fragment.setListmap1(fragment, listmap1);
            TransitionManager.beginDelayedTransition(
                binding.rv,
                new Slide(Gravity.BOTTOM).setDuration(400)
            );
            AppList1Fragment.getListmap(fragment).addAll(AppList1Fragment.getListmap1(fragment));
            // The start index is the size after appending minus the page size. For example, 20
            // existing rows plus a page of 10 give size 30, so the range starts at 20 with a count
            // of 10. Earlier rows keep their place instead of the whole list being rebound.
            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted (AppList1Fragment.getListmap(fragment).size()-AppList1Fragment.getListmap1(fragment).size()
                ,AppList1Fragment.getListmap1(fragment).size());
        } catch (DataException | NullPointerException e) {
            // This path is also taken when rv has no adapter, because requireNonNull then throws
            // NullPointerException.
            e.printStackTrace();
            owner.binding.srl.finishLoadMore(false);
        }
    }
    
    @Override
    public final void onError(Exception e) {
        // pg is a decimal string, so it is parsed, lowered by one and stored back; for example,
        // "3" becomes "2". A non-numeric value makes parseInt throw, and that exception is not
        // caught here.
        AppList1Fragment.setPg(owner.outer, String.valueOf(Integer.parseInt(AppList1Fragment.getPg(owner.outer)) - 1));
        owner.binding.srl.finishLoadMore(false);
    }
    
    public AppList1PageCallback(AppList1Fragment.NextPageCallback callback) {
        super(1);
        owner = callback;
    }
    
    // Hex-decodes the constant, then undoes a running XOR chain with a fixed seed and key.
    public static String decodeConstantString() {
        try {
            String hexString = "330c0011";
            char[] hexChars = hexString.toCharArray();
            byte[] bytes = new byte[4];
            for (int i = 0; i < 4; i++) {
                bytes[i] = (byte) ((("0123456789abcdef".indexOf(hexChars[i * 2]) << 4) |
                        ("0123456789abcdef".indexOf(hexChars[i * 2 + 1]))));
            }
            bytes[0] = (byte) (bytes[0] ^ 0x47);
            for (int i = 1; i < bytes.length; i++) {
                // Each byte depends on the decoded byte before it, so the loop must run in
                // ascending order.
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ 0x1d);
            }
            
            return new String(bytes, "UTF-8");
            
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
