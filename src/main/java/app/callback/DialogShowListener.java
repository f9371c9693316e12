/*
 * Runs setup once a dialog appears on screen, for two screens chosen by kind. For kind 0 it
 * expands the music play bottom sheet and attaches a sheet callback built from the fragment
 * callback and the dialog's view binding. Any other kind passes the dialog, its data row and the
 * shown dialog to the movie details screen. owner and target are stored untyped and cast according
 * to kind.
 */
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

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final AppCompatDialog dialog;
    public final Object owner;
    /**
     * A DialogMusicPlayBinding for kind 0 and a HashMap data row for any other kind.
     */
    public final Object target;

    /**
     * Parameters come in the order owner, dialog, target, kind.
     */
    public DialogShowListener(Object owner, AppCompatDialog dialog, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.target = target;
    }

    @Override
    public final void onShow(DialogInterface shownDialog) {
        switch (this.kind) {
            case 0:
                MusicOneFragment.PlayInfoCallback callback = (MusicOneFragment.PlayInfoCallback) this.owner;
                BottomSheetDialog sheetDialog = (BottomSheetDialog) this.dialog;
                DialogMusicPlayBinding binding = (DialogMusicPlayBinding) this.target;
                callback.getClass();
                // Open the bottom sheet fully expanded
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(Objects.requireNonNull((FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet)));
                // The sheet container is looked up from the shown dialog's views; requireNonNull
                // throws if the layout has no design_bottom_sheet.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // Attached after expanding, so this callback receives the sheet's later slide and
                // state changes.
                behavior.addBottomSheetCallback(new MusicOneSheetCallback(callback, binding));
                return;
            default:
                // The shown-dialog argument is passed through as well as the stored dialog.
                MovieDetailsActivity.onDialogShow((MovieDetailsActivity) this.owner, (AlertDialog) this.dialog, (HashMap) this.target, shownDialog);
                return;
        }
    }
}
