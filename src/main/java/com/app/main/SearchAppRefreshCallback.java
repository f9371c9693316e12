package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;
import json.DataException;
import json.JsonParser;
import util.AppUtils;
import util.ResponseCallback;

/**
 * Appends a further page of results to listmap and then asks the UI to refresh.
 */
public final class SearchAppRefreshCallback extends ResponseCallback {
  public final SearchAppActivity.MoreRequest owner;

  @Override
  public final void onSuccess(int statusCode, Object result) {
    String response = (String) result;
    try {
      // Inside the try, so a null dialog here is caught like a parse failure and nothing is
      // announced.
      AppUtils.loadingDialog.dismiss();
      SearchAppActivity activity = owner.outer;
      HashMap map = (HashMap) new JsonParser().fromJson(response, new MapTypeToken().type);
      SearchAppActivity.setMap(activity, map);
      JsonParser parser = new JsonParser();
      Object dataValue = SearchAppActivity.getMap(activity).get(decryptString("27040819"));
      String dataJson = parser.toJson(dataValue);
      Object list = parser.fromJson(dataJson, new MapListTypeToken().type);
      SearchAppActivity.setList(activity, (ArrayList) list);
      ArrayList listmap = SearchAppActivity.getListmap(activity);
      ArrayList currentList = SearchAppActivity.getList(activity);
      // The new page is added to the end of the existing listmap. A null listmap or page throws a
      // NullPointerException, which is caught, so nothing is appended.
      listmap.addAll(currentList);
    } catch (DataException e) {
      e.printStackTrace();
      return;
    } catch (NullPointerException e) {
      e.printStackTrace();
      return;
    }
    // Runs only when the page was appended: both catches return, so no rows are announced that
    // were not added. Other exception types skip it too.
    SearchAppActivity activity = owner.outer;
    Runnable refreshTask = new RefreshRunnable(this);
    activity.runOnUiThread(refreshTask);
  }

  public SearchAppRefreshCallback(SearchAppActivity.MoreRequest owner) {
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
      byte keyByte = (byte) 83;
      for (int i = 0; i < byteCount; ++i) {
        int index = i * 2;
        char first = chars[index];
        int high = "0123456789abcdef".indexOf(first) << 4;
        char second = chars[index + 1];
        int low = "0123456789abcdef".indexOf(second);
        int octet = high | low;
        bytes[i] = (byte) octet;
      }
      int seed = 21;
      byte first = bytes[0];
      byte previous = (byte) ((byte) (first ^ keyByte));
      bytes[0] = previous;
      int m = 1;
      while (m < byteCount) {
        // Same chaining with key 83 and 21, e.g. input 01 02 gives 01^53 = 52, then 52^02^15 = 45.
        previous = (byte) (previous ^ bytes[m] ^ seed);
        bytes[m] = previous;
        ++m;
      }
      return new String(bytes, "UTF-8");
    } catch (Exception e) {
      Exception exception = e;
      exception.printStackTrace();
      return "";
    }
  }

  @Override
  public final void onError(Exception exception) {
    SearchAppActivity activity = owner.outer;
    // the page failed, so the next load-more asks for it again
    SearchAppActivity.setPage(activity, SearchAppActivity.getPage(activity) - 1);
    // Failure work is posted to the UI thread instead of touching the dialog here.
    Runnable dismissTask = new DismissDialogRunnable();
    activity.runOnUiThread(dismissTask);
  }

}
