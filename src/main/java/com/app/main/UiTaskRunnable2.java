package com.app.main;

import com.app.lxkd6.databinding.FragmentThreeBinding;
import com.app.fragment.ThreeFragment;
import com.bumptech.glide.manager.UrlCodec;

import http.HttpRequest2;
import com.google.android.exoplayer2.util.NetworkTypeObserver;

/** UiTaskRunnable2 - 按动作分派的 Runnable (3 场景) */
public final class UiTaskRunnable2 implements Runnable {
    public final Object owner;
    public final Object target;
    public final int action;

    public UiTaskRunnable2(int id, Object o, Object t) {
        this.action = id;
        this.owner = o;
        this.target = t;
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
                AtlasActivity$3 o2 = (AtlasActivity$3) o;
                String path = (String) t;
                HttpRequest2 req = new HttpRequest2();
                // replace strips every occurrence of the decoded string from path. The callback
                // still gets the unmodified path.
                req.url = UrlCodec.convert(
                        AtlasActivity$3.stringDecrypt("2f0e1216")
                        + path.replace(AtlasActivity$3.stringDecrypt("1b"), ""));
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
