/*
 * Runs one of three deferred jobs chosen by kind. Kind 0 starts an HTTP request for a short video,
 * and kind 1 forwards a renderer error to its listener. Any higher kind reports success with the
 * window index and media period id of a DRM event dispatcher.
 */
package com.app.main;

import callback.CallbackHolder;
import renderer.RendererListener;
import http.HttpPostRequest;
import runtime.RuntimeConfig;

public final class RunnableTask implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public RunnableTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                SearchResultCallback outer = (SearchResultCallback) first;
                String value = (String) second;
                HttpPostRequest request = new HttpPostRequest();
                // The URL is the first link found in a prefix plus the value with one character
                // removed. The unmodified value goes to the callback that receives the response.
                request.url = com.bumptech.glide.manager.LinkFinder.firstLink(
                        SearchResultCallback.decodeHexXor("38180400")
                                + value.replace(SearchResultCallback.decodeHexXor("0c"), ""));
                request.build().enqueue(new ShortVideoLoadCallback(outer, value));
                break;
            case 1:
                RendererListener.Dispatcher callback = (RendererListener.Dispatcher) first;
                Exception error = (Exception) second;
                int flags = RuntimeConfig.initMarker;
                callback.listener.onError(error);
                break;
            default:
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher listener = (com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) first;
                ((CallbackHolder) second).onSuccess(
                        listener.windowIndex,
                        listener.mediaPeriodId
                );
                break;
        }
    }
}
