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
    public final AppCompatDialog dialog;

    /**
     * id is the last argument but is assigned first.
     */
    public DialogButtonClickListener(BaseActivity a, AppCompatDialog d, int id) {
        this.action = id;
        this.activity = a;
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        int act = action;
        AppCompatDialog d = dialog;
        BaseActivity a = activity;
        // Action 0 needs a MainActivity with a BottomSheetDialog. Any other value needs a
        // RandomBeautiesActivity with an AlertDialog, or the casts throw ClassCastException.
        switch (act) {
            case 0:
                MainActivity.onOpenLinkClick(
                    (MainActivity) a, (BottomSheetDialog) d, v);
                break;
            default:
                RandomBeautiesActivity.invokeStartDownload(
                    (RandomBeautiesActivity) a, (AlertDialog) d, v);
                break;
        }
    }
}
