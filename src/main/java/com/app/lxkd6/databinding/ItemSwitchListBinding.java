/*
 * Wraps the item_switch_list layout: inflate builds the view tree and hands it to bind, which
 * casts the root to a MaterialCardView and looks up the content and name text views by ID. The
 * root card is kept twice, as rootView for getRoot and as the public cardview field. If a child is
 * missing, bind throws a NullPointerException whose message ends with that child's resource name.
 */
package com.app.lxkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import com.app.main.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ItemSwitchListBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView cardview;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    private final MaterialCardView rootView;

    private ItemSwitchListBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview, @NonNull AppCompatTextView content, @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.content = content;
        this.name = name;
    }

    @NonNull
    public static ItemSwitchListBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a MaterialCardView fails with
        // ClassCastException before any missing child is reported.
        MaterialCardView root = (MaterialCardView) view;
        // id is reassigned before each lookup, so on failure it still holds the missing child's
        // ID; e.g. content found but name absent leaves id at R.id.name for the message.
        int id = R.id.content;
        AppCompatTextView content = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (content != null) {
            id = R.id.name;
            AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (name != null) {
                return new ItemSwitchListBinding(root, root, content, name);
            }
        }
        throw new NullPointerException(
                stringDecrypt("", 18)
                        .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSwitchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSwitchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout parameters;
        // attaching is done by the explicit addView below, so attachToParent true needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.item_switch_list, parent, false);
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
            // With the key 18 that bind passes, mask is 18 ^ 20 = 6.
            byte mask = (byte) (key ^ 20);
            bytes[0] = (byte) (bytes[0] ^ 120);
            int j = 1;
            while (j < bytes.length) {
                // Each byte is XORed with the mask and with its already rewritten predecessor, so
                // the pass must run left to right; e.g. bytes {0x10, 0x20} with mask 6 become 0x68
                // and then 0x20 ^ 6 ^ 0x68 = 0x4E.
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
