/*
 * A single click listener shared by several screens. The int kind chosen at construction picks
 * which branch runs, and owner is cast to the type that branch expects, so a mismatched kind and
 * owner pair throws ClassCastException on the first click. Kind 0 queues one download per entry in
 * the atlas activity's list map and then opens the download screen. Kinds 1 to 3 forward the click
 * to static handlers on a welfare page, a game search page and a fragment, and any other kind goes
 * to the music activity.
 */
package com.app.main;

import android.content.Intent;
import android.view.View;

import com.app.fragment.OneFragment;
import com.app.music.activity.MusicActivity;
import com.arialyy.aria.core.Aria;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import util.AppUtils;

public final class ButtonClickListener2 implements View.OnClickListener {

    /**
     * owner holds the object whose handler runs, and its real type depends on kind.
     */
    public final Object owner;
    public final int kind;

    public ButtonClickListener2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AtlasPostPageCallback ctx = (AtlasPostPageCallback) owner;
                AtlasActivity actx = ctx.activity;

                // Each list entry is a map, and one key lookup supplies both the download source
                // and the extend field. The file name is a freshly formatted date followed by the
                // loop index i, so two entries queued within the same formatted time still get
                // different paths (index 0 and index 1 add "0" and "1").
                for (int i = 0; i < AtlasActivity.getListmap(actx).size(); i++) {
                    HashMap<String, Object> handler = (HashMap<String, Object>) AtlasActivity.getListmap(actx).get(i);
                    // Each create() call only queues a task, and the loop does not wait for it to
                    // finish.
                    Aria.download(actx.context)
                            .load(String.valueOf(handler.get(AtlasPostPageCallback.stringDecrypt("32150c"))))
                            .ignoreCheckPermissions() // 忽略权限检测
                            .ignoreFilePathOccupy()   // 忽略文件占用检测
                            .setExtendField(String.valueOf(handler.get(AtlasPostPageCallback.stringDecrypt("32150c"))))
                            .setFilePath(
                                    AppUtils.getStoragePath() + AtlasPostPageCallback.stringDecrypt("68") + actx.getString(R.string.app_name) +
                                            AtlasPostPageCallback.stringDecrypt("68d86c374b7c1cba74361e14105a") + new SimpleDateFormat(AtlasPostPageCallback.stringDecrypt("0f12775212524c12")).format(new Date()) + i + AtlasPostPageCallback.stringDecrypt("694c0c1b")
                            ) // 下载的保存路径
                            .create();
                }
                // Runs after the loop, so the download screen opens once, even when the list is
                // empty.
                actx.startActivity(new Intent(actx.context, DownActivity.class));
                break;
            case 1:
                BuyerWelfareActivity.onBackClick((BuyerWelfareActivity) owner, view);
                break;
            case 2:
                GameSearchActivity.onBackClick((GameSearchActivity) owner, view);
                break;
            case 3:
                OneFragment.shareApp((OneFragment) owner, view);
                break;
            // Catches every kind other than 0 to 3, negative values included.
            default:
                MusicActivity.onBackClick((MusicActivity) owner, view);
                break;
        }
    }
}
