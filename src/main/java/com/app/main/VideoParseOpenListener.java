/*
 * Opens the parsed video's URL in another app through an implicit intent whose action comes from
 * decodeHex, started from the owner's outer activity.
 */
package com.app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import parse.VideoInfo;

public final class VideoParseOpenListener implements View.OnClickListener {
    public final VideoParseActivity.ParseResultCallback owner;
    public final VideoInfo source;

    public VideoParseOpenListener(VideoParseActivity.ParseResultCallback owner, VideoInfo source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        // getClass throws on a null owner outside the try, so that failure is not caught.
        owner.getClass();
        try {
            Intent intent = new Intent();
            intent.setAction(VideoParseActivity.ParseResultCallback.decodeHex("312c29353e252e69642439322839796c21343e2522635b3c2f31"));
            intent.setData(Uri.parse(source.getUrl()));
            owner.outer.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
