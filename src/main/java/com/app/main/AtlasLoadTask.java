/*
 * Runnable that carries one of two deferred jobs chosen by kind: kind 0 builds and enqueues an
 * HTTP GET for a page, and any other kind forwards a DecoderCounters payload to a dispatcher's
 * listener. target and payload are cast inside each branch, so a caller must pair kind with the
 * matching object types or run throws ClassCastException.
 */
package com.app.main;

import http.HttpGetRequest;
import renderer.RendererListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import util.MathUtil;

public final class AtlasLoadTask implements Runnable {
    public final int kind;
    public final Object target, payload;
    public AtlasLoadTask(int kind,Object target,Object payload){
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AtlasGetPageCallback pageCallback = (AtlasGetPageCallback) target;
                String url = (String) payload;
                HttpGetRequest request = new HttpGetRequest();
                // The request URL is a decoded prefix joined to the payload, after a decoded
                // substring is stripped from it, and the result is passed through
                // LinkFinder.firstLink.
                request.url = com.bumptech.glide.manager.LinkFinder.firstLink(AtlasGetPageCallback.stringDecrypt("5e110d09") + url.replace(AtlasGetPageCallback.stringDecrypt("6a"), ""));
                // The result callback keeps the page callback together with the payload url as it
                // was before stripping.
                request.build().enqueue(new UiResultCallback(pageCallback,url));
                break;
            default:
                RendererListener.Dispatcher deCallback = (RendererListener.Dispatcher) target;
                DecoderCounters bean = (DecoderCounters) payload;
                int currentPage = MathUtil.initMarker;
                // Any kind other than 0 ends up in this branch.
                deCallback.listener.onEnabled(bean);
                break;
        }
    }
}
