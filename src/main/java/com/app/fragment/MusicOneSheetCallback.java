/*
 * Widens the handle line of the music-play bottom sheet as the sheet is dragged, and ignores state
 * changes.
 */
package com.app.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.lxkd6.databinding.DialogMusicPlayBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import util.AppUtils;

public final class MusicOneSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final DialogMusicPlayBinding binding;
    public final MusicOneFragment.PlayInfoCallback owner;
    
    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {}
    
    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        // The cast requires the line's parent to be a ConstraintLayout. The width is 40 dp times
        // (slideOffset + 1): offset -1 (hidden) gives 0 dp, 0 (collapsed) gives 40 dp, 0.5 gives
        // 60 dp and 1 (expanded) gives 80 dp.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.line.getLayoutParams();
        lp.width = AppUtils.dpToPx(owner.outer.context,
                                  (40 * (slideOffset + 1)));
        binding.line.setLayoutParams(lp);
    }
    
    public MusicOneSheetCallback(MusicOneFragment.PlayInfoCallback callback, DialogMusicPlayBinding dialogMusicPlayBinding) {
        owner = callback;
        binding = dialogMusicPlayBinding;
    }
}
