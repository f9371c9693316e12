/*
 * Runs only when the first entry of urls contains a decoded marker. It then reveals a hidden
 * layout with a transition, shows a toast, loads and starts the video view, and gives both buttons
 * handlers that carry the holder and url. Otherwise it does nothing.
 */
package com.app.main;

import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

public final class ShortVideoPlayTask implements Runnable {
    public final ShortVideoTitleCallback holder;
    public final String url;
    public final String[] urls;

    public ShortVideoPlayTask(ShortVideoTitleCallback holder, String[] urls, String url) {
        this.holder = holder;
        this.urls = urls;
        this.url = url;
    }

    @Override
    public final void run() {
        // urls must hold at least one element; an empty array throws
        // ArrayIndexOutOfBoundsException here.
        if (urls[0].contains(ShortVideoTitleCallback.decodeHexXor("497e6c606b"))) {
            VideoResultCallback listener = holder.outer;
            TransitionManager.beginDelayedTransition(listener.owner.binding.getRoot(),
                new AutoTransition()
                );
            listener.owner.binding.linear.setVisibility(View.VISIBLE);
            Toast.makeText(listener.owner.context,
                    ShortVideoTitleCallback.decodeHexXor("d72e6524196f170f79140e74"),
                    Toast.LENGTH_SHORT).show();
            // The played address is the first link found in a decoded prefix followed by url with
            // every occurrence of a decoded substring removed.
            listener.owner.binding.videoview
                    .setUrl(com.bumptech.glide.manager.LinkFinder.firstLink(ShortVideoTitleCallback.decodeHexXor("577d6165")+url.replace(ShortVideoTitleCallback.decodeHexXor("63"), "")));
            listener.owner.binding.videoview.start();
            listener.owner.binding.button1.setOnClickListener(
                    new DialogClickRouter(1,holder,url)
                    );
            listener.owner.binding.button2.setOnClickListener(
                    new ClickHandler2(2,holder,url)
                    );
        }
    }
}
