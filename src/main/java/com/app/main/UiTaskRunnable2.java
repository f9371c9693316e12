package com.app.main;

import com.app.lxkd6.databinding.FragmentThreeBinding;
import com.app.fragment.ThreeFragment;
import com.bumptech.glide.manager.LinkFinder;

import http.HttpGetRequest;
import com.google.android.exoplayer2.util.NetworkTypeObserver;

public final class UiTaskRunnable2 implements Runnable {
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
        int act = action;
        Object t = target;
        Object o = owner;
        // Action 0 fetches a decoded prefix plus path. Action 1 sets up the ThreeFragment pager.
        // Any other value forwards NetworkTypeObserver's network type to the callback.
        switch (act) {
            case 0:
                AtlasPostPageCallback o2 = (AtlasPostPageCallback) o;
                String path = (String) t;
                HttpGetRequest req = new HttpGetRequest();
                // replace strips every occurrence of the decoded string from path. The callback
                // still gets the unmodified path.
                req.url = LinkFinder.firstLink(
                        AtlasPostPageCallback.stringDecrypt("2f0e1216")
                        + path.replace(AtlasPostPageCallback.stringDecrypt("1b"), ""));
                req.build().enqueue(new AtlasLoadCallback(o2, path));
                break;
            case 1:
                ThreeFragment.setupPager(
                    (ThreeFragment) o, (FragmentThreeBinding) t);
                break;
            default:
                ((NetworkTypeObserver.Listener) t)
                        .onNetworkTypeChanged(((NetworkTypeObserver) o).getNetworkType());
                break;
        }
    }
}
