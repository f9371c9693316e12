/*
 * Routes a click to one of several screen actions chosen by the integer kind given at
 * construction. The target is cast to whatever type that kind expects, so a kind paired with the
 * wrong target fails with ClassCastException only when the view is clicked. Kinds 0, 1, 2 and any
 * unlisted value call static handlers, kind 3 closes a bottom sheet, and kind 4 opens the download
 * screen.
 */
package com.app.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.movie.activity.PlayerActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BrowserClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public BrowserClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                BrowserActivity.dispatchHideSwitchList((BrowserActivity) target, v);
                break;
            case 1:
                DownActivity.onBackClick((DownActivity) target, v);
                break;
            case 2:
                MainActivity.onCopyClick((MainActivity) target, v);
                break;
            case 4:
                // 跳转到下载页面
                Context context = (Context) target;
                // Kind 4 needs any Context as target, so an activity or an application context
                // both fit.
                context.startActivity(new Intent(context, DownActivity.class));
                break;
            case 3:
                BottomSheetDialog dialog = (BottomSheetDialog) target;
                dialog.dismiss();
                break;
            default:
                // Any kind outside 0 to 4, including negative values, lands here and needs a
                // PlayerActivity target.
                PlayerActivity.onPlayClick((PlayerActivity) target, v);
                break;
        }
    }
}
