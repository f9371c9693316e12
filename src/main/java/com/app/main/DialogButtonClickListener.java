/*
 * Sends one dialog button click to one of two activities' static handlers, chosen by action.
 * Action 0 expects a MainActivity with a BottomSheetDialog. Any other value expects a
 * RandomBeautiesActivity with an AlertDialog.
 */
package com.app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.app.lxkd6.base.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** DialogButtonClickListener - 统一对话框按钮点击 (switch on action) */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity activity;
    /**
     * Held as the common AppCompatDialog type and narrowed in onClick to the subtype each handler
     * expects.
     */
    public final AppCompatDialog dialog;

    /**
     * action is the last argument but is assigned first.
     */
    public DialogButtonClickListener(BaseActivity activity, AppCompatDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A mismatch between action and the runtime types passed in surfaces as ClassCastException
        // only when the button is clicked.
        switch (action) {
            case 0:
                MainActivity.onOpenLinkClick(
                    (MainActivity) activity, (BottomSheetDialog) dialog, v);
                break;
            default:
                RandomBeautiesActivity.invokeStartDownload(
                    (RandomBeautiesActivity) activity, (AlertDialog) dialog, v);
                break;
        }
    }
}
