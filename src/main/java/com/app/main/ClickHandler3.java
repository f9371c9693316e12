/*
 * Click listener whose kind selects the action: 0 opens a link from an app-details dialog, 1 shows
 * a media item's title as a message in the music screen's root layout, and any other value
 * forwards the click to a wrapped listener and then dismisses a Snackbar. target and payload are
 * cast according to kind.
 */
package com.app.main;

import android.content.Context;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.music.activity.MusicActivity;
import com.google.android.material.snackbar.Snackbar;
import util.AppUtils;


public final class ClickHandler3 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickHandler3(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AppDetailsActivity.openLink((AppDetailsActivity) target, (AlertDialog) payload, view);
                return;
            case 1:
                MusicActivity.ControllerCallback callback = (MusicActivity.ControllerCallback) target;
                MediaMetadataCompat mediaItem = (MediaMetadataCompat) payload;
                MusicActivity activity = callback.outer;
                Context context = activity.context;
                MediaDescriptionCompat description = mediaItem.getDescription();
                CoordinatorLayout coordinatorLayout = activity.binding.getRoot();
                AppUtils.showMessage(context, description.getTitle(), coordinatorLayout);
                return;
            default:
                Snackbar snackbar = (Snackbar) target;
                View.OnClickListener listener = (View.OnClickListener) payload;
                // The wrapped listener runs before dismissal, so it sees the Snackbar still
                // showing and receives the same clicked view.
                listener.onClick(view);
                snackbar.dismiss();
                return;
        }
    }
}
