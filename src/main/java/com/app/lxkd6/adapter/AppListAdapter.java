/*
 * Binds each row of a list of string-keyed maps into the app-manager item layout, filling name,
 * size and description text, loading an icon with Glide and styling a slanted tag view. Every map
 * key and literal used during binding is produced at bind time by stringDecrypt, which turns a hex
 * string into bytes and undoes a chained XOR. onBindView fills the text first, then picks an icon
 * source, may load a second icon into the same view, and finally sets the tag's visibility, text
 * and color.
 */
package com.app.lxkd6.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ItemAppManagerBinding;
import com.app.main.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

public class AppListAdapter extends BaseAdapter<HashMap<String, Object>> {
    public AppListAdapter(ArrayList<HashMap<String, Object>> list) {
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
            // Each pair of characters becomes one byte: the first character's index in hexChars
            // gives the high nibble and the second gives the low nibble, so input of length 2n
            // yields n bytes and a trailing odd character is ignored.
            for (int i = 0; i < len2; i++) {
                byteArray[i] = (byte) (((byte) (hexChars.indexOf(chars[i * 2]) << 4)) | ((byte) (hexChars.indexOf(chars[(i * 2) + 1]))));
            }
            byteArray[0] = (byte) (byteArray[0] ^ 0x58);
            for (int i = 1; i < len2; i++) {
                // Bytes are unmasked in order, so byteArray[i - 1] is already decoded when byte i
                // uses it; with setKey 72 the mask is 72 ^ 0x32 = 0x7A, giving decoded[i] =
                // stored[i] ^ 0x7A ^ decoded[i - 1].
                byteArray[i] = (byte) (((byte) (((byte) (key ^ 0x32)) ^ byteArray[i - 1])) ^ byteArray[i]);
            }
            return new String(byteArray, "");
        } catch (Exception e) {
            // Any exception is logged and turned into an empty string, so callers never receive an
            // exception from decoding.
            e.printStackTrace();
            return "";
        }

    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> bean) {
        // There is one view type for all rows, so every row uses the same binding class.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAppManagerBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemAppManagerBinding binding = (ItemAppManagerBinding) viewBinding;
        binding.name.setText(String.valueOf(bean.get(stringDecrypt("", 72))).replace(stringDecrypt("", 72), ""));
        // The cast requires the stored value to be a CharSequence or null; any other type throws
        // ClassCastException during binding.
        binding.size.setText((CharSequence) bean.get(stringDecrypt("", 72)));
        if (!String.valueOf(bean.get(stringDecrypt("", 72))).equals(stringDecrypt("", 72))) {
            binding.content.setText(String.valueOf(bean.get(stringDecrypt("", 72))));
            // When the value contains the marker, it is loaded as given with a 300 ms cross-fade;
            // otherwise a prefix is prepended and the image is fetched without disk caching at
            // 200x200.
            if (String.valueOf(bean.get(stringDecrypt("", 72))).contains(stringDecrypt("", 72))) {
                Glide.with(this.context).load(String.valueOf(bean.get(stringDecrypt("", 72)))).centerCrop().transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(binding.imageview1);
            } else {
                Glide.with(this.context).load(stringDecrypt("", 72) + bean.get(stringDecrypt("", 72))).apply(new RequestOptions()
                        .centerCrop().fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                        .override(200, 200)).into(binding.imageview1);
            }
        } else {
            Glide.with(this.context).load(stringDecrypt("", 72) + bean.get(stringDecrypt("", 72))).apply(new RequestOptions()
                    .centerCrop().fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                    .override(200, 200)).into(binding.imageview1);
        }
        // This load targets the same ImageView as the earlier branch, and Glide replaces an
        // earlier request on a target with the later one, so this icon is shown when both run.
        if (String.valueOf(bean.get(stringDecrypt("", 72))).equals(stringDecrypt("", 72))
                && !String.valueOf(bean.get(stringDecrypt("", 72)))
                .contains(stringDecrypt("", 72))) {
            Glide.with(this.context).load(String.valueOf(bean.get(stringDecrypt("", 72)))).apply(new RequestOptions()
                    .centerCrop().fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)
                    .override(200, 200)).into(binding.imageview1);
            binding.st.setVisibility(View.VISIBLE);
            binding.st.setText(stringDecrypt("", 72));
            binding.st.postInvalidate();
            binding.st.setSlantedBackgroundColor(ContextCompat.getColor(this.context, R.color.tag_orange));
        } else if (!String.valueOf(bean.get(stringDecrypt("", 72))).contains(stringDecrypt("", 72)) && !String.valueOf(bean.get(stringDecrypt("", 72))).contains(stringDecrypt("", 72))) {
            binding.st.setVisibility(View.GONE);
        } else {
            binding.st.setVisibility(View.VISIBLE);
            binding.st.setText(stringDecrypt("", 72));
            binding.st.postInvalidate();
            binding.st.setSlantedBackgroundColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
        }
    }
}
