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
    public final Object target;
    public final Object extra;
    public final int action;

    /**
     * id is the last argument but is assigned first.
     */
    public DialogActionClickListener(BaseActivity a, Object t, Object e, int id) {
        this.action = id;
        this.activity = a;
        this.target = t;
        this.extra = e;
    }

    @Override
    public void onClick(View v) {
        int act = action;
        Object e = extra;
        Object t = target;
        BaseActivity a = activity;
        // Action 0 needs a BrowserActivity, an AlertDialog and a String. Every other value needs a
        // MusicActivity, a DialogSheetEditBinding and a BottomSheetDialog. A mismatch throws
        // ClassCastException.
        switch (act) {
            case 0:
                BrowserActivity.dispatchCopyToClipboard(
                    (BrowserActivity) a, (AlertDialog) t, (String) e, v);
                break;
            default:
                MusicActivity.onSearchClick(
                    (MusicActivity) a, (DialogSheetEditBinding) t, (BottomSheetDialog) e, v);
                break;
        }
    }
}
