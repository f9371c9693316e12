/*
 * Binds map-backed rows to ItemImageVxatBinding. Glide loads an image at its original size, and
 * two text views show one value and a concatenation of two values, each followed by a fixed
 * decoded suffix. Every key and suffix comes from stringDecrypt at bind time, using this file's
 * own XOR constants. BaseAdapter owns the data and context and calls the overrides.
 */
package com.app.lxkd6.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import androidx.viewbinding.ViewBinding;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ItemImageVxatBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.HashMap;

public class HlxAppAdapter extends BaseAdapter<HashMap<String, Object>> {
    public HlxAppAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    /**
     * Returning the position gives each row a distinct view type.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
                return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
                return ItemImageVxatBinding.class;
    }

    @SuppressLint("CheckResult")
@Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
		final ItemImageVxatBinding binding = (ItemImageVxatBinding) viewBinding;
		// String.valueOf turns a missing key's null into the text "null", which Glide then
		// receives as the model. Target.SIZE_ORIGINAL on both sides makes Glide decode at source
		// dimensions instead of the view's size.
		Glide.with(context)
                .load(String.valueOf(item.get(stringDecrypt("", 60))))
                .centerCrop()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
            .into(binding.image);
        binding.name.setText(
            String.valueOf(item.get(stringDecrypt("", 60)))
        );
        // The text is value, decoded separator, value and decoded separator, joined in that order.
        // A null value appears as "null".
        binding.content.setText(
            String.valueOf(item.get(stringDecrypt("", 60))) + stringDecrypt("", 60) + String.valueOf(item.get(stringDecrypt("", 60))) + stringDecrypt("", 60)
        );
    }

    /**
     * The first byte is XORed with 46 and the mask is key ^ 81, so for key 60 the mask is 109.
     */
    public static String stringDecrypt(String _base, int _key) {
        try {
            byte[] _byte = new byte[_base.length()/2];
            char[] _chars = _base.toCharArray();
            for (int i = 0; i < _byte.length; i++) {
                _byte[i] = (byte)(("".indexOf(_chars[i*2]) << 4) | "".indexOf(_chars[i*2+1]));
            }
            byte _mask = (byte)(_key ^ 81);
            _byte[0] = (byte)(46 ^ _byte[0]);
            for (int i = 1; i < _byte.length; i++) {
                // The previous byte is already decoded when byte i is computed, so a change at one
                // position alters every byte after it.
                _byte[i] = (byte)(_mask ^ _byte[i] ^ _byte[i-1]);
            }
            return new String(_byte, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
