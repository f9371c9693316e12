/*
 * Joins an activity and a dialog to one click action chosen by kind. Kind 0 casts them to
 * MainActivity and BottomSheetDialog; any other kind casts them to NewsActivity and AlertDialog.
 */
package com.app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.app.lxkd6.base.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogClickListener2 implements View.OnClickListener {
  // 0 = MainActivity, otherwise NewsActivity
  public final int kind;
  public final BaseActivity activity;
  public final AppCompatDialog dialog;

  /**
   * kind is the last constructor argument even though it is the first field.
   */
  public DialogClickListener2(BaseActivity activity, AppCompatDialog dialog, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        MainActivity mainActivity = (MainActivity) activity;
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        // The view, activity and dialog are passed on, so the handler decides whether the dialog
        // closes.
        MainActivity.onDismissableLinkClick(mainActivity, bottomSheetDialog, view);
        return;
      }
      default: {
        NewsActivity newsActivity = (NewsActivity) activity;
        AlertDialog alertDialog = (AlertDialog) dialog;
        NewsActivity.onCopyLinkClick(newsActivity, alertDialog, view);
        return;
      }
    }
  }

}
