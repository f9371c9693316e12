/*
 * Routes a click inside a bottom sheet to a static handler picked by kind: 0 goes to
 * LanzouFolderActivity.closeDialog, any other value to MusicActivity.onSearchCancelClick, each
 * given the dialog and the clicked view.
 */
package com.app.main;

import android.view.View;

import com.app.music.activity.MusicActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

// 按 kind 将底部弹窗的点击分派给对应页面
public final class BottomSheetClickListener implements View.OnClickListener {

    public final int kind;
    public final BottomSheetDialog dialog;

    public BottomSheetClickListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is special-cased, so any other kind value behaves the same.
        switch (kind) {
            case 0:  LanzouFolderActivity.closeDialog(dialog, view); break;
            default: MusicActivity.onSearchCancelClick(dialog, view); break;
        }
    }
}
