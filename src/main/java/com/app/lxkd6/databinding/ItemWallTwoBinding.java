/*
 * Wraps the item_wall_two layout: inflate builds the view tree and hands it to bind, which casts
 * the root to a MaterialCardView and finds its image child by ID. If image is missing, bind throws
 * a NullPointerException naming the resource; stringDecrypt supplies the message's prefix. The
 * same root card is exposed as cardview1 and through getRoot.
 */
package com.app.lxkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import com.app.main.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ItemWallTwoBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView cardview1;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    private final MaterialCardView rootView;

    private ItemWallTwoBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview1, @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.cardview1 = cardview1;
        this.image = image;
    }

    @NonNull
    public static ItemWallTwoBinding bind(@NonNull View view) {
        // The cast precedes the lookup, so a root of the wrong type fails before the image check.
        MaterialCardView root = (MaterialCardView) view;
        int id = R.id.image;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        // With one child, the only failure the message can name is R.id.image.
        if (image != null) {
            // root is passed twice, making cardview1 and rootView one object.
            return new ItemWallTwoBinding(root, root, image);
        }
        throw new NullPointerException(
                stringDecrypt("", 75)
                        .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemWallTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWallTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout parameters; attaching happens through
        // addView below and needs a non-null parent.
        View view = inflater.inflate(R.layout.item_wall_two, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Turns character pairs into bytes, then undoes a chained XOR over them.
    public static String stringDecrypt(String encoded, int key) {
        String s = "";
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            int i = 0;
            while (i < length) {
                int high = "".indexOf(chars[2 * i]) << 4;
                int low = "".indexOf(chars[2 * i + 1]);
                bytes[i] = (byte) (high | low);
                i = 1 + i;
            }
            // For the key 75 from bind, mask is 75 ^ 106 = 33.
            byte mask = (byte) (key ^ 106);
            // The first byte is XORed with a fixed constant and seeds the chain that the loop
            // below extends.
            bytes[0] = (byte) (bytes[0] ^ 79);
            int j = 1;
            while (j < bytes.length) {
                // The cast to byte keeps the low 8 bits of the int XOR, so every value stays
                // within a byte.
                bytes[j] = (byte) (bytes[j] ^ mask ^ bytes[j - 1]);
                j = 1 + j;
            }
            s = new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
