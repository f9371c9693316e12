/*
 * Fills ItemTaskBinding rows with a Glide-loaded image and name and content text, all taken from
 * the row's map. The image load is queued first, and the two text views are filled right after it
 * on the same thread. Keys are decoded with the routine at the end of the class, using its own
 * constants.
 */
package com.app.lxkd6.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import androidx.viewbinding.ViewBinding;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ItemTaskBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * 构造方法
     *
     * @param data 数据
     */
    public TaskAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // The position is used as the view type, so each row's type is unique.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int type) {
        return ItemTaskBinding.class;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int index, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemTaskBinding itemTaskBinding = (ItemTaskBinding) binding;
        // No size override is given, so Glide sizes the load to the target view. asDrawable fixes
        // the result type for the cross-fade. CheckResult is suppressed because the value returned
        // by into() is ignored.
        Glide.with(this.context).asDrawable()
                        .load(String.valueOf(item.get(stringDecrypt("", 85)))).centerCrop()
                        .priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(itemTaskBinding.image);
        // String.valueOf makes a missing name or content show as the text "null".
        itemTaskBinding.name.setText(String.valueOf(item.get(stringDecrypt("", 85))));
        itemTaskBinding.content.setText(String.valueOf(item.get(stringDecrypt("", 85))));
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
            // The chain key is 85 ^ 38 = 115. The first byte is XORed with 0, so it passes through
            // unchanged.
            byte nextKey = (byte) (key ^ 38);
            byte prev = (byte) (cipherBytes[0] ^ 0);
            cipherBytes[0] = prev;
            for (int i = 1; i < n1; i++) {
                // A change in one input byte alters that output byte and, through prev, every
                // output byte after it.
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
