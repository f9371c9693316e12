/*
 * Dispatches a click by kind. Kind 0 queues one download for each entry in the atlas activity's
 * list and then opens the download screen. Kinds 1 to 3 forward to static handlers on a
 * browser-download activity, a game activity and a fragment. Any other kind dismisses a bottom
 * sheet dialog.
 */
package com.app.main;

import android.content.Intent;
import android.view.View;

import com.app.fragment.FourFragment;
import com.arialyy.aria.core.Aria;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import util.AppUtils;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                AtlasGetPageCallback callback = (AtlasGetPageCallback) target;

                AtlasActivity atlasActivity = callback.activity;

                // The loop queues each entry in order and ends by returning after DownActivity
                // starts, so case 0 never falls into case 1; the list size is read again on each
                // pass.
                int i = 0;

                while (true) {
                    if (i < AtlasActivity.getListmap(atlasActivity).size()) {
                        // Each task uses one item field, read by a decoded key, as both its source
                        // and its extend field, and skips permission and file-path-occupied
                        // checks. The file name joins the storage path, app name, a decoded
                        // segment, the current time in a decoded pattern and the index i, so files
                        // from one click differ by index.
                        Aria.download(atlasActivity.context)
                                .load(String.valueOf((AtlasActivity.getListmap(atlasActivity).get(i)).get(AtlasGetPageCallback.stringDecrypt("430a13"))))
                                .ignoreCheckPermissions()
                                .ignoreFilePathOccupy()
                                .setExtendField(String.valueOf((AtlasActivity.getListmap(atlasActivity).get(i)).get(AtlasGetPageCallback.stringDecrypt("430a13"))))
                                .setFilePath(AppUtils.getStoragePath() + AtlasGetPageCallback.stringDecrypt("19") + atlasActivity.getString(R.string.app_name) + AtlasGetPageCallback.stringDecrypt("19c77328546303a56b29010b0f45") + new SimpleDateFormat(AtlasGetPageCallback.stringDecrypt("7e0d684d0d4d530d")).format(new Date()) + i + AtlasGetPageCallback.stringDecrypt("18531304"))
                                .create();
                        i++;
                    } else {
                        atlasActivity.startActivity(new Intent(atlasActivity.context, DownActivity.class));

                        return;
                    }
                }
            case 1:
                BrowserDownActivity.dispatchShowSwitchList((BrowserDownActivity) target, view);
                break;
            case 2:
                GameActivity.onBackClick((GameActivity) target, view);
                break;
            case 3:
                FourFragment.openLinkThree((FourFragment) target, view);
                break;
            default:
                ((BottomSheetDialog) target).dismiss();
                break;
        }
    }
}
