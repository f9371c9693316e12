/*
 * Dispatches a click by kind to handlers on fragments, activities or an adapter. Kinds 0 to 3
 * delegate to static handlers, and any other kind clears an EditTextHolder's text field and
 * reports the clear.
 */
package com.app.main;

import android.text.Editable;
import android.view.View;

import com.app.lxkd6.databinding.FragmentAppListBinding;
import com.app.fragment.AppList1Fragment;
import com.app.movie.activity.MovieDetailsActivity;
import com.app.music.adapter.MusicPlayListAdapter;

import textfield.EditTextHolder;

public final class SwitchClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public SwitchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1:
                // Kind 1 expects the fragment's view binding as target, not the fragment itself.
                AppList1Fragment.onRefreshClick((FragmentAppListBinding) target, v);
                break;
            case 0:
                GameSearchActivity.onGameSearchClick((GameSearchActivity) target, v);
                break;
            case 2:
                MovieDetailsActivity.onDetailClick((MovieDetailsActivity) target, v);
                break;
            case 3:
                // Here target is the adapter itself, so the handler works with adapter state
                // rather than a screen.
                MusicPlayListAdapter.onPlayClick((MusicPlayListAdapter) target, v);
                break;
            default:
                EditTextHolder outer = (EditTextHolder) target;
                // A holder with no edit text does nothing, not even onCleared. A holder whose
                // field exists but returns null text still gets onCleared.
                if (outer.editText != null) {
                    Editable editableText = outer.editText.getText();
                    if (editableText != null) {
                        editableText.clear();
                    }
                    outer.onCleared();
                }
                break;
        }
    }
}
