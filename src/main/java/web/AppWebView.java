package web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import json.JsonParser;
import source.PageState;

/**
 * An off-screen WebView that hands the HTML of every page it finishes loading to its page
 * listeners (the page's scripts have run by then); a page that fails to load gives "".
 */
public class AppWebView extends WebView {
    private final List<PageListener> pageListeners = new ArrayList<>();
    /**
     * Set by an error during the current load and cleared when the next page starts. A failed page
     * then delivers "" instead of HTML.
     */
    private boolean failed;

    /** Gets the HTML of each page the view loads. */
    public interface PageListener {
        boolean test(String html);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public AppWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                failed = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                failed = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (failed) {
                    deliver("");
                    return;
                }
                // The script result arrives JSON-encoded, as a quoted and escaped string, and
                // fromJson unquotes it. A "null" result gives "".
                evaluateJavascript("document.documentElement.outerHTML",
                        value -> deliver(value == null || "null".equals(value) ? "" : JsonParser.getInstance().fromJson(value, String.class)));
            }
        });
    }

    /** Makes listener the only page listener. */
    public void setHtmlCallback(PageListener listener) {
        // Drops every listener added earlier, including those from addPageListener and loadPage.
        pageListeners.clear();
        pageListeners.add(listener);
    }

    public void addPageListener(PageListener listener) {
        pageListeners.add(listener);
    }

    /** Loads the current page again. */
    public void load() {
        reload();
    }

    /**
     * Listeners are added, never removed, so every later page also reaches this one.
     */
    public void loadPage(PageListener listener, PageState state) {
        addPageListener(listener);
        load();
    }

    private void deliver(String html) {
        // Iterates a copy, so a listener may add or replace listeners while being called. The
        // boolean each returns is ignored.
        for (PageListener listener : new ArrayList<>(pageListeners)) {
            listener.test(html);
        }
    }
}
