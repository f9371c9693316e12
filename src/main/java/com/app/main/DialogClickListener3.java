/*
 * Forwards a click to one of three static handlers chosen by kind, pairing target with a second
 * object. Kind 0 treats that object as an AlertDialog, kind 1 as a ViewHolder for an adapter item
 * click, and any other kind as a banner view holder.
 */
package com.app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public final class DialogClickListener3 implements View.OnClickListener {

    public final int kind;
    public final Object target;
    /**
     * Despite its name, only kind 0 uses it as a dialog; the other kinds pass a view holder here.
     */
    public final Object dialog;

    public DialogClickListener3(int kind, Object target, Object dialog) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NewsActivity.openBrowser((NewsActivity) target, (AlertDialog) dialog, view);
                return;
            case 1:

                MultiItemTypeAdapter.dispatchItemClick((MultiItemTypeAdapter) target,(ViewHolder) dialog,view);

                return;
            default:
                BaseBannerAdapter.dispatchPageClick((BaseBannerAdapter) target,(BaseViewHolder) dialog, view);

                return;

        }
    }
}
