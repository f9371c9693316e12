package app.callback;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.app.main.R;
import com.app.lxkd6.databinding.DialogMusicPlayBinding;
import com.app.fragment.MusicOneFragment;
import com.app.fragment.MusicOneSheetCallback;
import com.app.movie.activity.MovieDetailsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.Objects;

/**
 * Kind 0 expects a BottomSheetDialog with a DialogMusicPlayBinding target. Any other kind expects
 * an AlertDialog with a HashMap target for MovieDetailsActivity.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final AppCompatDialog dialog;
    public final Object owner;
    public final Object target;

    public DialogShowListener(Object context, AppCompatDialog dialog2, Object target2, int t) {
        this.kind = t;
        this.owner = context;
        this.dialog = dialog2;
        this.target = target2;
    }

    @Override
    public final void onShow(DialogInterface dialog2) {
        int i = this.kind;
        Object o = this.target;
        AppCompatDialog appCompatDialog = this.dialog;
        Object o2 = this.owner;
        switch (i) {
            case 0:
                MusicOneFragment.PlayInfoCallback r4 = (MusicOneFragment.PlayInfoCallback) o2;
                AppCompatDialog appCompatDialog2 = (BottomSheetDialog) appCompatDialog;
                DialogMusicPlayBinding binding = (DialogMusicPlayBinding) o;
                // getClass fails first if no owner was given. The lookup below throws
                // NullPointerException if the dialog lacks a design_bottom_sheet view.
                r4.getClass();
                // Open the bottom sheet fully expanded
                BottomSheetBehavior<FrameLayout> from = BottomSheetBehavior.from((FrameLayout) Objects.requireNonNull((FrameLayout) appCompatDialog2.findViewById(R.id.design_bottom_sheet)));
                from.setState(3);
                // Adds a new callback bound to this binding on every show.
                from.addBottomSheetCallback(new MusicOneSheetCallback(r4, binding));
                return;
            default:
                MovieDetailsActivity.onDialogShow((MovieDetailsActivity) o2, (AlertDialog) appCompatDialog, (HashMap) o, dialog2);
                return;
        }
    }
}
