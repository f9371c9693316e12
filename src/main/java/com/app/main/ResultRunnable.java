/*
 * Runs one of four deferred result handlers chosen by kind, with owner, text and values cast to
 * the types each kind expects. Kind 0 appends a row to the atlas adapter, and kind 1 reveals and
 * plays a short video. Kind 2 passes an updater's result and request to its handler, and any
 * higher kind reports a DRM session error. The second constructor fixes kind 1 and reorders its
 * arguments into the general order.
 */
package com.app.main;

import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import java.util.HashMap;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import request.RequestHolder;
import result.ResultCallback;
import result.ResultData;
import update.Updater;

public final class ResultRunnable implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object text;
    public final Object values;

    public ResultRunnable(Object owner, Object text, Object values, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
        this.values = values;
    }

    public ResultRunnable(ShortVideoLoadCallback owner, String[] values, String text) {
        this(owner, text, values, 1);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                UiResultCallback uiCallback = (UiResultCallback) owner;
                String path = (String) text;
                String[] parts = (String[]) values;
                try {
                    // Each row holds a link taken from a prefix plus the path with one character
                    // removed, along with the first two parts. Fewer than two parts throw, which
                    // is caught below, and no row is added.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(UiResultCallback.decodeHexXor("5e3e27"),
                            com.bumptech.glide.manager.LinkFinder.firstLink(UiResultCallback.decodeHexXor("4325393d")
                                    + path.replace(UiResultCallback.decodeHexXor("77"), "")));
                    map.put(UiResultCallback.decodeHexXor("5f34302c"), parts[0]);
                    map.put(UiResultCallback.decodeHexXor("58232a26"), parts[1]);
                    AtlasActivity.getAdapter(uiCallback.outerActivity.activity).addData(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                ShortVideoLoadCallback callback = (ShortVideoLoadCallback) owner;
                String[] result = (String[]) values;
                String title = (String) text;

                // The screen is changed only when the first result contains the decoded marker;
                // otherwise this kind does nothing.
                if (result[0].contains(ShortVideoLoadCallback.decodeHexXor("73584a464d"))) {
                    SearchResultCallback outer = callback.outer;

                    TransitionSet ts = new AutoTransition();
                    // The transition starts before the visibility change so that the change is
                    // animated within the binding root.
                    TransitionManager.beginDelayedTransition(outer.owner.binding.getRoot(), ts);

                    ShortVideoActivity activity = outer.owner;
                    activity.binding.linear.setVisibility(View.VISIBLE);
                    Toast.makeText(activity.context, ShortVideoLoadCallback.decodeHexXor("ed0843023f4931295f322852"), Toast.LENGTH_SHORT).show();

                    // 视频地址
                    activity.binding.videoview.setUrl(com.bumptech.glide.manager.LinkFinder.firstLink(ShortVideoLoadCallback.decodeHexXor("6d5b4743") + title.replace(ShortVideoLoadCallback.decodeHexXor("59"), "")));
                    activity.binding.videoview.start();

                    // Both buttons act on the same title that supplied the video URL, with the
                    // copy listener in mode 2 and the download listener in mode 1.
                    activity.binding.button1.setOnClickListener(new
                            CopyClickListener(
                            2, callback, title
                    ));

                    activity.binding.button2.setOnClickListener(new
                            DownloadClickListener2(
                            1, callback, title
                    ));
                }
                break;
            case 2:
                ResultCallback.Listener lis = (ResultCallback.Listener) text;
                Updater outer2 = ((Updater) owner);

                // The listener's result and the request carried in values are passed to the
                // updater's outer handler.
                ResultData data = lis.getResult();
                outer2.outer.handle(
                        data, ((RequestHolder.Request) values)
                );
                break;
            default:
                // The error is reported with the dispatcher's window index and media period id;
                // values must be an Exception.
                DrmSessionEventListener.EventDispatcher error = (DrmSessionEventListener.EventDispatcher) owner;
                ((DrmSessionEventListener) text).onDrmSessionManagerError(
                        error.windowIndex, error.mediaPeriodId, (Exception) values
                );
                break;
        }
    }
}
