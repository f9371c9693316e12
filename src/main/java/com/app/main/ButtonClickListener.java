/*
 * Routes a button click to a static handler picked by kind, passing the handler the target cast to
 * its type and the clicked view.
 */
package com.app.main;

import android.view.View;

import com.app.fragment.FourFragment;

/**
 * 按 kind 将按钮点击分派给对应页面
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Must be a LanzouFolderActivity for kind 0, a VideoParseActivity for kind 1 and a
     * FourFragment otherwise, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: LanzouFolderActivity.showTextDialog((LanzouFolderActivity) target, view); break;
            case 1: VideoParseActivity.onParseClick((VideoParseActivity) target, view); break;
            default:  FourFragment.shareApp((FourFragment) target, view); break;
        }
    }
}
