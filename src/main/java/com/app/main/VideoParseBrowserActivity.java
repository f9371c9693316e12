/*
 * Shows a site in an AgentWeb browser and can send the page on screen to a video parser. Back
 * steps through web history before closing, and onDestroy tears the WebView down. parsePage sets
 * up the shared VideoParser instance and starts it. It supplies timeouts, the device's default
 * user agent, a ParseCallback, and a target built from the first movies_api entry plus the current
 * page URL. ParseCallback dismisses the loading dialog either way, and on success shows the result
 * in a dialog nine tenths of the screen wide.
 */
package com.app.main;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.databinding.ActivityVideoParseBrowserBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import parse.VideoParser;
import parse.VideoInfo;
import task.ParseTimer;
import util.AppUtils;

public class VideoParseBrowserActivity extends BaseActivity<ActivityVideoParseBrowserBinding> {

    /**
     * Created in initActivity; onBackPressed, onDestroy and parsePage all use it without a null
     * check.
     */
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
            // The toolbar follows the page title, and ParseCallback later reuses it as the dialog
            // title.
            binding.toolbar.setTitle(title);
        }
    };

    /**
     * The parser's answer for the page on screen: on success a dialog offers to play the video
     * (PlayDialogClickListener), open it elsewhere (VideoShareClickListener) or copy its link
     * (ShareDialogClickListener kind 1).
     */
    public static class ParseCallback implements VideoParser.ParseCallback {
        public final VideoParseBrowserActivity outer;

        public ParseCallback(VideoParseBrowserActivity outer) {
            this.outer = outer;
        }

        @Override
        public void onSuccess(VideoInfo videoInfo) {
            AppUtils.loadingDialog.dismiss();
            // The buttons get null listeners here; the show listener set below receives the dialog
            // and videoInfo.
            AlertDialog dialog = new MaterialAlertDialogBuilder(outer.context)
                    .setPositiveButton(stringDecrypt(""), null)
                    .setNegativeButton(stringDecrypt(""), null)
                    .setNeutralButton(stringDecrypt(""), null)
                    .create();
            dialog.setTitle(outer.binding.toolbar.getTitle());
            // The message is the parsed video URL.
            dialog.setMessage(videoInfo.getUrl());
            dialog.setOnShowListener(new VideoInfoDialogShowListener(this, dialog, videoInfo));
            dialog.show();
            // Resized only after show, once the dialog window exists. For example, 1085 px wide
            // gives 1085 / 10 * 9 = 108 * 9 = 972 px, because the division truncates first.
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = outer.getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dialog.getWindow().setAttributes(layoutParams);
        }

        @Override
        public void onError() {
            AppUtils.loadingDialog.dismiss();
            // A failed parse only shows a toast; the page stays as it is.
            Toast.makeText(outer.context, decryptString(""), Toast.LENGTH_SHORT).show();
        }

        // Decodes an obfuscated string constant
        public static String stringDecrypt(String encoded) {
            try {
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int offset = index * 2;
                    int high = "".indexOf(chars[offset]) << 4;
                    bytes[index] = (byte) ("".indexOf(chars[offset + 1]) | high);
                }
                // Same scheme as decryptString below, but with its own pair of constants. A string
                // encoded for one therefore does not decode with the other.
                byte value = (byte) (bytes[0] ^ 0x45);
                bytes[0] = value;
                for (int index = 1; index < length; index++) {
                    value = (byte) (value ^ bytes[index] ^ 0x12);
                    bytes[index] = value;
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        // Decodes an obfuscated string constant
        public static String decryptString(String encoded) {
            try {
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int offset = index * 2;
                    int high = "".indexOf(chars[offset]) << 4;
                    bytes[index] = (byte) ("".indexOf(chars[offset + 1]) | high);
                }
                byte value = (byte) (bytes[0] ^ 0x57);
                bytes[0] = value;
                for (int index = 1; index < length; index++) {
                    value = (byte) (value ^ bytes[index] ^ 0x2c);
                    bytes[index] = value;
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.statusbar_gray);
        immersionBar.autoDarkModeEnable(true);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        // The toolbar's navigation icon acts as the back button.
        binding.toolbar.setNavigationOnClickListener(new ClickDispatchListener(4, this));
        binding.fab.setOnClickListener(new ActivityClickListener(this, 2));

        // The site chosen in VideoParseActivity's list
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.line))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(stringDecrypt("", 53)));
        // Turns off the overscroll glow at the page edges.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
    }

    // Parses the page on screen with the first parse API of the config
    private void parsePage(View view) {
        AppUtils.showLoading(context);
        // Created lazily and kept in a static field, so every later parse reuses the parser built
        // with the first activity passed in.
        if (VideoParser.instance == null) {
            VideoParser.instance = new VideoParser(this);
        }
        VideoParser parser = VideoParser.instance;
        // Values are in milliseconds: 50 s overall and 15 s for loading.
        parser.timeout = 50000L;
        parser.loadTimeout = 15000L;
        // The user agent is a static field, so it applies to every parse.
        VideoParser.userAgent = WebSettings.getDefaultUserAgent(context);
        // Each call overwrites the callback, timer and target, so a new parse replaces the
        // previous request's settings.
        parser.callback = new ParseCallback(this);
        parser.timer = new ParseTimer();
        // The target is the first parse API's base followed directly by the URL currently shown in
        // the WebView.
        parser.target = String.valueOf(FirstActivity.movies_api.get(0).get(stringDecrypt("", 53)))
                + mAgentWeb.getWebCreator().getWebView().getUrl();
        parser.show();
    }

    @Override
    public void onBackPressed() {
        // Steps back in web history while there is any; closes the screen only at the first page.
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.getWebCreator().getWebView().goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        mAgentWeb.getWebCreator().getWebView().destroy();
        super.onDestroy();
    }

    /**
     * Static bridges for the listener classes: one goes back, the other starts a parse.
     */
    public static void onViewClick(VideoParseBrowserActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void handleViewClick(VideoParseBrowserActivity activity, View view) {
        activity.parsePage(view);
    }

    // Decodes an obfuscated string constant
    public static String stringDecrypt(String encoded, int seed) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int offset = index * 2;
                int high = "".indexOf(chars[offset]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[offset + 1]) | high);
            }
            // For example, seed 53 (0x35) gives 0x35 ^ 0x3c = 0x09 as the chain key.
            byte key = (byte) (seed ^ 0x3c);
            byte value = (byte) (bytes[0] ^ 0x17);
            bytes[0] = value;
            for (int index = 1; index < length; index++) {
                value = (byte) (value ^ bytes[index] ^ key);
                bytes[index] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
