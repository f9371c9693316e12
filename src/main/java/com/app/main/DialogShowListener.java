/*
 * Configures a dialog when it is shown, with the behaviour chosen by kind. Kind 0 hands the sheet
 * and its text binding to the folder screen. Kind 1 rebinds the three buttons of an alert dialog.
 * Every other kind expands a bottom sheet and attaches a sheet callback. The owner, dialog and
 * extra fields are read differently for each kind, so the constructor arguments must match the
 * casts of the kind they are built for.
 */
package com.app.main;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.app.lxkd6.databinding.DialogMusicPlayBinding;
import com.app.lxkd6.databinding.DialogTextBinding;
import com.app.fragment.MusicPlayDialogCallback;
import com.app.fragment.MusicTwoSheetCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Object owner;
    public final AppCompatDialog dialog;
    public final Object extra;
    public final int kind;
    @Override
    public final void onShow(DialogInterface di) {
        switch (this.kind) {
            case 0:
                LanzouFolderActivity.onTextDialogShown((LanzouFolderActivity) this.owner,
                        (BottomSheetDialog) this.dialog,
                        (DialogTextBinding) this.extra, di);
                return;
            case 1: {
                ShortVideoTitleCallback callback = (ShortVideoTitleCallback) this.owner;
                AlertDialog alertDialog = (AlertDialog) this.dialog;
                String text = (String) this.extra;
                // The buttons are fetched here, after show, when the alert dialog has already
                // built them.
                View positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                View negative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                View neutral = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                // Setting listeners directly on the buttons replaces the default handler that
                // dismisses the dialog on click, so each listener decides for itself whether to
                // close it.
                positive.setOnClickListener(new DownloadClickListener(callback, alertDialog, text));
                negative.setOnClickListener(new ShareDialogClickListener(callback, alertDialog, text, 0));
                neutral.setOnClickListener(new DialogClickListener4(callback, alertDialog, text, 0));
                return;
            }
            default: {
                MusicPlayDialogCallback callback = (MusicPlayDialogCallback) this.owner;
                AppCompatDialog sheetDialog = (BottomSheetDialog) this.dialog;
                DialogMusicPlayBinding binding = (DialogMusicPlayBinding) this.extra;
                // container view of the bottom sheet, opened fully expanded
                FrameLayout layout = (FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet);
                // Fails fast with a NullPointerException if the sheet layout has no standard
                // container, instead of passing null to BottomSheetBehavior.from.
                Objects.requireNonNull(layout);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // The callback gets both the owner and the binding so that later sheet events can
                // reach each of them.
                behavior.addBottomSheetCallback(new MusicTwoSheetCallback(callback, binding));
            }
        }
    }
    public DialogShowListener(Object owner, AppCompatDialog dialog, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.extra = extra;
    }
}
