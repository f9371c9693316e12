package com.app.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class AppDetailsActivity$4 extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
