/*
 * Shows the details screen for one app: intent extras fill its name, text, size and image, and
 * another extra names a page that is fetched to fill an info text and an info image. Any download
 * started in the WebView goes to the Aria downloader, and then the download screen opens. The
 * download button may first require a file in the app's files directory, opening a task screen if
 * it is missing. Otherwise it shows a three-button dialog: download in the in-app browser, open
 * the link, or copy it. A related-apps list is picked at random from a JSON list passed in the
 * intent, and each entry reopens this activity with the same full list.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.lxkd6.adapter.AppListAdapter;
import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ActivityAppDetailsBinding;
import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import http.HttpGetRequest;
import json.JsonParser;
import util.ResponseCallback;
import util.AppUtils;

/**
 * Keeps no state across instances beyond the three fields. Each related-app tap starts a fresh
 * instance of this same class with new extras.
 */
public class AppDetailsActivity extends BaseActivity<ActivityAppDetailsBinding> {
    /**
     * Full related-app list parsed from the intent JSON. It is passed on unchanged to every
     * related screen opened from here.
     */
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * The distinct random picks from list, at most five, shown in rv. openRelatedApp reads it by
     * the adapter position.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Set to the URL of the most recent WebView download.
     */
    private String url;

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.colorGray50);
        immersionBar.autoDarkModeEnable(true);
        immersionBar.statusBarDarkFont(false);
        // Dark navigation icons are used for every uiMode value except exactly 33, because the
        // whole field is compared with no bit mask.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        binding.back.setOnClickListener(v -> goBack(v));

        AppUtils.setCardStyle(context, binding.cardOne, 18, 18, 0, 0);
        AppUtils.setCardStyle(context, binding.cardTwo, 24, 24, 24, 24);
        AppUtils.setCardStyle(context, binding.bottom, 24, 24, 0, 0);

        // Runs before the listeners are attached, so the header and the page request start before
        // the related list is built.
        initData();

        // Every download the WebView starts goes here instead of to the system.
        binding.webview.setDownloadListener((_url, _useragent, _contentDisposition, _mimetype, _contentLength) -> {
            this.url = _url;

            // A failure while closing the shared loading dialog is only printed, so the download
            // still starts.
            try {
                AppUtils.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Permission and occupied-path checks are skipped, so the target path is used as
            // built. The path joins the storage root, a resource string and the name currently
            // shown in binding.name.
            Aria.download(context)
                    .load(_url).ignoreCheckPermissions().ignoreFilePathOccupy()
                    .setExtendField(getIntent().getStringExtra(stringDecrypt("", 2)))
                    .setFilePath(
                            AppUtils.getStoragePath() +
                                    stringDecrypt("", 2) +
                                    getString(R.string.tv_appdetails_webview) +
                                    stringDecrypt("", 2) +
                                    binding.name.getText() +
                                    stringDecrypt("", 2))
                    .create();
            // Opens the download screen right after the task is created, without waiting for the
            // download to start.
            startActivity(new Intent(context, DownActivity.class));
        });
        binding.webview.setWebViewClient(new InAppWebViewClient());
        binding.download.setOnClickListener(this::showOptionsDialog);

        // If parsing yields null, the list.size() call below throws NullPointerException, which
        // the catch turns into hiding the hot section.
        list = (ArrayList<HashMap<String, Object>>) new JsonParser().fromJson(getIntent().getStringExtra(stringDecrypt("", 2)), new MapListTypeToken().getType());
        try {
            // Lists shorter than five yield a random ordering of all their entries. Longer lists
            // yield five distinct random positions.
            if (list.size() < 5) {
                int[] _ints = new int[list.size()];
                _ints[0] = 0;
                // 生成随机数
                for (int index = 0; index < list.size(); index++) {
                    int _tempRandomNumber = (int) ((Math.random() * list.size()));
                    // The draw is stored in _ints[index] unless the scan meets an equal earlier
                    // entry. The check below repeats the slot whenever _ints[index] equals an
                    // earlier slot, so finished slots are distinct. For example, a list of 3 might
                    // end as {2, 0, 1}.
                    for (int check = 0; check <= index && _ints[check] != _tempRandomNumber; check++) {
                        _ints[index] = _tempRandomNumber;
                    }
                    for (int check = 0; check < index; check++) {
                        if (_ints[check] == _ints[index]) { index--; break; } // a repeat is drawn again
                    }
                }
                for (int i = 0; i < list.size(); i++) {
                    // Builds a fresh map from the picked entry's values, so the adapter never
                    // holds the original maps.
                    HashMap<String, Object> item = new HashMap<>();
                    item.put(stringDecrypt("", 2), list.get(_ints[i]).get(stringDecrypt("", 2)));
                    item.put(stringDecrypt("", 2), list.get(_ints[i]).get(stringDecrypt("", 2)));
                    item.put(stringDecrypt("", 2), list.get(_ints[i]).get(stringDecrypt("", 2)));
                    item.put(stringDecrypt("", 2), list.get(_ints[i]).get(stringDecrypt("", 2)));
                    item.put(stringDecrypt("", 2), list.get(_ints[i]).get(stringDecrypt("", 2)));
                    listmap.add(item);
                }
            } else {
                int[] _ints = new int[5];
                _ints[0] = 0;
                // 生成随机数
                for (int index = 0; index < 5; index++) {
                    // Draws from the whole list range, while only five slots are filled.
                    int _tempRandomNumber = (int) ((Math.random() * list.size()));
                    for (int check = 0; check <= index && _ints[check] != _tempRandomNumber; check++) {
                        _ints[index] = _tempRandomNumber;
                    }
                    for (int check = 0; check < index; check++) {
                        if (_ints[check] == _ints[index]) { index--; break; } // a repeat is drawn again
                    }
                }
                for (int i = 0; i < 5; i++) {
                    HashMap<String, Object> item = new HashMap<>();
                    item.put(stringDecrypt("", 2), list.get(_ints[i]).get(stringDecrypt("", 2)));
                    item.put(stringDecrypt("", 2), list.get(_ints[i]).get(stringDecrypt("", 2)));
                    item.put(stringDecrypt("", 2), list.get(_ints[i]).get(stringDecrypt("", 2)));
                    item.put(stringDecrypt("", 2), list.get(_ints[i]).get(stringDecrypt("", 2)));
                    item.put(stringDecrypt("", 2), list.get(_ints[i]).get(stringDecrypt("", 2)));
                    listmap.add(item);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            // Also reached when a picked entry is null. listmap keeps whatever was added before
            // the failure, and the section is hidden.
            binding.hot.setVisibility(View.GONE);
        }
        BaseAdapter mAdapter = new AppListAdapter(listmap);
        // The raw item cast matches what openRelatedApp expects. The position is also passed
        // because openRelatedApp reads one value back from listmap.
        mAdapter.setOnItemClickListener((view, position, item) -> openRelatedApp(view, (HashMap) item, position));
        binding.rv.setAdapter(mAdapter);
    }

    private void initData() {
        binding.name.setText(getIntent().getStringExtra(stringDecrypt("", 2)));
        binding.content.setText(getIntent().getStringExtra(stringDecrypt("", 2)));
        binding.size.setText(getIntent().getStringExtra(stringDecrypt("", 2)));
        // Loads at the source's own size with immediate priority and a 300 ms cross-fade, so no
        // downscaling happens before the center crop.
        Glide.with(context).load(getIntent().getStringExtra(stringDecrypt("", 2))).centerCrop().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(binding.image);
        HttpGetRequest request = new HttpGetRequest();
        request.url = getIntent().getStringExtra(stringDecrypt("", 2));
        // Sends the WebView's default user agent, so the page is requested the way a browser would
        // request it.
        request.addHeader(stringDecrypt("", 2), 
         WebSettings.getDefaultUserAgent(context)); 
        // The tag 1 passed here is the value onSuccess receives back.
        request.build().enqueue(new ResponseCallback(1) {
            @SuppressLint("")
            @Override
            public final void onSuccess(int tag, final Object response) {
                String page = (String)response; 
                // Starts before any view change, so the info text and image updates that follow
                // are animated together.
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                boolean contains;
                try {
                    // Any failure while testing for the marker, such as a non-string response,
                    // ends the callback with no text or image set.
                    contains = page.contains(decodeString(""));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    if (contains) {
                        // Takes the section between two markers. Its first link is removed and the
                        // text trimmed, then the part after a further marker is rendered as
                        // compact HTML.
                        String data = AppUtils.between(page, decodeString(""), decodeString(""));
                        binding.info.setText(HtmlCompat.fromHtml(AppUtils.between(data.replace(com.bumptech.glide.manager.LinkFinder.firstLink(data), "").trim(), decodeString(""), ""), HtmlCompat.FROM_HTML_MODE_COMPACT));
                        // The first link is used for the image only if it contains a marker, and
                        // it is cut off before that marker. Otherwise the image comes from the
                        // FirstActivity.lanzou entry chosen by the int extra, defaulting to index
                        // 0.
                        if (com.bumptech.glide.manager.LinkFinder.firstLink(data).contains(decodeString(""))) {
                            Glide.with(AppDetailsActivity.this).load(AppUtils.between(com.bumptech.glide.manager.LinkFinder.firstLink(data), "", decodeString(""))).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(binding.infoImage);
                        } else {
                            Glide.with(AppDetailsActivity.this).load(FirstActivity.lanzou.get(getIntent().getIntExtra(decodeString(""), 0)).get(decodeString(""))).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(binding.infoImage);
                        }
                    } else {
                        Glide.with(AppDetailsActivity.this).load(FirstActivity.lanzou.get(getIntent().getIntExtra(decodeString(""), 0)).get(decodeString(""))).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(binding.infoImage);
                    }
                } catch (Exception e) {
                    // Errors while parsing or loading leave whatever was already set, possibly
                    // text without an image.
                    e.printStackTrace();
                }
            }

            // Decodes a hex string, each byte chained by XOR with the previous one
            public static String decodeString(String s) {
                try {
                    // Each pair of characters makes one byte, so an odd trailing character is
                    // ignored.
                    int length = s.length() / 2;
                    char[] chars = s.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int pos = index * 2;
                        // The first character's position in the lookup string gives the high four
                        // bits, and the second character's position is ORed in below.
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    byte key = (byte) 113;
                    // Only the first byte uses the fixed 0x78. Each later byte is XORed with the
                    // previous decoded byte and key 113, so the bytes must be decoded in order.
                    byte current = (byte) (bytes[0] ^ 0x78);
                    bytes[0] = current;
                    for (int index = 1; index < length; index++) {
                        current = (byte) (current ^ bytes[index] ^ key);
                        bytes[index] = current;
                    }
                    // Any exception, including an unknown charset name, returns an empty string
                    // instead of failing.
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            // A failed request changes nothing, and the header from the extras stays as it is.
            @Override
            public final void onError(final Exception e) {
                
            }
        });
    }

    // Loads every link in the page's own WebView
    private static final class InAppWebViewClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here keeps every navigation inside this
            // WebView, so any download it reaches still goes to the listener above.
            view.loadUrl(url);
            return true;
        }
    }

    private void goBack(View view) {
        // Goes through the normal back handling rather than calling finish directly.
        onBackPressed();
    }

    private void openBrowserDownload(AlertDialog dialog, View view) {
        dialog.dismiss();
        // Without the permission, this only asks for it, and the user must tap again once it is
        // granted.
        if (!AppUtils.hasPermission(context, stringDecrypt("", 2))) {
            MainActivity.getPermission(context);
        } else {
            Intent intent = new Intent();
            intent.putExtra(stringDecrypt("", 2), getIntent().getStringExtra(stringDecrypt("", 2)));
            intent.putExtra(stringDecrypt("", 2), getIntent().getStringExtra(stringDecrypt("", 2)));
            intent.putExtra(stringDecrypt("", 2), getIntent().getStringExtra(stringDecrypt("", 2)));
            // Forwards three of this screen's extras, so BrowserDownActivity works on the same
            // app.
            intent.setClass(context, BrowserDownActivity.class);
            startActivity(intent);
        }
    }

    private void openLink(AlertDialog dialog, View view) {
        dialog.dismiss();
        // Hands the link to whatever activity handles the action and data, often outside this app.
        Uri uri = Uri.parse(getIntent().getStringExtra(stringDecrypt("", 2)));
        Intent intent = new Intent();
        intent.setAction(stringDecrypt("", 2));
        intent.setData(uri);
        startActivity(intent);
    }

    private void copyLink(AlertDialog dialog, View view) {
        dialog.dismiss();
        // The same extra used by openLink is placed on the clipboard as plain text, followed by a
        // short confirmation toast.
        ClipboardManager manager = (ClipboardManager) context.getSystemService(stringDecrypt("", 2));
        ClipData clipData = ClipData.newPlainText(stringDecrypt("", 2), getIntent().getStringExtra(stringDecrypt("", 2)));
        manager.setPrimaryClip(clipData);
        Toast.makeText(context, 
         stringDecrypt("", 2), Toast.LENGTH_SHORT).show(); 
    }

    private void showOptionsDialog(View view) {
        // For one value of the lanzou entry's field, a regular file named by the config must exist
        // in the files directory. If it is missing, or the path is a directory, a TaskActivity
        // opens and no dialog is shown.
        if (stringDecrypt("", 2).equals(FirstActivity.lanzou.get(getIntent().getIntExtra(stringDecrypt("", 2), 0)).get(stringDecrypt("", 2)))) {
            File file = new File(context.getFilesDir() + stringDecrypt("", 2) + FirstActivity.config.get(stringDecrypt("", 2)));
            if ((file.exists() ? file.isFile() : false) == false) {
                startActivity(new Intent(context, TaskActivity.class));
                return;
            }
        }
        // Round-trips the config value through JSON so it can be read as a HashMap, whatever type
        // it was stored as.
        HashMap<String, Object> options = (HashMap<String, Object>) JsonParser.getInstance().fromJson(new JsonParser().toJson(FirstActivity.config.get(stringDecrypt("", 2))), new MapTypeToken().getType());
        // The null listeners are replaced in the show listener. Because of that, the dialog does
        // not close by itself on a click, and each handler dismisses it explicitly.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this)
                .setPositiveButton(stringDecrypt("", 2), null)
                .setNegativeButton(stringDecrypt("", 2), null)
                .setNeutralButton(stringDecrypt("", 2), null);
        AlertDialog dialog = builder.create();
        dialog.setTitle(String.valueOf(options.get(stringDecrypt("", 2))));
        dialog.setMessage(String.valueOf(options.get(stringDecrypt("", 2))));
        // The buttons are only fetched once the dialog is showing, since they may not exist
        // earlier.
        dialog.setOnShowListener(dialogInterface -> {
            Button pos = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button neg = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            Button neu = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            pos.setOnClickListener(v -> openBrowserDownload(dialog, v));
            neg.setOnClickListener(v -> openLink(dialog, v));
            neu.setOnClickListener(v -> copyLink(dialog, v));
        });
        dialog.show();
        // The window attributes are changed after show so the width is not reset. The division
        // happens first, so a 1080 px screen gives 108 * 9 = 972 px.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
        dialog.getWindow().setAttributes(layoutParams);
    }

    private void openRelatedApp(View _view, HashMap<String, Object> mitem, int _position) {
        Intent intent = new Intent(context, AppDetailsActivity.class);
        // Copies the item's fields into the extras that initData and initActivity read, so the new
        // screen is built the same way.
        intent.putExtra(stringDecrypt("", 2), String.valueOf(mitem.get(stringDecrypt("", 2))));
        intent.putExtra(stringDecrypt("", 2), String.valueOf(mitem.get(stringDecrypt("", 2))));
        intent.putExtra(stringDecrypt("", 2), String.valueOf(mitem.get(stringDecrypt("", 2))));
        intent.putExtra(stringDecrypt("", 2), stringDecrypt("", 2) + String.valueOf(mitem.get(stringDecrypt("", 2))));
        // Builds one extra from a part cut out of this screen's extra plus a value read from
        // listmap at the clicked position, not from mitem.
        intent.putExtra(stringDecrypt("", 2), stringDecrypt("", 2) + 
        AppUtils.between(getIntent().getStringExtra(stringDecrypt("", 2)), stringDecrypt("", 2), stringDecrypt("", 2)) + 
        stringDecrypt("", 2) + String.valueOf(listmap.get(_position).get(stringDecrypt("", 2))));
        // Passes the full list, not listmap, so the next screen draws its own random picks from
        // every entry.
        intent.putExtra(stringDecrypt("", 2), new JsonParser().toJson(list));
        startActivity(intent);
    }

    /**
     * The static forwarders let callers holding an activity reach the private handlers.
     */
    public static void goBack(AppDetailsActivity activity, View view) { activity.goBack(view); }
    public static void openBrowserDownload(AppDetailsActivity activity, AlertDialog dialog, View view) { activity.openBrowserDownload(dialog, view); }
    public static void openLink(AppDetailsActivity activity, AlertDialog dialog, View view) { activity.openLink(dialog, view); }
    public static void showOptionsDialog(AppDetailsActivity activity, View view) { activity.showOptionsDialog(view); }
    public static void openRelatedApp(AppDetailsActivity activity, View view, HashMap<String, Object> item, int position) { activity.openRelatedApp(view, item, position); }

    // Decodes a hex string, each byte chained by XOR with the previous one and the given key
    public static String stringDecrypt(String s, int i) {
        // Worked example with key 2: raw bytes 0x70, 0x10 give 0x70 ^ 0x65 = 0x15, then 0x15 ^
        // 0x10 ^ 0x02 = 0x07.
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // XOR with 0 leaves the key as i, truncated to one byte.
            byte key = (byte) (i ^ 0);
            byte current = (byte) (bytes[0] ^ 0x65);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ key);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure returns an empty string. Callers then use that empty value as a key,
            // text or path part without any check.
            return "";
        }
    }
}
