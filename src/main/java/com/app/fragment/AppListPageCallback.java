/*
 * Handles the reply to a load-more request of AppListFragment. A successful page is parsed into a
 * map stored through setMap1, and its array under a decoded key becomes listmap1. Those rows are
 * then appended to the shared listmap, and only that new range is announced to the adapter already
 * on rv, under a slide-from-bottom transition. A failed request moves pg back one page, and both
 * paths end the load-more indicator.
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

public final class AppListPageCallback extends ResponseCallback {
    public final AppListFragment.NextPageCallback owner;
    
    @Override
    public final void onSuccess(int pos, Object  obj) {
        String  strpagelist = (String)  obj;
        try {
            FragmentAppListBinding binding = owner.binding;
            AppListFragment fragment = owner.outer;
            // The indicator is reported as successful before parsing starts; the catch below
            // reports it again as failed if anything in the try block throws.
            binding.srl.finishLoadMore(true);
            JsonParser parser = new JsonParser();
            HashMap<String, Object> mappage = ((HashMap<String, Object>) parser.fromJson(
                    strpagelist,
                    new MapTypeToken().type));
            AppListFragment.setMap1(fragment, mappage);
            JsonParser parser2 = new JsonParser();
            // A round trip through toJson and fromJson with MapListTypeToken turns the loosely
            // typed value into a list of string-keyed maps.
            String json = parser2.toJson(AppListFragment.getMap1(fragment).get(decodeConstantString()));
            JsonParser parser3  = new JsonParser();
            ArrayList<HashMap<String, Object>> listmap1 = ( (ArrayList<HashMap<String, Object>>) parser3.fromJson(
                    json, new MapListTypeToken().type));
            AppListFragment.setListmap1(fragment, listmap1);
            TransitionManager.beginDelayedTransition(
                binding.rv,
                new Slide(Gravity.BOTTOM).setDuration(400)
            );
            AppListFragment.getListmap(fragment).addAll(AppListFragment.getListmap1(fragment));
            // The first inserted position is the new size minus the page size. For example, 15
            // rows plus a page of 5 give 20, so the insertion starts at 15 with a count of 5, and
            // existing rows are not rebound.
            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(
                    AppListFragment.getListmap(fragment).size() - AppListFragment.getListmap1(fragment).size(),
                    AppListFragment.getListmap1(fragment).size());
        } catch (DataException | NullPointerException e) {
            // This path is also taken when rv has no adapter, since requireNonNull throws
            // NullPointerException.
            e.printStackTrace();
            owner.binding.srl.finishLoadMore(false);
        }
    }
    
    @Override
    public final void onError(Exception e) {
        // The page number is kept as a string, so it is parsed, decremented and written back; for
        // example, "4" becomes "3". A non-numeric pg throws NumberFormatException out of this
        // method.
        AppListFragment.setPg(owner.outer, String.valueOf(Integer.parseInt(AppListFragment.getPg(owner.outer)) - 1));
        owner.binding.srl.finishLoadMore(false);
    }
    
    public AppListPageCallback(AppListFragment.NextPageCallback fragment) {
        super(1);
        owner = fragment;
    }
    
    // Hex-decodes the constant, then undoes a running XOR chain with a fixed seed and key.
    public static String decodeConstantString() {
        try {
            String hexString = "51767a6b";
            char[] hexChars = hexString.toCharArray();
            byte[] bytes = new byte[4];
            for (int i = 0; i < 4; i++) {
                bytes[i] = (byte) ((("0123456789abcdef".indexOf(hexChars[i * 2]) << 4) |
                        ("0123456789abcdef".indexOf(hexChars[i * 2 + 1]))));
            }
            bytes[0] = (byte) (bytes[0] ^ 0x25);
            for (int i = 1; i < bytes.length; i++) {
                // Each step uses the byte decoded just before it, so ascending order is required.
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ 0x67);
            }
            
            return new String(bytes, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
