/*
 * A click listener that switches on kind. Kind 0 passes a dialog held in data to the random
 * beauties activity's copy-url handler. Other kinds treat data as a text string, take the first
 * link from it, and queue an Aria download into a storage path built from the app name and the
 * current time. They then show a long Snackbar whose action is a MainMenuClickListener of kind 3
 * that wraps the same callback.
 */
package com.app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.lxkd6.databinding.ActivityShortVideoBinding;
import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import util.AppUtils;

public final class DownloadClickListener2 implements View.OnClickListener {

    public final Object owner;
    /**
     * For kind 0, data is an AlertDialog, and for every other kind it is a String.
     */
    public final Object data;
    public final int kind;

    public DownloadClickListener2(int kind,Object owner,Object data) {
        this.owner = owner;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {

       switch (kind){
           case 0:
               RandomBeautiesActivity randomBeautiesActivity = (RandomBeautiesActivity) owner;
               RandomBeautiesActivity.invokeCopyUrl(randomBeautiesActivity, (AlertDialog) data, v);
               break;
           default:
               ShortVideoLoadCallback shortVideoLoadCallback = (ShortVideoLoadCallback) owner;
               String url = (String) data;
               // The download source is the first link in a fixed prefix plus url with one
               // substring stripped. Unlike the atlas loop, no index is appended, so the file name
               // changes only with the formatted date.
               Aria.download(shortVideoLoadCallback.outer.owner.context)
                       .load(com.bumptech.glide.manager.LinkFinder.firstLink(ShortVideoLoadCallback.decodeHexXor("6d5b4743")+ url.replace(ShortVideoLoadCallback.decodeHexXor("59"), "")))     //读取下载地址
                       .ignoreCheckPermissions() //忽略权限检测
                       .ignoreFilePathOccupy()   //忽略文件占用检测
                       .setExtendField(ShortVideoLoadCallback.decodeHexXor("ed0866280c74"))
                       .setFilePath(
                               AppUtils.getStoragePath() + ShortVideoLoadCallback.decodeHexXor("2a") + shortVideoLoadCallback.outer.owner.getString(R.string.app_name) +
                                       ShortVideoLoadCallback.decodeHexXor("2a800866280c74f93e784a464d05") + new SimpleDateFormat(ShortVideoLoadCallback.decodeHexXor("4d47220747071947")).format(new Date()) + ShortVideoLoadCallback.decodeHexXor("2b045a03")
                       ) // 下载的保存路径
                       .create();
               // The Snackbar appears as soon as create() returns, which is after the task is
               // queued, not after it finishes. Its action listener gets the same callback so that
               // it can reach the same outer owner.
               Snackbar.make(shortVideoLoadCallback.outer.owner.binding.getRoot(), ShortVideoLoadCallback.decodeHexXor("e0154213164b19286d022a7f131b742412471f2a58380e4e"), Snackbar.LENGTH_LONG)
                       .setAction(ShortVideoLoadCallback.decodeHexXor("e02b432f1c79"), new MainMenuClickListener(3,shortVideoLoadCallback))
                       .show();
               break;
       }
    }
}
