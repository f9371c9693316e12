package com.app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import clipboard.ClipboardItem;

public final class VideoParseOpenListener implements View.OnClickListener {
    public final VideoParseActivity$1 owner;
    public final ClipboardItem source;

    public VideoParseOpenListener(VideoParseActivity$1 owner, ClipboardItem clipboardItem) {
        this.owner = owner;
        this.source = clipboardItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClipboardItem clipboardItem = this.source;
        VideoParseActivity$1 outer = this.owner;
        // Throws NullPointerException right away if the owner is null.
        outer.getClass();
        // Any failure to start the activity, such as no app handling the intent, is printed and
        // the click does nothing.
        try {
            Intent intent = new Intent();
            intent.setAction(VideoParseActivity$1.decodeHex("312c29353e252e69642439322839796c21343e2522635b3c2f31"));
            intent.setData(Uri.parse(clipboardItem.getUrl()));
            outer.this$0.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
