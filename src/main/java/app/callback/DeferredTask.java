/*
 * Runnable that performs one of two deferred updates, chosen by kind and fixed at construction
 * together with two untyped objects. Kind 0 builds a list adapter from fragment data and installs
 * it on the binding's RecyclerView. Every other kind passes a video size to a dispatcher's
 * listener. The casts in run throw ClassCastException when the objects do not match the kind.
 */
package app.callback;

import com.app.main.ClickDispatcher3;
import com.app.lxkd6.adapter.AppListAdapter;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.FragmentAppListBinding;
import com.app.fragment.AppListFragment;
import com.app.fragment.AppListRefreshCallback;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import video.VideoEvents;

public final class DeferredTask implements Runnable {

    public final int kind;

    public final Object target;

    public final Object extra;

    public DeferredTask(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Kind 0 expects an AppListRefreshCallback and a FragmentAppListBinding. Any other kind
        // expects a VideoEvents.Dispatcher and a VideoSize.
        switch (this.kind) {
            case 0: {
                AppListRefreshCallback callback = (AppListRefreshCallback) this.target;
                FragmentAppListBinding binding = (FragmentAppListBinding) this.extra;
                // The list data is taken from the fragment reached through
                // callback.parentListener.outer.
                BaseAdapter adapter = new AppListAdapter(AppListFragment.getListmap(callback.parentListener.outer));
                // Item clicks go back through the same callback, wrapped in ClickDispatcher3.
                adapter.setOnItemClickListener(new ClickDispatcher3(3, callback));
                binding.rv.setAdapter(adapter);
                return;
            }
            default: {
                VideoEvents.Dispatcher dispatcher = (VideoEvents.Dispatcher) this.target;
                VideoSize size = (VideoSize) this.extra;
                // Throws NullPointerException here when the dispatcher is null, before its
                // listener is touched.
                dispatcher.getClass();
                int sdkVersion = Util.SDK_INT;
                dispatcher.listener.onVideoSizeChanged(size);
                return;
            }
        }
    }
}
