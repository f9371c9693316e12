/*
 * Handles the response to a new app search. It parses the JSON into the activity's map, replaces
 * the activity's list with one entry of that map, and shows it in a fresh adapter with a slide-in
 * transition. The load-more callback later appends to this same list, so each new search resets
 * what load-more builds on.
 */
package com.app.main;

import android.view.Gravity;

import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.app.lxkd6.adapter.AppListAdapter;
import com.app.lxkd6.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import json.JsonParser;
import util.AppUtils;
import util.ResponseCallback;

public final class SearchAppSuccessCallback extends ResponseCallback {
  public final SearchAppActivity.SearchRequest owner;

  @Override
  public final void onSuccess(int statusCode, Object result) {
    String response = (String) result;
    // The loading dialog closes before parsing, and nothing here catches a parse failure.
    AppUtils.loadingDialog.dismiss();
    SearchAppActivity activity = owner.outer;
    HashMap map = (HashMap) new JsonParser().fromJson(response, new MapTypeToken().type);
    SearchAppActivity.setMap(activity, map);
    JsonParser parser = new JsonParser();
    String listMapJson = parser.toJson(SearchAppActivity.getMap(activity).get(decryptString("14141801")));
    Object list = parser.fromJson(listMapJson, new MapListTypeToken().type);
    // This replaces the list rather than appending, unlike the load-more path.
    SearchAppActivity.setListmap(activity, (ArrayList) list);
    // Rows slide in from the bottom over 400 ms.
    Transition transition = new Slide(Gravity.BOTTOM).setDuration(400L);
    TransitionManager.beginDelayedTransition(activity.binding.rv, transition);
    BaseAdapter adapter = new AppListAdapter(SearchAppActivity.getListmap(activity));
    // Row clicks are handled with the request's target and this callback.
    adapter.setOnItemClickListener(new SearchResultClickListener(owner.target, this));
    activity.binding.rv.setAdapter(adapter);
  }

  public SearchAppSuccessCallback(SearchAppActivity.SearchRequest owner) {
    super(1);
    this.owner = owner;
  }

  // Decodes a hex string, then undoes a chained XOR over its bytes
  public static String decryptString(String hexString) {
    try {
      int length = hexString.length();
      int byteCount = length / 2;
      char[] chars = hexString.toCharArray();
      byte[] bytes = new byte[byteCount];
      byte xorKey = 125;
      // Each pair of lowercase hex digits becomes one byte, for example "1f" gives (1 << 4) | 15 =
      // 31. With an odd length, the last character is ignored.
      for (int i = 0; i < byteCount; ++i) {
        int index = i * 2;
        char first = chars[index];
        int high = "0123456789abcdef".indexOf(first) << 4;
        char second = chars[index + 1];
        int low = "0123456789abcdef".indexOf(second);
        int octet = high | low;
        bytes[i] = (byte) octet;
      }
      int constant = 9;
      // Only the first byte is XORed with the key. Each later byte is XORed with the byte decoded
      // just before it and with 9, for example a previous byte of 0x41 and a raw byte of 0x0b give
      // 0x41 ^ 0x0b ^ 0x09 = 0x43.
      byte previous = (byte) (bytes[0] ^ xorKey);
      bytes[0] = previous;
      int m = 1;
      while (m < byteCount) {
        previous = (byte) (previous ^ bytes[m] ^ constant);
        bytes[m] = previous;
        ++m;
      }
      return new String(bytes, "UTF-8");
    } catch (Exception e) {
      Exception exception = e;
      exception.printStackTrace();
      // Any failure, such as bad UTF-8 handling, is printed and yields an empty string.
      return "";
    }
  }

  @Override
  public final void onError(Exception exception) {
    // On failure the list and the adapter stay as they were; only the loading dialog is closed.
    AppUtils.loadingDialog.dismiss();
  }

}
