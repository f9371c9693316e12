/*
 * Runnable that dispatches on kind: 0 reloads a search screen's data, 1 clears the app's cache
 * directories and then posts a follow-up task to the UI thread, and any other value cancels a
 * progress target. The target object must have the type its kind expects, or the cast throws.
 */
package com.app.main;

import android.content.Context;
import android.os.Environment;

import com.app.fragment.FourFragment;

import helper.ActivityHolder;
import helper.TaskRunnable;
import progress.ConstantsHolder;
import progress.ProgressTarget;
import util.AppUtils;

/**
 * 按类型执行不同任务的 Runnable（其中包括清除缓存）
 */
public final class CacheClearRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CacheClearRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SearchAppActivity.loadData((SearchAppActivity) target);
                return;
            case 1:
                ActivityHolder holder = (ActivityHolder) target;
                Context context = ((FourFragment.CacheHost) holder).outer.context;
                // Deletion runs on whichever thread executes this runnable; only the follow-up
                // TaskRunnable is sent to the UI thread, after both deletions finish.
                AppUtils.deleteDir(context.getCacheDir());
                if (Environment.getExternalStorageState().equals(AppUtils.decode(""))) {
                    AppUtils.deleteDir(context.getExternalCacheDir());
                }
                TaskRunnable task = new TaskRunnable(0, holder);
                holder.activity.runOnUiThread(task);
                return;
            default:
                ((ProgressTarget) (ConstantsHolder.Callback) target).cancel();
                return;
        }
    }
}
