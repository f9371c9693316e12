/*
 * Dispatches a click on a selector. Cases 0 and 1 pass host and extra to handlers in MainActivity
 * and RandomBeautiesActivity, and every other value copies a link to the clipboard. In the copy
 * case host must be a ShortVideoLoadCallback and extra a String, and success is reported with a
 * short toast on the owning activity's context.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CopyClickListener implements View.OnClickListener {
    public final int selector;
    public final Object host;
    /**
     * Its type depends on the selector: a BottomSheetDialog for 0, an AlertDialog for 1, or the
     * String link for the copy case.
     */
    public final Object extra;

    public CopyClickListener(int selector, Object host, Object extra) {
        this.selector = selector;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                MainActivity.onUpdateLinkClick((MainActivity) host, (BottomSheetDialog) extra, view);
                return;
            case 1:
                RandomBeautiesActivity.invokeOpenInBrowser((RandomBeautiesActivity) host, (AlertDialog) extra, view);
                return;
            default:
                ShortVideoLoadCallback shortVideoLoadCallback = (ShortVideoLoadCallback) host;
                String link = (String) extra;
                // getClass acts as a null check, so a null host throws here before any clipboard
                // work.
                shortVideoLoadCallback.getClass();
                try {
                    ClipboardManager clipboardManager = (ClipboardManager) view.getContext().getSystemService(ShortVideoLoadCallback.decodeHexXor("6648425e554a495451"));
                    // The clipboard gets the prefixed link passed through LinkFinder.firstLink, not the raw link.
                    // The service name and the clip label use the same encoded string.
                    String encodedLink = com.bumptech.glide.manager.LinkFinder.firstLink(ShortVideoLoadCallback.decodeHexXor("6d5b4743") + link);
                    ClipData clip = ClipData.newPlainText(ShortVideoLoadCallback.decodeHexXor("6648425e554a495451"), encodedLink);
                    clipboardManager.setPrimaryClip(clip);
                    Toast.makeText(shortVideoLoadCallback.outer.owner.context, ShortVideoLoadCallback.decodeHexXor("e0066e2f2a7917295f322852"), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
