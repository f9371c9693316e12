/*
 * Grows the handle line of the music dialog's bottom sheet with the drag offset, and ignores state
 * changes.
 */
package com.app.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.lxkd6.databinding.DialogMusicPlayBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import util.AppUtils;

public final class MusicTwoSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final DialogMusicPlayBinding binding;
    public final MusicPlayDialogCallback owner;
    
    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {}
    
    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        // The value is declared as MarginLayoutParams but cast to ConstraintLayout.LayoutParams,
        // so a parent of any other type throws ClassCastException. The width runs from 0 dp at
        // offset -1 through 40 dp at 0 to 80 dp at 1; offset 0.25 gives 50 dp.
        ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) binding.line.getLayoutParams();
        lp.width = AppUtils.dpToPx(owner
                    .parentListener.outer.context,
                                  (40 * (slideOffset + 1)));
        binding.line.setLayoutParams(lp);
    }
    
    public MusicTwoSheetCallback(MusicPlayDialogCallback callback, DialogMusicPlayBinding dialogMusicPlayBinding) {
        owner = callback;
        binding = dialogMusicPlayBinding;
    }
}
