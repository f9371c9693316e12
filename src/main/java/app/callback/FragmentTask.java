/*
 * Wraps one of two no-argument actions so it can be posted as a Runnable. One loads a
 * ThreeFragment's inform data into its binding; the other reports an error to a CallbackHolder
 * using a DRM event dispatcher's window index and media period id. The pair is stored untyped and
 * cast only when run() executes, so a mismatch surfaces on the executing thread rather than at
 * construction.
 */
package app.callback;

import com.app.lxkd6.databinding.FragmentThreeBinding;
import com.app.fragment.ThreeFragment;

import task.CallbackHolder;

/**
 * 无参操作的多用途委托
 */
public final class FragmentTask implements Runnable {

    /** 区分 first 与 second 的类型组合 */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * kind 0 needs (ThreeFragment, FragmentThreeBinding). Every other kind needs
     * (DrmSessionEventListener.EventDispatcher, CallbackHolder); a wrong pair throws ClassCastException in
     * run().
     */
    public FragmentTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Only 0 is special-cased; every other kind takes the DRM error path.
        switch (kind) {
            case 0: { // (ThreeFragment, FragmentThreeBinding)
                ThreeFragment fragment = (ThreeFragment) first;
                FragmentThreeBinding binding = (FragmentThreeBinding) second;
                ThreeFragment.loadInform(fragment, binding);
                break;
            }
            default: { // (DrmSessionEventListener.EventDispatcher, CallbackHolder)
                // windowIndex and mediaPeriodId are read at run time, so the values reported are
                // whatever the dispatcher holds when the task runs.
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) first;
                ((CallbackHolder) second).notifyError(dispatcher.windowIndex, dispatcher.mediaPeriodId);
                break;
            }
        }
    }
}
