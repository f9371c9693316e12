/*
 * Chrome client for the scanning web view that passes each received title on to the base class.
 */
package com.app.fragment;

import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

public final class SniffWebChromeClient extends WebChromeClient {
   @Override
   public final void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);
   }
}
