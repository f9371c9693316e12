package com.app.main;

import helper.AppUtils;

// 关闭进度对话框的任务
public final class DismissDialogRunnable implements Runnable {
    @Override
    public final void run() {
        AppUtils.progressDialog.dismiss();
    }
}
