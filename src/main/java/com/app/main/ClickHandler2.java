/*
 * Routes a click by kind to one of four actions, using first and second as the arguments each
 * action needs. Kinds 0 and 1 forward the dialog to static activity helpers. Kind 2 builds a sized
 * three-button dialog from a config entry, and any higher kind shows the current track's title as
 * a message. The stored objects must match the types cast for their kind.
 */
package com.app.main;

import android.content.Context;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.app.music.activity.MusicActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.HashMap;

import json.JsonParser;
import util.AppUtils;

// 작은 클릭 리스너 dispatch (2개 파라미터).
public final class ClickHandler2 implements View.OnClickListener {

    public final int kind;
    public final Object first;
    public final Object second;

    public ClickHandler2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                AppDetailsActivity.openLink(
                        (AppDetailsActivity) first, (AlertDialog) second, v);
                break;
            case 1:
                MainActivity.onPermissionConfirm(
                        (Context) first, (AlertDialog) second, v
                );
                break;
            case 2:
                final ShortVideoTitleCallback owner = (ShortVideoTitleCallback) first;
                final String value = (String) second;
                // The dialog text comes from an entry of FirstActivity.config that is run through
                // JsonParser back to JSON and parsed as a string-keyed map.
                final String dialogJson = new JsonParser().toJson(FirstActivity.config.get(
                        ShortVideoTitleCallback.decodeHexXor("db3d520234613938643f2c5c")
                ));
                // The config entry is serialized to JSON and parsed back with MapTypeToken's type,
                // so its title and message can be read by key from a string-keyed map.
                HashMap<String, Object> map = (HashMap<String, Object>) JsonParser.getInstance().fromJson(dialogJson,
                        new MapTypeToken().type);

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
                        owner.outer.owner.context);
                // The buttons get null listeners here, so a press only dismisses the dialog unless
                // DialogShowListener attaches its own handlers when the dialog is shown.
                builder.setPositiveButton(ShortVideoTitleCallback.decodeHexXor("d91b5128184d353d52023461"), null)
                  .setNegativeButton(ShortVideoTitleCallback.decodeHexXor("d9325b062e4e0c1d502d3d52023461"), null)
                  .setNeutralButton(ShortVideoTitleCallback.decodeHexXor("da2048090c5f3e1b4c39094a"), null);

                AlertDialog alert = builder.create();
                // Appending an empty string turns any map value into text, and a missing key
                // becomes the text null.
                alert.setTitle(map.get(ShortVideoTitleCallback.decodeHexXor("da38643f2c5c1027460f2a5b")) + "");
                alert.setMessage(map.get(ShortVideoTitleCallback.decodeHexXor("da38643f2c5c130262012a76")) + "");

                // The show listener is set before show() so that it runs for this showing; it
                // receives the owner, the dialog and the value, with mode 1.
                alert.setOnShowListener(new DialogShowListener(
                        owner, alert, value, 1
                ));
                alert.show();

                // Window attributes are read and set after show(). The width is divided before it
                // is multiplied, so a 1085-pixel screen gives 108 * 9 = 972 pixels.
                WindowManager.LayoutParams params = alert.getWindow().getAttributes();
                // set the width to 90% of the screen width
                params.width = (owner.outer.owner.getResources().
                        getDisplayMetrics().widthPixels / 10) * 9;
                alert.getWindow().setAttributes(params);
                break;
            default:
                // In the default kind, first is MusicActivity's controller callback and second the track
                // metadata; a field of its description is shown over the binding root.
                MusicActivity activity = ((MusicActivity.ControllerCallback) first).
                        outer;

                Context context = activity.context;
                MediaDescriptionCompat description = ((MediaMetadataCompat) second).getDescription();

                // The message is anchored to the root view of the music activity's binding.
                AppUtils.showMessage(context,
                        description.getTitle(),
                        activity.binding.getRoot());
                break;
        }
    }
}
