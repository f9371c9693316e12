package com.app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import parse.VideoInfo;

public final class VideoParseOpenListener implements View.OnClickListener {
    public final VideoParseActivity.ParseResultCallback owner;
    public final VideoInfo source;

    public VideoParseOpenListener(VideoParseActivity.ParseResultCallback owner, VideoInfo clipboardItem) {
        this.owner = owner;
        this.source = clipboardItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoInfo clipboardItem = this.source;
        VideoParseActivity.ParseResultCallback outer = this.owner;
        // Throws NullPointerException right away if the owner is null.
        outer.getClass();
        // Any failure to start the activity, such as no app handling the intent, is printed and
        // the click does nothing.
        try {
            Intent intent = new Intent();
            intent.setAction(VideoParseActivity.ParseResultCallback.decodeHex("312c29353e252e69642439322839796c21343e2522635b3c2f31"));
            intent.setData(Uri.parse(clipboardItem.getUrl()));
            outer.outer.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
