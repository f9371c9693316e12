package com.app.main;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.lxkd6.databinding.ActivityVideoParseBrowserBinding;
import com.app.movie.activity.PlayerActivity;

import parse.VideoInfo;

/**
 * Play dialog click: opens PlayerActivity with the clipboard value, the toolbar title and a false
 * flag.
 */
public final class PlayDialogClickListener implements View.OnClickListener {

    public final VideoParseBrowserActivity.ParseCallback ownerThis;
    public final AlertDialog dialog;
    public final VideoInfo clipboardItem;

    public PlayDialogClickListener(VideoParseBrowserActivity.ParseCallback owner, AlertDialog dialog, VideoInfo clipboardItem) {
        this.ownerThis = owner;
        this.dialog = dialog;
        this.clipboardItem = clipboardItem;
    }

    @Override
    public final void onClick(View view) {
        VideoParseBrowserActivity.ParseCallback OTher = ownerThis;
        // Dismissing first means the dialog closes even if building the intent or starting the
        // player throws.
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra(VideoParseBrowserActivity.ParseCallback.decryptString("273c25"), clipboardItem.getUrl());
        intent.putExtra(VideoParseBrowserActivity.ParseCallback.decryptString("2626262332"), ((ActivityVideoParseBrowserBinding) OTher.outer.binding).toolbar.getTitle());
        intent.putExtra(VideoParseBrowserActivity.ParseCallback.decryptString("3b21243e2428"), false);
        intent.setClass(OTher.outer.context, PlayerActivity.class);
        OTher.outer.startActivity(intent);
    }
}
