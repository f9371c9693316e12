/*
 * Handles one click with one of two static handlers, chosen by action. Action 0 passes the
 * activity, an AlertDialog and a String to BrowserActivity's copy handler. Any other value passes
 * a DialogSheetEditBinding and a BottomSheetDialog to MusicActivity's search handler.
 */
package com.app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.databinding.DialogSheetEditBinding;
import com.app.music.activity.MusicActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** DialogActionClickListener - 统一对话框按钮点击 (switch on action) */
public final class DialogActionClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    /**
     * Its type depends on action: an AlertDialog for action 0, otherwise a DialogSheetEditBinding.
     */
    public final Object target;
    public final Object extra;
    public final int action;

    /**
     * action is the last argument but is assigned first.
     */
    public DialogActionClickListener(BaseActivity activity, Object target, Object extra, int action) {
        this.action = action;
        this.activity = activity;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        // The casts only hold when the constructor arguments match action; a mismatched pairing
        // fails with ClassCastException on click, not at construction.
        switch (action) {
            case 0:
                BrowserActivity.dispatchCopyToClipboard(
                    (BrowserActivity) activity, (AlertDialog) target, (String) extra, v);
                break;
            default:
                MusicActivity.onSearchClick(
                    (MusicActivity) activity, (DialogSheetEditBinding) target, (BottomSheetDialog) extra, v);
                break;
        }
    }
}
