package com.app.main;

import android.graphics.Bitmap;

import com.app.lxkd6.adapter.VideoSniffAdapter;
import com.app.lxkd6.databinding.ItemVideoSniffBinding;

import http.HttpGetRequest;

/**
 * kind 0 asks for the type and size of one link parsed by the GET short-video API (first is the
 * VideoResultCallback, second the link), the way RunnableTask does for the POST API. Any other kind
 * shows a fetched video thumbnail (first is the row's ItemVideoSniffBinding, second the Bitmap).
 */
public final class ThumbnailUiTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ThumbnailUiTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // first and second are cast by kind. A mismatched pair throws ClassCastException.
        switch (kind) {
            case 0:
                VideoResultCallback outer = (VideoResultCallback) first;
                String value = (String) second;
                HttpGetRequest request = new HttpGetRequest();
                // replace drops every occurrence of the decoded text from value before the prefix
                // is added.
                request.url = com.bumptech.glide.manager.LinkFinder.firstLink(
                        VideoResultCallback.decodeHexXor("")
                                + value.replace(VideoResultCallback.decodeHexXor(""), ""));
                // value goes along so the callback knows which link it answers for.
                request.build().enqueue(new ShortVideoTitleCallback(outer, value));
                break;
            default:
                VideoSniffAdapter.showThumbnail((ItemVideoSniffBinding) first, (Bitmap) second);
                break;
        }
    }
}
