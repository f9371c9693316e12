/*
 * Shows banner items in a carousel: each page is built from one layout, Glide loads its image at
 * original size with a 300 ms cross-fade, and its title is set. A tap on the card goes to
 * handleClick, which compares the item's type with a decoded constant. On a match it opens
 * BrowserActivity with title and URL extras; otherwise it fires an implicit intent with the URL as
 * data. The comparison string, the extra keys and the action all come from stringDecrypt.
 */
package com.app.lxkd6.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.app.main.R;

import com.app.main.BrowserActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.card.MaterialCardView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import model.BannerItem;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

public class BannerAdapter extends BaseBannerAdapter<BannerItem> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }

    @Override
    public void bindData(BaseViewHolder<BannerItem> holder, BannerItem data, int position, int pageSize) {
        MaterialCardView cardView = holder.findViewById(R.id.media_view);
        AppCompatImageView imageView = holder.findViewById(R.id.image_view);
        AppCompatTextView textView = holder.findViewById(R.id.title);

        // SIZE_ORIGINAL makes Glide decode at the image's own dimensions instead of the view's
        // measured size.
        Glide.with(imageView)
                .load(data.imageUrl)
                .override(Target.SIZE_ORIGINAL)
                .transition(withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                .into(imageView);
        textView.setText(data.title);

        // Setting the listener on each bind replaces the one from a recycled page, so taps always
        // use this item.
        cardView.setOnClickListener(v -> handleClick(data, v));
    }

    public static void handleClick(BannerItem data, View view){
        // String.valueOf turns a null type into the text "null" instead of throwing.
        if(String.valueOf(data.type).equals(stringDecrypt("", 4))){
            Intent intent = new Intent(view.getContext(),BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 4),String.valueOf(data.title));
            intent.putExtra(stringDecrypt("", 4),String.valueOf(data.url));
            view.getContext().startActivity(intent);
        }else{
            // Starting an implicit intent throws ActivityNotFoundException when nothing handles
            // it; here that is only logged.
            try {
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 4));
                intent.setData(Uri.parse(data.url));
                view.getContext().startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    // Hex-decodes the input, then undoes a chained XOR keyed by the given seed.
    public static String stringDecrypt(String s, int seed){
        try {
            // Two hex characters make one byte, and integer division drops an odd trailing
            // character.
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int index = i * 2;
                int high = "".indexOf(chars[index]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[index + 1]) | high);
            }
            // With seed 4 the key is 4 ^ 0x4c = 0x48.
            byte key = (byte) (seed ^ 0x4c);
            byte previous = (byte) (bytes[0] ^ 6);
            bytes[0] = previous;
            // Each byte is XORed with the previous decoded byte and the key, so decoding runs
            // strictly left to right.
            for (int i = 1; i < length; i++) {
                previous = (byte) (previous ^ bytes[i] ^ key);
                bytes[i] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
