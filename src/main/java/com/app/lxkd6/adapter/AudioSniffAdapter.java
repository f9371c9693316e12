/*
 * Binds sniffed audio entries, each a string-keyed map, into a list row that shows a file name
 * guessed from the entry's URL and a human-readable size. Map keys and replacement strings come
 * from stringDecrypt, the same hex-and-chained-XOR decoder as the app list adapter but with its
 * own constants.
 */
package com.app.lxkd6.adapter;

import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.viewbinding.ViewBinding;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ItemAudioSniffBinding;

import java.util.ArrayList;
import java.util.HashMap;
import util.AppUtils;


public class AudioSniffAdapter extends BaseAdapter<HashMap<String, Object>> {
    public AudioSniffAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    // 解码十六进制字符串并还原链式异或
    public static String stringDecrypt(String input, int setKey) {
        try {
            int key = setKey;
            int len = input.length();
            int len2 = len / 2;
            String hexChars = "";
            char[] chars = input.toCharArray();
            byte[] byteArray = new byte[len2];
            for (int i = 0; i < len2; i++) {
                byteArray[i] = (byte) (((byte) (hexChars.indexOf(chars[i * 2]) << 4)) | ((byte) (hexChars.indexOf(chars[(i * 2) + 1]))));
            }
            byteArray[0] = (byte) (byteArray[0] ^ 0x74);
            for (int i = 1; i < len2; i++) {
                // With setKey 5 the per-byte mask is 5 ^ 0x3f = 0x3A, and it is XORed together
                // with the already-decoded previous byte.
                byteArray[i] = (byte) (((byte) (((byte) (key ^ 0x3f)) ^ byteArray[i - 1])) ^ byteArray[i]);
            }
            return new String(byteArray, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> bean) {
        // Returning the position gives every row its own view type.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAudioSniffBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemAudioSniffBinding binding = (ItemAudioSniffBinding) viewBinding;
        // guessFileName receives no Content-Disposition or MIME type, so the name is derived from
        // the URL alone.
        binding.name.setText(URLUtil.guessFileName(String.valueOf(bean.get(stringDecrypt("", 5))), null, null));
        // The size text is cleaned with a replace, parsed as a double and rounded before
        // formatting, so 1536.6 becomes 1537; a non-numeric value throws NumberFormatException
        // here.
        binding.content.setText(AppUtils.formatSize(Math.round(Double.parseDouble(String.valueOf(bean.get(stringDecrypt("", 5))).replace(stringDecrypt("", 5), stringDecrypt("", 5))))));

    }
}
