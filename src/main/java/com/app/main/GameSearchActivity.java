/*
 * Finds .apk files on the device's storage, lists them with a text filter and hands a clicked one
 * to the package installer. The scan button clears both lists and starts a thread with
 * ApkShareRunnable. scanApks walks the storage path depth-first and passes each .apk path through
 * runOnUiThread, so the lists are only changed in addFoundApk. listmap holds every file found, and
 * results holds the ones matching query, which is what the adapter shows. onSearchSubmit rebuilds
 * results from listmap, and each later find is checked against the saved query. Static methods
 * forward to the private handlers for the listener classes.
 */
package com.app.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import com.app.lxkd6.adapter.TaskAdapter;
import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ActivityGameSearchBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import util.AppUtils;

public class GameSearchActivity extends BaseActivity<ActivityGameSearchBinding> {

    // Every game package found on the storage, and the ones the search shows
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * The adapter is built on this very list, so it is cleared and refilled in place and never
     * replaced.
     */
    private ArrayList<HashMap<String, Object>> results = new ArrayList<>();
    /**
     * String.contains is true for an empty query, so before any search every package found is
     * shown.
     */
    private String query = "";
    private BaseAdapter adapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.statusbar_gray);
        immersionBar.autoDarkModeEnable(true);
        immersionBar.statusBarDarkFont(false);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.back.setOnClickListener(new ButtonClickListener2(2, this));
        binding.button.setOnClickListener(new SwitchClickListener(0, this));
        binding.searchView.setOnQueryTextListener(new PlayerCallback(0, this));
        AppUtils.setCardStyle(context, binding.cardOne, 18, 18, 0, 0);
        AppUtils.setCardStyle(context, binding.cardTwo, 24, 24, 24, 24);
        adapter = new TaskAdapter(results);
        adapter.setOnItemClickListener(new CallbackDispatcher(0, this));
        binding.rv.setAdapter(adapter);
    }

    // Scan button: looks for packages off the UI thread (ApkShareRunnable kind 0)
    private void onGameSearchClick(View view) {
        // Both lists are emptied before the new scan starts, so a rescan never shows the same file
        // twice.
        listmap.clear();
        results.clear();
        adapter.notifyDataSetChanged();
        new Thread(new ApkShareRunnable(this, 0)).start();
    }

    // Runs on the scan thread: each package found is handed to the UI thread (UpdateUiTask kind 1)
    private void scanApks() {
        scanDir(new File(AppUtils.getStoragePath()));
    }

    private void scanDir(File dir) {
        // listFiles returns null for a path that is not a readable directory; such a path is
        // skipped quietly.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scanDir(file);
            } else if (file.getName().endsWith(".apk")) {
                runOnUiThread(new UpdateUiTask(1, this, file.getAbsolutePath()));
            }
        }
    }

    private void addFoundApk(String path) {
        HashMap<String, Object> item = new HashMap<>();
        item.put(stringDecrypt("", 12), new File(path).getName());
        item.put(stringDecrypt("", 12), path);
        listmap.add(item);
        // A new find is shown only if it matches the current query, so a filter stays in effect
        // while a scan goes on. notifyItemInserted uses the index of the item just appended.
        if (new File(path).getName().contains(query)) {
            results.add(item);
            adapter.notifyItemInserted(results.size() - 1);
        }
    }

    private boolean onSearchSubmit(String text) {
        // The query is saved so files found after this search are filtered the same way in
        // addFoundApk.
        query = text;
        results.clear();
        for (HashMap<String, Object> item : listmap) {
            if (String.valueOf(item.get(stringDecrypt("", 12))).contains(text)) {
                results.add(item);
            }
        }
        adapter.notifyDataSetChanged();
        // Returns true to the caller to report the submit as handled.
        return true;
    }

    // A package of the list goes to the installer
    private void onResultItemClick(View view, HashMap<String, Object> item, int position) {
        try {
            File file = new File(String.valueOf(item.get(stringDecrypt("", 12))));
            // getUriForFile throws IllegalArgumentException when the authority or file path does
            // not match a configured FileProvider; the catch below logs it.
            Uri uri = FileProvider.getUriForFile(context, getPackageName() + stringDecrypt("", 12), file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // The read grant lets the installer open the content URI, which it could not read
            // otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Static forwarders so classes outside this one can reach the private scan, list and click
     * handlers.
     */
    public static void scanApks(GameSearchActivity activity) {
        activity.scanApks();
    }

    public static void addFoundApk(GameSearchActivity activity, String path) {
        activity.addFoundApk(path);
    }

    public static void onBackClick(GameSearchActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void onGameSearchClick(GameSearchActivity activity, View view) {
        activity.onGameSearchClick(view);
    }

    public static void onResultItemClick(GameSearchActivity activity, View view, HashMap item, int position) {
        activity.onResultItemClick(view, item, position);
    }

    public static boolean onSearchSubmit(GameSearchActivity activity, String text) {
        return activity.onSearchSubmit(text);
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
            byte key = (byte) (seed ^ 0x6a);
            byte last = (byte) (bytes[0] ^ 0x0d);
            bytes[0] = last;
            for (int index = 1; index < length; index++) {
                last = (byte) (last ^ bytes[index] ^ key);
                bytes[index] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            // Input shorter than two characters has no first byte, so it and any other failure
            // yield an empty string.
            return "";
        }
    }
}
