/*
 * Fills ItemSwitchListBinding cards with name and content text and paints them with colors that
 * AppUtils.resolveColor resolves from the adapter's context. The adapter keeps a selected index.
 * setSelection replaces that index and asks for every row to be rebound. Map keys are decoded on
 * each bind by the routine at the end of the class.
 */
package com.app.lxkd6.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ItemSwitchListBinding;
import com.app.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import util.AppUtils;


public class SwitchListAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * Holds the index last passed to setSelection; it is 0 until the first call.
     */
    private int selected = 0;

    /**
     * 构造方法
     *
     * @param data 数据
     */
    public SwitchListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int type) {
        return ItemSwitchListBinding.class;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int index, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemSwitchListBinding itemSwitchListBinding = (ItemSwitchListBinding) binding;
        itemSwitchListBinding.name.setText(String.valueOf(item.get(stringDecrypt("", 124))));
        itemSwitchListBinding.content.setText(String.valueOf(item.get(stringDecrypt("", 124))));
        // The card background and both text colors are set again on every bind. Each comes from
        // AppUtils.resolveColor, given a numeric id and an R.color resource. A row that is reused
        // therefore never keeps a color from another row.
        itemSwitchListBinding.getRoot().setCardBackgroundColor(AppUtils.resolveColor(context, 2130903335, R.color.colorPrimaryContainer));
        itemSwitchListBinding.name.setTextColor(AppUtils.resolveColor(context, 2130903313, R.color.colorOnPrimaryContainer));
        itemSwitchListBinding.content.setTextColor(AppUtils.resolveColor(context, 2130903313, R.color.colorOnPrimaryContainer));
    }

	@SuppressLint("NotifyDataSetChanged")
    public void setSelection(int index) {
        this.selected = index;
        // notifyDataSetChanged rebinds all visible rows rather than only the old and new
        // selection; the lint warning about this is suppressed.
        notifyDataSetChanged();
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
            // The chain key is 124 ^ 59 = 71, and the first byte is XORed with 7.
            byte nextKey = (byte) (key ^ 59);
            byte prev = (byte) (cipherBytes[0] ^ 7);
            cipherBytes[0] = prev;
            for (int i = 1; i < n1; i++) {
                // Each byte is chained to the byte decoded before it, so bytes are processed
                // strictly in order.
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
