package com.app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import model.ClipboardItem;

/**
 * Starts an activity for info's URI with a decoded intent action and MIME type.
 */
public final class VideoShareClickListener implements View.OnClickListener {
    public final VideoParseBrowserActivity$1 outer;
    public final ClipboardItem info;

    public VideoShareClickListener(VideoParseBrowserActivity$1 o, ClipboardItem a) {
        this.outer = o;
        this.info = a;
    }

    @Override
    public void onClick(View v) {
        ClipboardItem info = this.info;
        VideoParseBrowserActivity$1 outer = this.outer;
        try {
            Intent intent = new Intent();
            String action = VideoParseBrowserActivity$1
                    .stringDecrypt("3334312d263d36717c3c212a30216174392c263d3a7b43243729");
            intent.setAction(action);
            Uri uri = Uri.parse(info.getUri());
            String type = VideoParseBrowserActivity$1
                    .stringDecrypt("2424363a317b3e");
            // setDataAndType is needed because setData and setType each clear the other.
            intent.setDataAndType(uri, type);
            outer.this$0.startActivity(intent);
        } catch (Exception e) {
            // A null URI or no matching activity only prints the trace.
            e.printStackTrace();
        }
    }
}
