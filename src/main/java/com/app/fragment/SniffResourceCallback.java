/*
 * Receives the result for one resource URL seen by the web view and passes it to the UI thread.
 * onSuccess casts the data to a String array and posts a SniffResultRunnable carrying this
 * callback, the array and the URL on the fragment's activity. onError ignores failures.
 */
package com.app.fragment;

import android.annotation.SuppressLint;
import util.ResponseCallback;

public final class SniffResourceCallback extends ResponseCallback {
   public final SniffWebViewClient webClient;
   public final String url;

   public SniffResourceCallback(SniffWebViewClient client, String resourceUrl) {
      super(0);
      this.webClient = client;
      this.url = resourceUrl;
   }

   @SuppressLint({"", "NotifyDataSetChanged"})
   @Override
   public final void onSuccess(int code, Object data) {
      // The data must be a String array. Any other type throws ClassCastException here on the
      // calling thread.
      String[] results = (String[])data;
      // The fragment's context is used as the activity, so the result is handled on the main
      // thread.
      this.webClient.fragment.context.runOnUiThread(new app.callback.SniffResultRunnable(this, results, this.url));
   }

   @Override
   public final void onError(Exception e) {
   }
   
   // Decodes an obfuscated string; returns "" on any failure
   public static String decryptString(String input) {
        // Turns character pairs into bytes, then undoes a chained XOR. The first byte is XORed
        // with one constant, and each later byte with the already-decoded previous byte and a
        // fixed key. Any exception is printed, and the method falls through to return "".
        try {
            byte[] bytes = hexStringToByteArray(input);
            byte key = (byte) 0x0D;
            bytes[0] ^= 0x62;
            for (int i = 1; i < bytes.length; i++) {
                bytes[i] ^= bytes[i - 1] ^ key;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Maps each character pair through hexChars, high nibble first. With an odd length, the last
     * character is dropped.
     */
    private static byte[] hexStringToByteArray(String hexString) {
        String hexChars = "";
        int stringLength = hexString.length() / 2;
        char[] chars = hexString.toCharArray();
        byte[] result = new byte[stringLength];
        for (int i = 0; i < stringLength; i++) {
            int index = i * 2;
            result[i] = (byte) ((hexChars.indexOf(chars[index]) << 4) | hexChars.indexOf(chars[index + 1]));
        }
        return result;
    }
}
