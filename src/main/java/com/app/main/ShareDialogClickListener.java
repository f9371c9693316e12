/*
 * Handles clicks inside dialogs by kind. Kind 0 dismisses a dialog and starts an activity for the
 * first link found in text built from the payload string. Kind 1 dismisses a dialog and copies a
 * video URL to the clipboard. Every other kind passes all three objects to the music search-clear
 * handler. What extra, target and payload must hold changes per kind.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.app.lxkd6.databinding.DialogSheetEditBinding;
import com.app.music.activity.MusicActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import parse.VideoInfo;

public final class ShareDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final Object extra;
    public final Object target;
    public final Object payload;

    /**
     * The parameter order differs from the field order and from the other listeners here, which
     * take kind first. Call sites must pass the int last.
     */
    public ShareDialogClickListener(Object extra, Object target, Object payload, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ShortVideoTitleCallback callback = (ShortVideoTitleCallback) extra;
                AppCompatDialog dlg = (AlertDialog) target;
                String url = (String) payload;
                // The dialog is dismissed before the intent is built, so it closes whether or not
                // the activity starts.
                dlg.dismiss();
                // A fixed prefix is prepended and one substring is removed from url before
                // LinkFinder.firstLink picks the first link in the result. A null payload throws
                // NullPointerException at replace.
                Uri webPage = Uri.parse(com.bumptech.glide.manager.LinkFinder.firstLink(ShortVideoTitleCallback.decodeHexXor("577d6165") + url.replace(ShortVideoTitleCallback.decodeHexXor("63"), "")));
                Intent intent = new Intent();
                intent.setAction(ShortVideoTitleCallback.decodeHexXor("5e6e6b777c676c2b26667b706a7b3b2e63767c676021197e6d73"));
                intent.setData(webPage);
                // callback.outer.owner is the activity that launches the intent.
                callback.outer.owner.startActivity(intent);
                break;
            case 1:
                VideoParseBrowserActivity.ParseCallback parseCallback = (VideoParseBrowserActivity.ParseCallback) extra;
                AppCompatDialog dlg2 = (AlertDialog) target;
                VideoInfo item = (VideoInfo) payload;
                // The dialog closes before the clipboard write and the toast.
                dlg2.dismiss();
                VideoParseBrowserActivity activity = parseCallback.outer;
                ((ClipboardManager) activity.context.getSystemService(VideoParseBrowserActivity.ParseCallback.stringDecrypt("31343e22293635282d"))).setPrimaryClip(ClipData.newPlainText(VideoParseBrowserActivity.ParseCallback.stringDecrypt("31343e22293635282d"), item.getUrl()));
                // Only item.getUrl() is copied, as plain text, and a short toast confirms it.
                Toast.makeText(activity.context, VideoParseBrowserActivity.ParseCallback.stringDecrypt("b77a125356056b55234e542e"), Toast.LENGTH_SHORT).show();
                break;
            default:
                // Kinds other than 0 and 1 expect extra to be the MusicActivity, target the
                // sheet's edit binding, and payload the BottomSheetDialog.
                MusicActivity.onSearchClearClick((MusicActivity) extra, (DialogSheetEditBinding) target, (BottomSheetDialog) payload, v);
                break;
        }
    }
}
