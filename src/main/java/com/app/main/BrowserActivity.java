/*
 * Shows a web page in an AgentWeb view and turns each download the page triggers into a
 * three-button dialog. initActivity styles the system bars, sets the title and starting URL from
 * intent extras, installs the download listener and fills a switch list from parallel titles and
 * values arrays. The dialog buttons start an Aria download and open DownActivity, hand the URL to
 * another app through an intent, or go to DialogActionClickListener. Listener classes reach the
 * private handlers through the static dispatch methods, and back walks the web history before the
 * activity finishes.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.lxkd6.adapter.SwitchListAdapter;
import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ActivityBrowserBinding;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import util.AppUtils;


public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {

    /**
     * Assigned in initActivity; onBackPressed reads it without a null check, so initActivity must
     * have run before any back press.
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

    /**
     * Dismisses the dialog first, then creates the Aria task: the extend field comes from an
     * intent extra, and the save path joins AppUtils.getStoragePath(), the app name and the
     * cleaned file name with decoded strings between them. DownActivity is opened right after
     * create().
     */
    private void startDownload(AlertDialog dialog, String url, String contentDisposition, String mimeType, View view) {
        dialog.dismiss();
        Aria.download(context).load(url).ignoreCheckPermissions().ignoreFilePathOccupy()
                .setExtendField(getIntent().getStringExtra(stringDecrypt("", 124)))
                .setFilePath(AppUtils.getStoragePath() + stringDecrypt("", 124)
                        + getString(R.string.app_name) + stringDecrypt("", 124)
                        + downloadFileName(URLUtil.guessFileName(url, contentDisposition, mimeType))).create();
        startActivity(new Intent(context, DownActivity.class));
    }

    /**
     * Percent-decodes the guessed name and keeps only its last path part, so "a%2F..%2Fb.pdf"
     * becomes "a/../b.pdf" and then "b.pdf", and "x+y.pdf" becomes "x y.pdf". A malformed escape
     * such as "%zz" makes decode throw, and "", "." or ".." cannot name a file; both cases fall
     * back to the last path part of the undecoded name, so "%zz" stays "%zz".
     */
    private static String downloadFileName(String guessedName) {
        String name;
        try {
            name = new File(URLDecoder.decode(guessedName)).getName();
        } catch (IllegalArgumentException e) {
            name = "";
        }
        if (name.isEmpty() || name.equals(".") || name.equals("..")) {
            return new File(guessedName).getName();
        }
        return name;
    }

    /**
     * Any exception from parsing or startActivity, such as no app handling the intent, is printed
     * and swallowed; the dialog is already closed by then.
     */
    private void openInBrowser(AlertDialog dialog, String url, View view) {
        dialog.dismiss();
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 124));
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void copyToClipboard(AlertDialog dialog, String text, View view) {
        dialog.dismiss();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(stringDecrypt("", 124));
        ClipData clipData = ClipData.newPlainText(stringDecrypt("", 124), text);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(context, stringDecrypt("", 124), Toast.LENGTH_SHORT).show();
    }

    // Buttons are bound after showing so that a click does not dismiss the dialog by itself.
    private void bindDialogButtons(AlertDialog dialog, String url, String contentDisposition, String mimeType, DialogInterface dialogInterface) {
        View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        View negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        View neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        // A view click listener replaces the dialog's own button handling, so each handler must
        // call dismiss() itself.
        positiveButton.setOnClickListener(view -> startDownload(dialog, url, contentDisposition, mimeType, view));
        negativeButton.setOnClickListener(view -> openInBrowser(dialog, url, view));
        neutralButton.setOnClickListener(new DialogActionClickListener(this, dialog, url, 0));
    }

    private void showDownloadDialog(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(stringDecrypt("", 124), null)
                .setNegativeButton(stringDecrypt("", 124), null)
                .setNeutralButton(stringDecrypt("", 124), null).create();
        dialog.setTitle(stringDecrypt("", 124));
        dialog.setMessage(stringDecrypt("", 124));
        dialog.setOnShowListener(dialogInterface -> bindDialogButtons(dialog, url, contentDisposition, mimeType, dialogInterface));
        dialog.show();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Ninety percent of the screen width, with the division done first: 1080 px gives 1080 /
        // 10 * 9 = 972, and 1085 px also gives 972 because 108.5 truncates to 108.
        attributes.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * showSwitchList and hideSwitchList pass the two cards to animateSwitch in opposite order;
     * INVISIBLE rather than GONE keeps switchLayout's place in the layout.
     */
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
     * from the clicked item's map; a missing key gives null, so equals is false.
     */
    private void onSwitchItemClick(String[] map, View view, HashMap hashMap, int i) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        AppUtils.animateSwitch(binding.getRoot(), binding.switchCard, binding.iconCard);
        if (map[0].equals(hashMap.get(stringDecrypt("", 124)))) {

        }

        if (map[1].equals(hashMap.get(stringDecrypt("", 124)))) {

        }
    }

    /**
     * Each pair of characters becomes one byte, with each character's position in key giving the
     * high and low four bits; an odd trailing character is ignored. The first byte is XORed with
     * 90 and every later byte with the previous output byte and i ^ 31, so each output depends on
     * the whole prefix. Any exception returns an empty string instead of propagating.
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
            // With i = 124 the mask is 124 ^ 31 = 99, so output byte j is input byte j ^ output
            // byte j-1 ^ 99.
            int i2 = i ^ 31;
            int lastOne = bytes[0] ^ 90;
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
    public static void dispatchBackClick(BrowserActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void dispatchShowSwitchList(BrowserActivity activity, View view) {
        activity.showSwitchList(view);
    }

    public static void dispatchCopyToClipboard(BrowserActivity activity, AlertDialog dialog, String text, View view) {
        activity.copyToClipboard(dialog, text, view);
    }

    public static void dispatchHideSwitchList(BrowserActivity activity, View view) {
        activity.hideSwitchList(view);
    }

    public static void dispatchSwitchItemClick(BrowserActivity activity, String[] map, View view, HashMap hashMap, int i) {
        activity.onSwitchItemClick(map, view, hashMap, i);
    }

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.main);
        immersionBar.autoDarkModeEnable(true);
        immersionBar.statusBarDarkFont(false);
        // Dark navigation icons are requested unless uiMode equals exactly 33; any other flag
        // combination counts as different.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.back.setOnClickListener(new SwitchLayoutClickListener2(1, this));
        AppUtils.setCardStyle(context, binding.cardOne, 18, 18, 0, 0);
        AppUtils.setCardStyle(context, binding.cardTwo, 24, 24, 24, 24);
        binding.title.setText(getIntent().getStringExtra(stringDecrypt("", 124)));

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
                .go(getIntent().getStringExtra(stringDecrypt("", 124)));
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        mAgentWeb.getWebCreator().getWebView().setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
                showDownloadDialog(url, userAgent, contentDisposition, mimeType, contentLength));
        String[] titles = {
                stringDecrypt("", 124),
                stringDecrypt("", 124),
                stringDecrypt("", 124)
        };
        String[] values = {
                "",
                "",
                "",
        };
        ArrayList<HashMap<String, Object>> maps = new ArrayList<>();
        // values is indexed with the same i as titles, so it needs at least as many entries, three
        // here, or values[i] throws.
        for (int i = 0; i < titles.length; i++) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put(stringDecrypt("", 124), titles[i]);
            hashMap.put(stringDecrypt("", 124), values[i]);
            maps.add(hashMap);
        }
        BaseAdapter baseAdapter = new SwitchListAdapter(maps);
        baseAdapter.setOnItemClickListener(new BrowserItemListener(this, titles));

        binding.switchRv.setAdapter(baseAdapter);
        binding.switchLayout.setOnClickListener(new BrowserClickListener(0, this));
        binding.iconCard.setOnClickListener(new ClickDispatchListener(1, this));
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
