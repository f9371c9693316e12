package com.app.main;

import android.content.Context;
import android.os.Environment;

import com.app.fragment.FourFragment$1;

import helper.HostActivity;
import helper.TaskRunnable;
import progress.ConstantsHolder;
import progress.ProgressTarget;
import storage.StorageUtils;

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
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SearchAppActivity.loadData((SearchAppActivity) target);
                return;
            case 1:
                HostActivity hostActivity = (HostActivity) target;
                Context context = ((FourFragment$1) hostActivity).this$0.context;
                StorageUtils.deleteDir(context.getCacheDir());
                if (Environment.getExternalStorageState().equals(StorageUtils.stringDecrypt(""))) {
                    StorageUtils.deleteDir(context.getExternalCacheDir());
                }
                TaskRunnable task = new TaskRunnable(0, hostActivity);
                hostActivity.activity.runOnUiThread(task);
                return;
            default:
                ((ProgressTarget) (ConstantsHolder.Callback) target).cancel();
                return;
        }
    }
}
