/*
 * A dialog button listener whose kind picks between two jobs. Kind 0 closes the dialog, puts the
 * first link found in a prefixed and filtered copy of the data string on the clipboard, and shows
 * a short toast. Any other kind hands the dialog and a map to the movie details screen's static
 * handler. data is declared Serializable so that it can carry either a String or a HashMap, and
 * each branch casts it back.
 */
package com.app.main;

import com.app.movie.activity.MovieDetailsActivity;

import java.util.HashMap;

public final class DialogClickListener4 implements android.view.View.OnClickListener {
    public final Object owner;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final java.io.Serializable data;
    public final int kind;

    public DialogClickListener4(Object owner, androidx.appcompat.app.AlertDialog dialog, java.io.Serializable data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (kind) {
            case 0:
                ShortVideoTitleCallback ctx = (ShortVideoTitleCallback) owner;
                String url = (String) data;
                // The dialog is dismissed before the clipboard work, so it closes even if a later
                // step throws.
                dialog.dismiss();
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                        ctx.outer.owner.context.getSystemService(ShortVideoTitleCallback.decodeHexXor("5c6e6478736c6f7277"));
                // The text searched for a link is a fixed prefix plus url, with every occurrence
                // of one substring removed.
                clipboard.setPrimaryClip(android.content.ClipData.newPlainText(
                        ShortVideoTitleCallback.decodeHexXor("5c6e6478736c6f7277"),
                        com.bumptech.glide.manager.LinkFinder.firstLink(ShortVideoTitleCallback.decodeHexXor("577d6165")
                                + url.replace(ShortVideoTitleCallback.decodeHexXor("63"), ""))));
                android.widget.Toast.makeText(ctx.outer.owner.context,
                        ShortVideoTitleCallback.decodeHexXor("da2048090c5f310f79140e74"),
                        android.widget.Toast.LENGTH_SHORT).show();
                break;

            // For any nonzero kind, owner must be a MovieDetailsActivity and data a HashMap, or
            // the cast throws.
            default:
                MovieDetailsActivity act = (MovieDetailsActivity) owner;
                HashMap<String, Object> map = (HashMap<String, Object>) data;
                MovieDetailsActivity.onDialogButtonClick(act, dialog, map, v);
                break;
        }
    }
}
