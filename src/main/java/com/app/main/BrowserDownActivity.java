/*
 * Shows a web page in an AgentWeb view like BrowserActivity, but starts each download at once with
 * no dialog. initActivity styles the system bars, sets the title and URL from intent extras,
 * installs a download listener that queues an Aria task and opens DownActivity, and fills a switch
 * list from parallel titles and values arrays. Listener classes reach the private handlers through
 * the static dispatch methods, and back walks the web history before finishing.
 */
package com.app.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.app.lxkd6.adapter.SwitchListAdapter;
import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ActivityBrowserBinding;
import com.arialyy.aria.core.Aria;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import util.AppUtils;


public class BrowserDownActivity extends BaseActivity<ActivityBrowserBinding> {

    /**
     * Assigned in initActivity; onBackPressed reads it without a null check, so it must be set
     * before any back press.
     */
    public AgentWeb mAgentWeb;

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(final WebView webView, String url, Bitmap favicon) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
        }
    };

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void showSwitchList(View view) {
        binding.switchLayout.setVisibility(View.VISIBLE);
        AppUtils.animateSwitch(binding.getRoot(), binding.iconCard, binding.switchCard);
    }

    private void hideSwitchList(View view) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        AppUtils.animateSwitch(binding.getRoot(), binding.switchCard, binding.iconCard);
    }

    /**
     * Hides the list exactly as hideSwitchList does, then compares map[0] and map[1] with a value
     * from the clicked item's map; a missing key gives null and the comparison is false.
     */
    private void onSwitchItemClick(String[] map, View view, HashMap hashMap, int i) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        AppUtils.animateSwitch(binding.getRoot(), binding.switchCard, binding.iconCard);
        if (map[0].equals(hashMap.get(stringDecrypt("", 37)))) {

        }

        if (map[1].equals(hashMap.get(stringDecrypt("", 37)))) {

        }
    }

    /**
     * Same pair-to-byte scheme as BrowserActivity.stringDecrypt, with 84 for the first byte and i
     * ^ 103 as the chaining mask; any exception returns an empty string.
     */
    public static String stringDecrypt(String str, int i) {

        try {
            String key = "";
            int len = str.length() / 2;
            char[] cs = str.toCharArray();
            byte[] bytes = new byte[len];
            for (int j = 0; j < len; j++) {
                bytes[j] = (byte) ((key.indexOf(cs[j * 2]) << 4) | key.indexOf(cs[(j * 2) + 1]));
            }
            // With i = 37 the mask is 37 ^ 103 = 66, so output byte j is input byte j ^ output
            // byte j-1 ^ 66.
            int i2 = i ^ 103;
            int lastOne = bytes[0] ^ 84;
            bytes[0] = (byte) lastOne;
            for (int j = 1; j < len; j++) {
                int next = (lastOne ^ bytes[j]) ^ i2;
                bytes[j] = (byte) next;
                lastOne = next;
            }
            return new String(bytes, key);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Entry points used by the click listener classes.
    public static void dispatchShowSwitchList(BrowserDownActivity activity, View view) {
        activity.showSwitchList(view);
    }

    public static void dispatchBackClick(BrowserDownActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void dispatchSwitchItemClick(BrowserDownActivity activity, String[] map, View view, HashMap hashMap, int i) {
        activity.onSwitchItemClick(map, view, hashMap, i);
    }

    public static void dispatchHideSwitchList(BrowserDownActivity activity, View view) {
        activity.hideSwitchList(view);
    }

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.main);
        immersionBar.autoDarkModeEnable(true);
        immersionBar.statusBarDarkFont(false);
        // Dark navigation icons are requested unless uiMode equals exactly 33.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.back.setOnClickListener(new ViewClickHandler(0, this));
        AppUtils.setCardStyle(context, binding.cardOne, 18, 18, 0, 0);
        AppUtils.setCardStyle(context, binding.cardTwo, 24, 24, 24, 24);
        binding.title.setText(getIntent().getStringExtra(stringDecrypt("", 37)));


        // The web view fills binding.scroll (-1 is MATCH_PARENT both ways) and loads the URL from
        // an intent extra.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.scroll, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.line))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(stringDecrypt("", 37)));
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // No confirmation step: the file name at the end of the save path comes from an intent
        // extra as given, not from URLUtil.guessFileName, so contentDisposition and mimeType do
        // not shape the name. The path joins the storage path, the app name and that extra with
        // decoded strings between them.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            Aria.download(context)
                    .load(url)     //读取下载地址
                    .ignoreCheckPermissions()  //忽略权限检测
                    .ignoreFilePathOccupy()  //不检查保存路径是否被占用
                    .setExtendField(getIntent().getStringExtra(stringDecrypt("", 37)))
                    .setFilePath(AppUtils.getStoragePath() + stringDecrypt("", 37) + getString(R.string.app_name) + stringDecrypt("", 37) + getIntent().getStringExtra(stringDecrypt("", 37)))  //设置文件保存的完整路径
                    .create();   //启动下载
            // Opens as soon as create() returns, so the user sees DownActivity right after the
            // task is queued.
            startActivity(new Intent(context, DownActivity.class));
        });
        String[] titles = {
                stringDecrypt("", 37),
                stringDecrypt("", 37),
                stringDecrypt("", 37)
        };
        String[] values = {
                "",
                "",
                "",
        };
        ArrayList<HashMap<String, Object>> maps = new ArrayList<>();
        // values is indexed with the same i as titles, so it needs at least three entries or
        // values[i] throws.
        for (int i = 0; i < titles.length; i++) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put(stringDecrypt("", 37), titles[i]);
            hashMap.put(stringDecrypt("", 37), values[i]);
            maps.add(hashMap);
        }
        BaseAdapter baseAdapter = new SwitchListAdapter(maps);
        baseAdapter.setOnItemClickListener(new ViewEventListener(0, this, titles));

        binding.switchRv.setAdapter(baseAdapter);
        binding.switchLayout.setOnClickListener(new ClickDispatcher2(0, this));
        binding.iconCard.setOnClickListener(new ViewClickListener(1, this));
        initData();
    }

    private void initData() {

    }

    //支持未处理的手机返回
    @Override
    public void onBackPressed() {
        // Goes back through the WebView's history first; the activity finishes only when there is
        // no earlier page.
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.getWebCreator().getWebView().goBack();
        } else {
            finish();
        }
    }

}
