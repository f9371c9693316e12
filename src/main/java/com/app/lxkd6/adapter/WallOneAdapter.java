/*
 * Shows one full-resolution wallpaper image per row map, with no text. The image address is the
 * row's value under a decoded key with a decoded suffix appended. Glide loads it at original size
 * with IMMEDIATE priority and a 300 ms cross-fade. Each position reports its own view type, while
 * every row uses the same binding class.
 */
package com.app.lxkd6.adapter;

import android.view.ViewGroup;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import androidx.viewbinding.ViewBinding;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ItemWallOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.HashMap;

public class WallOneAdapter extends BaseAdapter<HashMap<String, Object>> {
    public WallOneAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemWallOneBinding binding = (ItemWallOneBinding) viewBinding;
        // Plain concatenation turns a missing key into the text null followed by the suffix, so
        // Glide receives that string rather than a null model. No crop is applied, only the
        // original-size override.
        Glide.with(context).load(item.get(stringDecrypt("", 123)) + (stringDecrypt("", 123))).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(binding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }

    // Decodes a string constant: two table indices per byte, then an XOR chain keyed by the seed.
    public static String stringDecrypt(String password, int seed) {
        try {
            int length = password.length() >> 1;
            char[] chars = password.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // Within each pair, the first index forms the high four bits and the second the
                // low four; indices 3 and 10 give 0x3A, which is 58.
                int firstIndex = "".indexOf(chars[i * 2]);
                int secondIndex = "".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) ((firstIndex << 4) | (secondIndex));
            }
            // With seed 123 the key is 123 ^ 100 = 31.
            byte key = (byte) (seed ^ 100);
            bytes[0] = (byte) (bytes[0] ^ 63);
            for (int i = 1; i < length; i++) {
                // The previous byte has already been decoded here, so every byte relies on the one
                // before it.
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ key);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
