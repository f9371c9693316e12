/*
 * Fills ItemShortVideoBinding rows with a file's name, a formatted size and a preview. Two
 * separate checks on a string entry choose the preview path. One path loads the image through
 * Glide and hides the play card. The other extracts a video thumbnail on a worker thread, shows
 * the play card, and posts the bitmap back to the UI thread through setImage. Because the checks
 * are independent ifs, when a value matches both, both loads start and the second branch's text
 * and visibility are the ones that remain.
 */
package com.app.lxkd6.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import androidx.viewbinding.ViewBinding;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ItemShortVideoBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import util.AppUtils;

public class ShortVideoAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * 构造方法
     *
     * @param data 数据
     */
    public ShortVideoAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int type) {
        return ItemShortVideoBinding.class;
    }

    @SuppressLint("")
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int index, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemShortVideoBinding itemShortVideoBinding = (ItemShortVideoBinding) binding;
        itemShortVideoBinding.name.setText(String.valueOf(item.get(stringDecrypt("", 27))));
        // A substring of the entry is replaced, the result is parsed as a double, and it is
        // rounded to a long before AppUtils.formatSize formats it. For example, "1536.6" rounds to
        // 1537. Text that is not numeric throws NumberFormatException, which nothing here catches.
        itemShortVideoBinding.size.setText(AppUtils.formatSize(Math.round(Double.parseDouble(String.valueOf(item.get(stringDecrypt("", 27))).replace(stringDecrypt("", 27), stringDecrypt("", 27))))));
        if (String.valueOf(item.get(stringDecrypt("", 27))).contains(stringDecrypt("", 27))) {
            itemShortVideoBinding.content.setText(stringDecrypt("", 27));
            // INVISIBLE hides the play card but keeps its layout space, so the row height does not
            // change between the two kinds of item.
            itemShortVideoBinding.playCard.setVisibility(View.INVISIBLE);
            Glide.with(context)
                            .load(String.valueOf(item.get(stringDecrypt("", 27)))).centerCrop()
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(itemShortVideoBinding.image);
        }
        if (String.valueOf(item.get(stringDecrypt("", 27))).contains(stringDecrypt("", 27))) {
            itemShortVideoBinding.content.setText(stringDecrypt("", 27));
            itemShortVideoBinding.playCard.setVisibility(View.VISIBLE);
            // load the thumbnail off the UI thread, then show it on the UI thread
            Executors.newCachedThreadPool().execute(() -> {
                // The thumbnail is made on the pool thread so that reading the video does not
                // block binding.
                Bitmap bitmap = AppUtils.getVideoThumbnail(String.valueOf(item.get(stringDecrypt("", 27))));
                ((Activity) context).runOnUiThread(() -> setImage(itemShortVideoBinding, bitmap));
            });
        }
    }

    /**
     * Sets the bitmap on the row's image view; a null bitmap clears the image.
     */
    public static void setImage(ItemShortVideoBinding itemShortVideoBinding, Bitmap bitmap) {
        itemShortVideoBinding.image.setImageBitmap(bitmap);
    }
    /**
     * 对加密的字符串解密
     *
     * @param cipher 加密字符串
     * @param key    内部算法密钥
     * @return 原文
     */
    public static String stringDecrypt(String cipher, int key) {
        try {
            int n1 = cipher.length() / 2;
            char[] cipherChars = cipher.toCharArray();
            byte[] cipherBytes = new byte[n1];
            for (int i = 0; i < n1; i++) {
                cipherBytes[i] = (byte) ((("".indexOf(cipherChars[i * 2])) << 4) | ("".indexOf(cipherChars[i * 2 + 1])));
            }
            // The chain key is 27 ^ 20 = 15, and the first byte is XORed with 21.
            byte nextKey = (byte) (key ^ 20);
            byte prev = (byte) (cipherBytes[0] ^ 21);
            cipherBytes[0] = prev;
            for (int i = 1; i < n1; i++) {
                // Every later byte is XORed with the previous decoded byte and with the chain key,
                // so a wrong byte changes every byte after it.
                prev = (byte) ((prev ^ cipherBytes[i]) ^ nextKey);
                cipherBytes[i] = prev;
            }
            return new String(cipherBytes, "");
        } catch (Exception e) {
            // Any exception prints its stack trace and the method returns an empty string.
            e.printStackTrace();
        }
        return "";
    }
}
