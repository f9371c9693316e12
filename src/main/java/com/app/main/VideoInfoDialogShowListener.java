/*
 * Attaches click listeners to the three buttons of an AlertDialog once it is shown, with every
 * listener sharing the same owner and VideoInfo. getButton returns the buttons only after the
 * dialog exists. Replacing their listeners directly, rather than through the builder, also stops
 * the dialog from closing on its own after a tap.
 */
package com.app.main;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import parse.VideoInfo;

public final class VideoInfoDialogShowListener implements DialogInterface.OnShowListener {
    public final VideoParseBrowserActivity.ParseCallback owner;
    public final AlertDialog dialog;
    public final VideoInfo source;

    public VideoInfoDialogShowListener(VideoParseBrowserActivity.ParseCallback owner, AlertDialog alertDialog, VideoInfo clipboardItem) {
        this.owner = owner;
        this.dialog = alertDialog;
        this.source = clipboardItem;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        VideoParseBrowserActivity.ParseCallback outer = this.owner;
        outer.getClass();
        AlertDialog alertDialog = this.dialog;
        VideoInfo clipboardItem = this.source;
        // getButton returns null for a button the builder never defined, and the matching
        // setOnClickListener below would then throw.
        View positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        View negative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        View neutral = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        positive.setOnClickListener(new PlayDialogClickListener(outer, alertDialog, clipboardItem));
        negative.setOnClickListener(new VideoShareClickListener(outer, clipboardItem));
        // The positive and neutral listeners receive the dialog, presumably to close it; the
        // negative one gets only the owner and the item.
        neutral.setOnClickListener(new ShareDialogClickListener(outer, alertDialog, clipboardItem, 1));
    }
}
