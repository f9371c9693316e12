/*
 * Routes a view click by kind to one of four handlers, passing the clicked view and the stored
 * target cast to the type that handler expects. The target's runtime type must match the kind, or
 * the cast throws ClassCastException; any kind above 2 closes an EditDialogHolder.
 */
package com.app.main;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import editdialog.EditDialogHolder;

// 작은 클릭 리스너 dispatch.
public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                BuyerWelfareActivity.runBackgroundTask((BuyerWelfareActivity) target, v);
                break;
            case 1:
                MainActivity.onBottomSheetClick((BottomSheetDialog) target, v);
                break;
            case 2:
                TaskActivity.onTaskClick((TaskActivity) target, v);
                break;
            default:
                ((EditDialogHolder) target).close();
                break;
        }
    }
}
