/*
 * Handles the reply to a search request sent from ShortVideoActivity. On success it closes the
 * shared loading dialog, then either starts one worker thread per item found in the reply, or
 * hides the result panel and shows a toast. The marker strings it looks for come from
 * stringDecrypt, which turns character pairs into bytes and reverses a running XOR.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import util.AppUtils;
import util.ResponseCallback;

public final class SearchResultCallback extends ResponseCallback {

  public final ShortVideoActivity owner;

  public SearchResultCallback(final ShortVideoActivity owner) {
    super(1);
    this.owner = owner;
  }

  @SuppressLint("SimpleDateFormat")
  @Override
  public final void onSuccess(final int statusCode, final Object result) {
    String response = (String) result;
    ShortVideoActivity activity = owner;
    AppUtils.loadingDialog.dismiss();
    try {
      // Any failure in this block, such as a non-String result or a null response, goes to the
      // catch below, which hides the panel and shows a toast just as a reply without the marker
      // does.
      if (response.contains(
          stringDecrypt(""))) {
        // The text between the start marker and the end marker is split on a separator. Each piece
        // gets its own thread running RunnableTask with this callback, so the pieces are handled
        // concurrently and in no fixed order.
        for (String key :
            AppUtils.between(response, stringDecrypt(""), "").split(stringDecrypt(""))) {
          Thread thread = new Thread(new RunnableTask(0, this, key));
          thread.start();
        }
      } else {
        TransitionManager.beginDelayedTransition(
            activity.binding.getRoot(), new AutoTransition());
        activity.binding.linear.setVisibility(View.INVISIBLE);
        Toast.makeText(
                activity.context,
                stringDecrypt(""),
                Toast.LENGTH_SHORT)
            .show();
      }
    } catch (Exception exception) {
      exception.printStackTrace();
      TransitionManager.beginDelayedTransition(
          activity.binding.getRoot(), new AutoTransition());
      activity.binding.linear.setVisibility(View.INVISIBLE);
      Toast.makeText(
              activity.context,
              stringDecrypt(""),
              Toast.LENGTH_SHORT)
          .show();
    }
  }

  public static String decodeHexXor(String hex) { return stringDecrypt(hex); }

  // Decodes a hex string and undoes the chained XOR applied to its bytes.
  public static String stringDecrypt(String input) {
    try {
      int mLen = input.length() / 2;
      char[] chars = input.toCharArray();
      byte[] bytes = new byte[mLen];
      for (int mI = 0; mI < mLen; mI++) {
        int pos = mI * 2;
        // Each pair of characters becomes one byte: the first character's position in the lookup
        // string gives the high four bits and the second's gives the low four bits, and an odd
        // trailing character is ignored.
        bytes[mI] = (byte) ("".indexOf(chars[pos]) << 4 | "".indexOf(chars[pos + 1]));
      }
      byte secretKey = (byte) 4;
      // The first byte is XORed with 0x50 alone, and each later byte with key 4 and the previous
      // decoded byte; for example, bytes 0x41,0x42 give 0x11 and then 0x42^0x11^0x04=0x57.
      byte r = (byte) (bytes[0] ^ 0x50);
      bytes[0] = r;
      for (int h = 1; h < mLen; h++) {
        r = (byte) (bytes[h] ^ r ^ secretKey);
        bytes[h] = r;
      }
      return new String(bytes, "");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  @Override
  public final void onError(final Exception exception) {
    // Only the loading dialog is closed; the user sees no message when the request fails.
    AppUtils.loadingDialog.dismiss();
  }
}
