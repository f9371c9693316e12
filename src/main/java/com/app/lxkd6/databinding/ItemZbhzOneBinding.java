/*
 * Wraps the item_zbhz_one layout: inflate builds the views and passes the root to bind, which
 * finds four children by ID in the order cardView, image, position, text. Unlike the outer card in
 * the other item bindings, cardView here is a separate child found by ID, not the root card
 * itself. The root is cast to MaterialCardView only after every child has been found. A missing
 * child makes bind throw a NullPointerException naming that child's resource.
 */
package com.app.lxkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.app.main.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ItemZbhzOneBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView position;

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatTextView text;

    private ItemZbhzOneBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView, @NonNull AppCompatImageView image, @NonNull AppCompatTextView position, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.image = image;
        this.position = position;
        this.text = text;
    }

    @NonNull
    public static ItemZbhzOneBinding bind(@NonNull View view) {
        // cardView is searched as a child of the root, so it is a separate card from the rootView
        // that getRoot returns.
        int id = R.id.cardView;
        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
        // Each nested check sets id before its lookup, so the throw reports the first missing
        // child; e.g. a missing position leaves id at R.id.position and text is never searched.
        if (cardView != null) {
            id = R.id.image;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = R.id.position;
                AppCompatTextView position = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (position != null) {
                    id = R.id.text;
                    AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (text != null) {
                        // The root is cast only here, after all children are found, so a missing
                        // child is reported before a root of the wrong type raises
                        // ClassCastException.
                        return new ItemZbhzOneBinding((MaterialCardView) view, cardView, image, position, text);
                    }
                }
            }
        }
        throw new NullPointerException(
                stringDecrypt("", 75)
                        .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemZbhzOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZbhzOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by the addView below, not by the inflater; passing true
        // requires a non-null parent.
        View view = inflater.inflate(R.layout.item_zbhz_one, parent, false);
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
            // For the key 75 from bind, mask is 75 ^ 52 = 127.
            byte mask = (byte) (key ^ 52);
            // The first byte is XORed with a fixed constant, and every later byte chains from it.
            bytes[0] = (byte) (bytes[0] ^ 18);
            int j = 1;
            while (j < bytes.length) {
                // The loop must run in ascending order, because each step reads the predecessor it
                // has already rewritten; e.g. bytes {0x00, 0x00} with mask 127 become 0x12 and
                // then 0x7F ^ 0x12 = 0x6D.
                bytes[j] = (byte) (bytes[j] ^ mask ^ bytes[j - 1]);
                j = 1 + j;
            }
            s = new String(bytes, "");
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so the method returns the value s was given
            // before the try.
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
