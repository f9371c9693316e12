/*
 * Runs one of three jobs by action. Action 0 builds a GET request from a decoded prefix and a
 * cleaned path, then enqueues it with an AtlasLoadCallback. Action 1 sets up the ThreeFragment
 * pager. Any other value passes NetworkTypeObserver's current network type to a listener.
 */
package com.app.main;

import com.app.lxkd6.databinding.FragmentThreeBinding;
import com.app.fragment.ThreeFragment;
import com.bumptech.glide.manager.LinkFinder;

import http.HttpGetRequest;
import com.google.android.exoplayer2.util.NetworkTypeObserver;

public final class UiTaskRunnable2 implements Runnable {
    /**
     * An AtlasPostPageCallback, ThreeFragment or NetworkTypeObserver, depending on action.
     */
    public final Object owner;
    public final Object target;
    public final int action;

    public UiTaskRunnable2(int action, Object owner, Object target) {
        this.action = action;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run() {
        // Action 0 fetches a decoded prefix plus path. Action 1 sets up the ThreeFragment pager.
        // Any other value forwards NetworkTypeObserver's network type to the callback.
        switch (action) {
            case 0:
                AtlasPostPageCallback callback = (AtlasPostPageCallback) owner;
                String path = (String) target;
                HttpGetRequest req = new HttpGetRequest();
                req.url = LinkFinder.firstLink(
                        AtlasPostPageCallback.stringDecrypt("2f0e1216")
                        + path.replace(AtlasPostPageCallback.stringDecrypt("1b"), ""));
                // The callback receives the original, uncleaned path, not the built url.
                req.build().enqueue(new AtlasLoadCallback(callback, path));
                break;
            case 1:
                ThreeFragment.setupPager(
                    (ThreeFragment) owner, (FragmentThreeBinding) target);
                break;
            default:
                ((NetworkTypeObserver.Listener) target)
                        .onNetworkTypeChanged(((NetworkTypeObserver) owner).getNetworkType());
                break;
        }
    }
}
