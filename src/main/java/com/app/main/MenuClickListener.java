/*
 * Dispatches a click to one of seven handlers chosen by the selector, casting the shared target to
 * the type each handler takes. Selectors 0 to 5 reach handlers on activities, a fragment and an
 * AlertDialog. Any other value treats target as a BottomSheetDialog for MusicActivity's cancel
 * handler. A selector paired with the wrong target type surfaces as a ClassCastException on click.
 */
package com.app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.fragment.FourFragment;
import com.app.music.activity.MusicActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MenuClickListener implements View.OnClickListener {
    public final int selector;
    /**
     * Case 2 and the default receive dialogs rather than screens, so target is not always an
     * activity or fragment.
     */
    public final Object target;

    public MenuClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                DownActivity.showSwitchPanel((DownActivity) target, view);
                return;
            case 1:
                LanzouFolderActivity.onBackClick((LanzouFolderActivity) target, view);
                return;
            case 2:
                MainActivity.onDialogCloseClick((AlertDialog) target, view);
                return;
            case 3:
                NewsActivity.openDownloads((NewsActivity) target, view);
                return;
            case 4:
                VideoParseActivity.openScalePopup((VideoParseActivity) target, view);
                return;
            case 5:
                FourFragment.openDownloads((FourFragment) target, view);
                return;
            default:
                MusicActivity.onMenuCancelClick((BottomSheetDialog) target, view);
                return;
        }
    }
}
