/*
 * Wraps the item_task layout: inflate creates the views and passes the root to bind, which casts
 * it to a MaterialCardView and finds four children by ID in a fixed order: content, iconCard,
 * image, name. Lookups stop at the first missing child, and bind then throws a
 * NullPointerException naming that child's resource. stringDecrypt builds the text that opens the
 * exception message. The root card serves both as rootView for getRoot and as the public cardview
 * field.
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

public final class ItemTaskBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView cardview;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final MaterialCardView iconCard;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    private final MaterialCardView rootView;

    private ItemTaskBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview, @NonNull AppCompatTextView content, @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView image, @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.content = content;
        this.iconCard = iconCard;
        this.image = image;
        this.name = name;
    }

    @NonNull
    public static ItemTaskBinding bind(@NonNull View view) {
        // The root must be a MaterialCardView; otherwise the cast throws before any child lookup.
        MaterialCardView root = (MaterialCardView) view;
        // Each lookup first stores its ID in id, so the exception below names the first child that
        // is missing; e.g. if iconCard is absent, image and name are never searched.
        int id = R.id.content;
        AppCompatTextView content = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (content != null) {
            id = R.id.iconCard;
            MaterialCardView iconCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (iconCard != null) {
                id = R.id.image;
                AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (image != null) {
                    id = R.id.name;
                    AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (name != null) {
                        // root is passed twice because the layout's outer card is both the binding
                        // root and the cardview field.
                        return new ItemTaskBinding(root, root, content, iconCard, image, name);
                    }
                }
            }
        }
        throw new NullPointerException(
                stringDecrypt("", 84)
                        .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled here rather than by the inflater, so the view is added to
        // parent only after inflation; a true flag with a null parent fails at addView.
        View view = inflater.inflate(R.layout.item_task, parent, false);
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
            // For the key 84 from bind, mask is 84 ^ 102 = 50.
            byte mask = (byte) (key ^ 102);
            // Only the first byte is XORed with a fixed constant; every later byte depends on the
            // mask and on its rewritten predecessor.
            bytes[0] = (byte) (bytes[0] ^ 92);
            int j = 1;
            while (j < bytes.length) {
                // The XOR runs on int values and the cast keeps only the low 8 bits, so no byte
                // value can overflow.
                bytes[j] = (byte) (bytes[j] ^ mask ^ bytes[j - 1]);
                j = 1 + j;
            }
            s = new String(bytes, "");
        } catch (Exception e) {
            // Any exception is printed, and the method returns the value s was given before the
            // try instead of throwing.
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
