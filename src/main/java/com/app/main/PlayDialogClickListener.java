/*
 * Dismisses the dialog and opens PlayerActivity for a parsed video. The intent carries the
 * VideoInfo URL, the toolbar title of the activity reached through owner.outer, and a boolean
 * extra fixed to false. The activity's context serves as the class source, and the activity also
 * starts the player.
 */
package com.app.main;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.movie.activity.PlayerActivity;

import parse.VideoInfo;

public final class PlayDialogClickListener implements View.OnClickListener {

    public final VideoParseBrowserActivity.ParseCallback owner;
    public final AlertDialog dialog;
    public final VideoInfo videoInfo;

    public PlayDialogClickListener(VideoParseBrowserActivity.ParseCallback owner, AlertDialog dialog, VideoInfo videoInfo) {
        this.owner = owner;
        this.dialog = dialog;
        this.videoInfo = videoInfo;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra(VideoParseBrowserActivity.ParseCallback.decryptString("273c25"), videoInfo.getUrl());
        // getTitle returns a CharSequence, so this extra is stored as a CharSequence rather than a
        // String.
        intent.putExtra(VideoParseBrowserActivity.ParseCallback.decryptString("2626262332"), owner.outer.binding.toolbar.getTitle());
        intent.putExtra(VideoParseBrowserActivity.ParseCallback.decryptString("3b21243e2428"), false);
        intent.setClass(owner.outer.context, PlayerActivity.class);
        owner.outer.startActivity(intent);
    }
}
