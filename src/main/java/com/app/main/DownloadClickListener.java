/*
 * Starts a file download from a dialog button. The dialog is dismissed first, then a storage
 * permission check decides between requesting the permission and queueing the URL with Aria. On
 * the granted path the file path is built from the storage root, the app name, a fixed piece and
 * the current time formatted by a decoded pattern. A long Snackbar on the activity's root view
 * then offers an action handled by ClickDispatchListener selector 2, which opens DownActivity.
 */
package com.app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadReceiver;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import util.AppUtils;


public final class DownloadClickListener implements View.OnClickListener {
    public final ShortVideoTitleCallback owner;
    /**
     * Dismissed on every click, whether or not the permission is held.
     */
    public final AlertDialog dialog;
    public final String url;

    public DownloadClickListener(ShortVideoTitleCallback owner, AlertDialog dialog, String url) {
        this.owner = owner;
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        ShortVideoTitleCallback callback = this.owner;
        // getClass throws on a null owner before the dialog is dismissed.
        callback.getClass();
        this.dialog.dismiss();
        VideoResultCallback outer = callback.outer;
        boolean granted = AppUtils.hasPermission(outer.owner.context, ShortVideoTitleCallback.decodeHexXor("5e6e6b777c676c2b3f74767e657b617b676021026d6e6e67637b7b7c6d70767d6e6c726d667a7c726763"));
        ShortVideoActivity activity = outer.owner;
        if (!granted) {
            // Without the permission nothing is queued, and nothing here retries, so the user has
            // to tap again after granting it.
            MainActivity.getPermission(activity.context);
        } else {
            // Because the file name carries the current time in the decoded pattern's format, the
            // path changes only as fast as that pattern's smallest unit.
            DownloadReceiver receiver = Aria.download(activity.context);
            String prefix = ShortVideoTitleCallback.decodeHexXor("577d6165");
            String removed = ShortVideoTitleCallback.decodeHexXor("63");
            // Every occurrence of one string is removed from the URL, a fixed prefix is added, and
            // the result goes through LinkFinder.firstLink before Aria loads it. Aria's own permission check is
            // skipped because of the check above.
            receiver.load(com.bumptech.glide.manager.LinkFinder.firstLink(prefix + this.url.replace(removed, "")))
                    .ignoreCheckPermissions().ignoreFilePathOccupy()
                    .setExtendField(ShortVideoTitleCallback.decodeHexXor("d72e400e2a52"))
                    .setFilePath(AppUtils.getStoragePath() + ShortVideoTitleCallback.decodeHexXor("10") + activity.getString(R.string.app_name) + ShortVideoTitleCallback.decodeHexXor("10a62e400e2a52df185e6c606b23") + new SimpleDateFormat(ShortVideoTitleCallback.decodeHexXor("7761042161213f61")).format(new Date()) + ShortVideoTitleCallback.decodeHexXor("11227c25"))
                    .create();
            Snackbar snackbar = Snackbar.make(activity.binding.getRoot(), ShortVideoTitleCallback.decodeHexXor("da336435306d3f0e4b240c59353d52023461390c7e1e2868"), Snackbar.LENGTH_LONG);
            // ClickDispatchListener selector 2 casts its target to ShortVideoTitleCallback, which
            // is why the callback rather than the activity is passed.
            snackbar.setAction(ShortVideoTitleCallback.decodeHexXor("da0d65093a5f"), new ClickDispatchListener(2, callback));
            snackbar.show();
        }
    }
}
