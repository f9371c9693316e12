/*
 * Shows one row per video entry, with a name, fixed content text, a formatted size and a
 * thumbnail. Each bind submits a ThumbnailRunnable to a cached thread pool and then fills the text
 * fields on the calling thread. fetchThumbnail builds a bitmap with AppUtils.getVideoThumbnail and
 * posts a ThumbnailUiTask through the Activity's runOnUiThread, and applyThumbnail puts a bitmap
 * on the image view. The public static loadThumbnail and showThumbnail give code outside this
 * class access to those two private methods.
 */
package com.app.lxkd6.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ItemVideoSniffBinding;
import com.app.main.ThumbnailUiTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import tasks.ThumbnailRunnable;

import util.AppUtils;

public class VideoSniffAdapter extends BaseAdapter<HashMap<String, Object>> {
    public VideoSniffAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemVideoSniffBinding.class;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemVideoSniffBinding binding = (ItemVideoSniffBinding) viewBinding;
        // A new cached pool is created on every bind, so the runnable runs on a worker thread
        // while the text below is being set.
        Executors.newCachedThreadPool().execute(new ThumbnailRunnable(this, item, binding, 0));
        binding.name.setText(String.valueOf(item.get(stringDecrypt("", 106))));
        binding.content.setText(stringDecrypt("", 106));
        // The size string goes through a replace, is parsed as a double, rounded to a long and
        // formatted; for example, 1536.6 rounds to 1537. A value that is not numeric after the
        // replace throws NumberFormatException out of onBindView.
        binding.size.setText(AppUtils.formatSize(Math.round(Double.parseDouble(String.valueOf(item.get(stringDecrypt("", 106))).replace(stringDecrypt("", 106), stringDecrypt("", 106))))));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Every position reports its own view type, but onCreateView ignores it and always returns
        // ItemVideoSniffBinding.
        return position;
    }

    // Decodes a string constant: two table indices per byte, then an XOR chain keyed by the seed.
    public static String stringDecrypt(String password, int seed) {
        try {
            int length = password.length() >> 1;
            char[] chars = password.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int firstIndex = "".indexOf(chars[i * 2]);
                int secondIndex = "".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) ((firstIndex << 4) | (secondIndex));
            }
            // With seed 106 the key is 106 ^ 13 = 103.
            byte key = (byte) (seed ^ 13);
            bytes[0] = (byte) (bytes[0] ^ 72);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ key);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException. Posting through
     * runOnUiThread means the image view is only touched on the UI thread.
     */
    private void fetchThumbnail(HashMap item, ItemVideoSniffBinding binding) {
        Bitmap bitmap = AppUtils.getVideoThumbnail(String.valueOf(item.get(stringDecrypt("", 106))));
        ((Activity) context).runOnUiThread(new ThumbnailUiTask(1, binding, bitmap));
    }

    private static void applyThumbnail(ItemVideoSniffBinding binding, Bitmap bitmap) {
        binding.image.setImageBitmap(bitmap);
    }

    // Entry points used by the background task and the UI-thread task.
    public static void loadThumbnail(VideoSniffAdapter adapter, HashMap item, ItemVideoSniffBinding binding) {
        adapter.fetchThumbnail(item, binding);
    }

    public static void showThumbnail(ItemVideoSniffBinding binding, Bitmap bitmap) {
        applyThumbnail(binding, bitmap);
    }
}
