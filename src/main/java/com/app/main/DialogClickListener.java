/*
 * Dispatches a click by kind to a static handler on the screen or binding passed as target, with
 * the cast chosen per kind. Every kind outside 0 to 5 dismisses target as an AlertDialog, so a
 * listener built with an unexpected kind needs a dialog target.
 */
package com.app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.lxkd6.databinding.FragmentAppListBinding;
import com.app.fragment.AppListFragment;
import com.app.fragment.TwoFragment;

public final class DialogClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1:
                SearchActivity.showSwitchPanel((SearchActivity) target, v);
                break;
            case 2:
                ShortVideoActivity.onSearchClick((ShortVideoActivity) target, v);
                break;
            case 5:
                TwoFragment.openDownloads((TwoFragment) target, v);
                break;
            case 3:
                TaskActivity.onTaskClick((TaskActivity) target, v);
                break;
            case 4:
                // Here target is the fragment's view binding rather than the fragment itself.
                AppListFragment.runHideLayout((FragmentAppListBinding) target, v);
                break;
            case 0:
                NewsActivity.onBackClick((NewsActivity) target, v);
                break;
            default:
                // Negative kinds and values above 5 all reach this branch.
                AlertDialog dlg = (AlertDialog) target;
                dlg.dismiss();
                break;
        }
    }
}
