/*
 * Watches a web view as it loads. Each resource request starts a MultiTask for its URL on a new
 * cached thread pool. Each page start clears the fragment's three lists, empties the matching
 * SearchActivity fragments and resets the labels of tabs 1 to 3. The fragment must be attached to
 * a SearchActivity, or the casts in onPageStarted fail.
 */
package com.app.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.app.main.SearchActivity;
import com.google.android.material.tabs.TabLayout;
import com.just.agentweb.WebViewClient;

import java.util.Objects;
import java.util.concurrent.Executors;

public final class SniffWebViewClient extends WebViewClient {
   public final SniffWebFragment fragment;

   public SniffWebViewClient(SniffWebFragment sniffFragment) {
      this.fragment = sniffFragment;
   }

   @Override
   public final void onLoadResource(WebView view, String url) {
      // Each resource URL is handled off the UI thread, on a pool created for that call.
      app.callback.MultiTask task = new app.callback.MultiTask(0, this, url);
      Executors.newCachedThreadPool().execute(task);
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
   }

   @Override
   public final void onPageStarted(WebView view, String url, Bitmap favicon) {
      SniffWebFragment sniffFragment = this.fragment;
      // Each media kind is reset in the same order: the fragment's list, then the activity's
      // result fragment, then its tab (image 1, video 2, audio 3).
      SniffWebFragment.getImageList(sniffFragment).clear();
      ((SearchActivity)sniffFragment.requireActivity()).sniffImageFragment.removeDataAll();
      TabLayout.Tab imageTab = ((SearchActivity)sniffFragment.requireActivity()).getBinding().tabs.getTabAt(1);
      // Throws if the tab layout has no tab at this index.
      Objects.requireNonNull(imageTab);
      imageTab.setText(decryptString(""));
      SniffWebFragment.getVideoList(sniffFragment).clear();
      ((SearchActivity)sniffFragment.requireActivity()).sniffVideoFragment.removeDataAll();
      TabLayout.Tab videoTab = ((SearchActivity)sniffFragment.requireActivity()).getBinding().tabs.getTabAt(2);
      Objects.requireNonNull(videoTab);
      videoTab.setText(decryptString(""));
      SniffWebFragment.getAudioList(sniffFragment).clear();
      ((SearchActivity)sniffFragment.requireActivity()).sniffAudioFragment.removeDataAll();
      TabLayout.Tab audioTab = ((SearchActivity)sniffFragment.requireActivity()).getBinding().tabs.getTabAt(3);
      Objects.requireNonNull(audioTab);
      audioTab.setText(decryptString(""));
   }
   
   // Decodes an obfuscated string; returns "" on any failure
   public static String decryptString(String input) {
        try {
            byte[] bytes = hexStringToByteArray(input);
            byte key = (byte) 0x7D;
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
