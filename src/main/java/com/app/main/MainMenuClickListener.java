/*
 * Sends a click to one of several handlers selected by kind, casting target to whatever that kind
 * needs. Most kinds call static methods on activities or fragments. Kind 3 opens the download
 * screen with a shared-element scene transition. Any kind outside 0 to 5 falls through to the
 * music activity's bar handler.
 */
package com.app.main;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.app.fragment.OneFragment;
import com.app.fragment.ThreeFragment;
import com.app.music.activity.MusicActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MainMenuClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public MainMenuClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                BuyerWelfareActivity.onLoadClick((BuyerWelfareActivity) target, v);
                break;
            case 2:
                RandomBeautiesActivity.invokeOpenDownActivity((RandomBeautiesActivity) target, v);
                break;
            case 3: // 创建场景过渡动画后打开 DownActivity
                // Kind 3's target is a ShortVideoLoadCallback. The activity is reached two levels
                // up through outer.owner, and its context must be an Activity for the cast on the
                // next line.
                ShortVideoActivity activity = ((ShortVideoLoadCallback) target).outer.owner;
                // The clicked view is the shared element, and the string from decodeHexXor is its
                // transition name. The entering screen needs a view with the same name for the
                // animation to pair them.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity.context, v, ShortVideoLoadCallback.decodeHexXor("714154485a5d5a5a4146"));
                activity.startActivity(new Intent(activity.context, DownActivity.class), options.toBundle());
                break;
            case 4:
                OneFragment.openSearch((OneFragment) target, v);
                break;
            case 5:
                ThreeFragment.iconClick((ThreeFragment) target, v);
                break;
            case 1:
                // Kind 1's target is a BottomSheetDialog, not a MainActivity, even though the
                // handler lives on MainActivity.
                MainActivity.onSheetClick((BottomSheetDialog) target, v);
                break;
            default:
                // Negative kinds and values above 5 need a MusicActivity target.
                MusicActivity.onBarClick((MusicActivity) target, v);
                break;
        }
    }
}
