package com.app.main;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.lxkd6.databinding.ActivityVideoParseBrowserBinding;
import com.app.movie.activity.PlayerActivity;

import clipboard.ClipboardItem;

/**
 * Play dialog click: opens PlayerActivity with the clipboard value, the toolbar title and a false
 * flag.
 */
public final class PlayDialogClickListener implements View.OnClickListener {

    public final VideoParseBrowserActivity$1 ownerThis;
    public final AlertDialog dialog;
    public final ClipboardItem clipboardItem;

    public PlayDialogClickListener(VideoParseBrowserActivity$1 owner, AlertDialog dialog, ClipboardItem clipboardItem) {
        this.ownerThis = owner;
        this.dialog = dialog;
        this.clipboardItem = clipboardItem;
    }

    @Override
    public final void onClick(View view) {
        VideoParseBrowserActivity$1 OTher = ownerThis;
        // Dismissing first means the dialog closes even if building the intent or starting the
        // player throws.
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra(VideoParseBrowserActivity$1.decryptString("273c25"), clipboardItem.getValue());
        intent.putExtra(VideoParseBrowserActivity$1.decryptString("2626262332"), ((ActivityVideoParseBrowserBinding) OTher.this$0.binding).toolbar.getTitle());
        intent.putExtra(VideoParseBrowserActivity$1.decryptString("3b21243e2428"), false);
        intent.setClass(OTher.this$0.context, PlayerActivity.class);
        OTher.this$0.startActivity(intent);
    }
}
