/*
 * Handles dialog clicks by action. Action 0 hands an AlertDialog to AppDetailsActivity's
 * browser-download handler. Any other value copies a link built from a url to the system clipboard
 * and then shows a short toast. The clipboard strings are decoded with ShortVideoTitleCallback's
 * helper, so they must match its XOR constants.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.manager.LinkFinder;

/** DialogClickRouter - 对话框路由 (复制/浏览器下载) */
public final class DialogClickRouter implements View.OnClickListener {
    /**
     * An AppDetailsActivity for action 0, otherwise a ShortVideoTitleCallback whose chain leads to
     * a context for the toast.
     */
    public final Object owner;
    /**
     * An AlertDialog for action 0, otherwise the url String to copy.
     */
    public final Object extra;
    public final int action;

    public DialogClickRouter(int action, Object owner, Object extra) {
        this.action = action;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                AppDetailsActivity.openBrowserDownload(
                    (AppDetailsActivity) owner, (AlertDialog) extra, v);
                break;
            default:
                ShortVideoTitleCallback cb = (ShortVideoTitleCallback) owner;
                String url = (String) extra;
                try {
                    // The first decoded value serves both as the system service name and as the
                    // clip label.
                    String hex1 = ShortVideoTitleCallback.decodeHexXor("5c6e6478736c6f7277");
                    String hex2 = ShortVideoTitleCallback.decodeHexXor("da2048090c5f310f79140e74");
                    // getSystemService returns null for an unknown name; the resulting
                    // NullPointerException at setPrimaryClip is caught below.
                    ClipboardManager clip =
                            (ClipboardManager) v.getContext().getSystemService(hex1);
                    // A decoded prefix is placed before the URL, and the joined text goes through
                    // LinkFinder.firstLink before copying.
                    ClipData data = ClipData.newPlainText(hex1,
                            LinkFinder.firstLink(
                                ShortVideoTitleCallback.decodeHexXor("577d6165") + url));
                    clip.setPrimaryClip(data);
                    // The toast appears only after the clip is set.
                    Toast.makeText(cb.outer.owner.context, hex2, Toast.LENGTH_SHORT).show();
                } catch (Exception err) {
                    // Any failure, including a bad cast of owner or extra, is only logged, and
                    // neither a copy nor a toast happens.
                    err.printStackTrace();
                }
                break;
        }
    }
}
