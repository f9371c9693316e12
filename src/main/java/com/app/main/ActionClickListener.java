/*
 * Routes a view click to one of two actions chosen by kind. Case 0 hands the click to
 * LanzouFolderActivity.copyContent with the stored activity and dialog. Every other kind copies a
 * VideoInfo URL to the clipboard and shows a short toast. Because target and extra are untyped and
 * only cast inside onClick, a kind that does not match the constructor arguments fails with a
 * ClassCastException when the view is clicked, not when the listener is built.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import parse.VideoInfo;

/**
 * kind 0 expects a LanzouFolderActivity and a BottomSheetDialog. Any other kind expects a
 * VideoParseActivity.ParseResultCallback and a VideoInfo.
 */
public final class ActionClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;
  public final Object extra;

  public ActionClickListener(int kind, Object target, Object extra) {
    this.kind = kind;
    this.target = target;
    this.extra = extra;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        LanzouFolderActivity activity = (LanzouFolderActivity) target;
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) extra;
        LanzouFolderActivity.copyContent(activity, bottomSheetDialog, view);
        return;
      }
      default: {
        VideoParseActivity.ParseResultCallback listener = (VideoParseActivity.ParseResultCallback) target;
        VideoInfo item = (VideoInfo) extra;
        // The service lookup, the copy and the toast share one try, so an exception in any step is
        // printed and the steps after it are skipped.
        try {
          ClipboardManager clipboard = (ClipboardManager) view.getContext()
              .getSystemService(VideoParseActivity.ParseResultCallback.decryptString("332c263a312e2d3035"));
          clipboard.setPrimaryClip(ClipData.newPlainText(VideoParseActivity.ParseResultCallback.decryptString("332c263a312e2d3035"), item.getUrl()));
          // The toast uses the callback's outer context, not the clicked view's context.
          Toast.makeText(listener.outer.context, VideoParseActivity.ParseResultCallback.decryptString("b5620a4b4e1d734d3b564c36"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
          e.printStackTrace();
        }
        return;
      }
    }
  }
}
