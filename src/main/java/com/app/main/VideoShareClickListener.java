/*
 * Opens a parsed video in another app when clicked. It builds an intent whose action and MIME type
 * are decoded strings, uses the video's url as the data, and starts it from the activity behind
 * the parse callback. Any failure is only logged.
 */
package com.app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import parse.VideoInfo;

public final class VideoShareClickListener implements View.OnClickListener {
    public final VideoParseBrowserActivity.ParseCallback outer;
    public final VideoInfo info;

    public VideoShareClickListener(VideoParseBrowserActivity.ParseCallback outer, VideoInfo info) {
        this.outer = outer;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent();
            String action = VideoParseBrowserActivity.ParseCallback
                    .stringDecrypt("3334312d263d36717c3c212a30216174392c263d3a7b43243729");
            intent.setAction(action);
            Uri uri = Uri.parse(info.getUrl());
            String type = VideoParseBrowserActivity.ParseCallback
                    .stringDecrypt("2424363a317b3e");
            // setDataAndType is used because calling setData and setType one after the other would
            // clear the value set first.
            intent.setDataAndType(uri, type);
            // If no app handles the intent, ActivityNotFoundException is caught below, as is a
            // NullPointerException from a null url.
            outer.outer.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
