/*
 * Fills ItemHomeOneToolBinding tiles with name and content text, an icon Drawable stored directly
 * in the map, and a diagonal two-color gradient background. Each entry is read with a key that the
 * routine at the end of the class decodes at bind time. The color entry holds two colors joined by
 * a separator.
 */
package com.app.lxkd6.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ItemHomeOneToolBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class ToolAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * 构造方法
     *
     * @param data 数据
     */
    public ToolAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int type) {
        return ItemHomeOneToolBinding.class;
    }

    @SuppressLint("")
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int index, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemHomeOneToolBinding itemHomeOneToolBinding = (ItemHomeOneToolBinding) binding;
        itemHomeOneToolBinding.name.setText(String.valueOf(item.get(stringDecrypt("", 72))));
        itemHomeOneToolBinding.content.setText(String.valueOf(item.get(stringDecrypt("", 72))));
        // The entry must hold a Drawable or null; anything else throws ClassCastException. A null
        // entry clears the icon.
        itemHomeOneToolBinding.icon.setImageDrawable((Drawable) item.get(stringDecrypt("", 72)));
        // The color entry is split twice by the same separator, and parts 0 and 1 become the
        // gradient's top-left and bottom-right colors. For example, #FF0000 and #0000FF joined by
        // the separator give red fading to blue. Fewer than two parts throws
        // ArrayIndexOutOfBoundsException, and an unparsable color throws IllegalArgumentException.
        itemHomeOneToolBinding.musicBack.setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor(String.valueOf(item.get(stringDecrypt("", 72))).split(stringDecrypt("", 72))[0]), Color.parseColor(String.valueOf(item.get(stringDecrypt("", 72))).split(stringDecrypt("", 72))[1])}));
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
            // The chain key is 72 ^ 69 = 13, and the first byte is XORed with 15.
            byte nextKey = (byte) (key ^ 69);
            byte prev = (byte) (cipherBytes[0] ^ 15);
            cipherBytes[0] = prev;
            for (int i = 1; i < n1; i++) {
                // The output of each step feeds the next, so decoding has to run front to back.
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
