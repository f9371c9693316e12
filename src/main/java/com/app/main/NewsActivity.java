package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.databinding.ActivityNewsBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import util.AppUtils;

/**
 * Shows a web page in AgentWeb with the page title in the header. Downloads the page asks for go
 * to a dialog instead.
 */
public class NewsActivity extends BaseActivity<ActivityNewsBinding> {

    public AgentWeb mAgentWeb;

    // The link of the last download the page asked for
    private String link;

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
            // The header follows the title of whatever page is loaded.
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
        binding.back.setOnClickListener(new DialogClickListener(0, this));
        binding.iconCard.setOnClickListener(new MenuClickListener(3, this));
        AppUtils.setCardStyle(context, binding.cardOne, 18, 18, 0, 0);
        AppUtils.setCardStyle(context, binding.cardTwo, 24, 24, 24, 24);

        // The web view is added to the scroll container and loads the start page immediately.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.line))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(stringDecrypt("", 66));
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // A link the page wants to download is offered to a browser or to the clipboard
        mAgentWeb.getWebCreator().getWebView().setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> showLinkDialog(url));
    }

    private void showLinkDialog(String url) {
        // The link is stored before the dialog opens, so the button handlers read the URL this
        // dialog shows.
        link = url;
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(stringDecrypt("", 66), null)
                .setNegativeButton(stringDecrypt("", 66), null)
                .create();
        dialog.setTitle(stringDecrypt("", 66));
        dialog.setMessage(url);
        dialog.show();
        // getButton returns null until the dialog is shown, so the listeners are attached after
        // show. These replace the default dismiss, so each handler dismisses the dialog itself.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogClickListener3(0, this, dialog));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DialogClickListener2(this, dialog, 1));
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Nine tenths of the screen width. The division comes first, so 1085 px gives 1085 / 10 *
        // 9 = 972.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
        dialog.getWindow().setAttributes(layoutParams);
    }

    private void openBrowser(AlertDialog dialog, View view) {
        dialog.dismiss();
        // If nothing can open the link, the exception is caught and only the dialog closes.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCopyLinkClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 66), link));
        Toast.makeText(context, stringDecrypt("", 66), Toast.LENGTH_SHORT).show();
    }

    private void openDownloads(View view) {
        startActivity(new Intent(context, DownActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Back goes through the page history first and leaves the screen only when there is none.
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.getWebCreator().getWebView().goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy.
        mAgentWeb.getWebCreator().getWebView().destroy();
        super.onDestroy();
    }

    public static void onBackClick(NewsActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void openDownloads(NewsActivity activity, View view) {
        activity.openDownloads(view);
    }

    public static void onCopyLinkClick(NewsActivity activity, AlertDialog dialog, View view) {
        activity.onCopyLinkClick(dialog, view);
    }

    public static void openBrowser(NewsActivity activity, AlertDialog dialog, View view) {
        activity.openBrowser(dialog, view);
    }

    // Decodes an obfuscated string constant; yields "" when decoding fails
    public static String stringDecrypt(String encoded, int seed) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // With seed 66 the mask is 66 ^ 0x19 = 91.
            byte key = (byte) (seed ^ 0x19);
            byte current = (byte) (bytes[0] ^ 0x63);
            bytes[0] = current;
            // current carries the last decoded byte, so each byte is unmasked with the one before
            // it.
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ key);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
