/*
 * Shows a game web page inside the activity through AgentWeb. initActivity styles the system bars,
 * builds the AgentWeb view inside binding.scroll and loads the address from an intent extra.
 * mWebChromeClient copies each page title into the toolbar. Back first walks the WebView's history
 * and finishes only when none is left. onDestroy destroys the WebView before the activity itself
 * goes away.
 */
package com.app.main;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.databinding.ActivityGameBrowserBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import util.AppUtils;

public class GameBrowserActivity extends BaseActivity<ActivityGameBrowserBinding> {

    public AgentWeb mAgentWeb;

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // Each title the page reports replaces the toolbar text, so it follows navigation
            // inside the page.
            binding.title.setText(title);
        }
    };

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.statusbar_gray);
        immersionBar.autoDarkModeEnable(true);
        immersionBar.statusBarDarkFont(false);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.back.setOnClickListener(v -> onBackPressed());
        AppUtils.setCardStyle(context, binding.cardOne, 18, 18, 0, 0);

        // The game page that GameFragment's list passed in
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.scroll, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.line))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(stringDecrypt("", 29)));
        // Turns off the overscroll effect at the web page's edges.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
    }

    @Override
    public void onBackPressed() {
        // Moving back in the page history first means back leaves the activity only from the first
        // loaded page.
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.getWebCreator().getWebView().goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super so its resources are released together with the
        // activity.
        mAgentWeb.getWebCreator().getWebView().destroy();
        super.onDestroy();
    }

    // Decodes an obfuscated string constant; yields "" when decoding fails
    public static String stringDecrypt(String str, int i) {
        try {
            String key = "";
            int len = str.length() / 2;
            char[] cs = str.toCharArray();
            byte[] bytes = new byte[len];
            for (int j = 0; j < len; j++) {
                bytes[j] = (byte) ((key.indexOf(cs[j * 2]) << 4) | key.indexOf(cs[(j * 2) + 1]));
            }
            int i2 = i ^ 0x4e;
            int lastOne = bytes[0] ^ 0x22;
            bytes[0] = (byte) lastOne;
            for (int j = 1; j < len; j++) {
                int next = (lastOne ^ bytes[j]) ^ i2;
                bytes[j] = (byte) next;
                lastOne = next;
            }
            return new String(bytes, key);
        } catch (Exception e) {
            e.printStackTrace();
            // Input shorter than two characters leaves bytes[0] out of range; that and any other
            // failure returns an empty string.
            return "";
        }
    }
}
