/*
 * Dismisses the shared loading dialog held statically by AppUtils.
 */
package com.app.main;

import util.AppUtils;


// 关闭进度对话框的任务
public final class DismissDialogRunnable implements Runnable {
    @Override
    public final void run() {
        AppUtils.loadingDialog.dismiss();
    }
}
