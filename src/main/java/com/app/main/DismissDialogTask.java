package com.app.main;

import util.AppUtils;


public final class DismissDialogTask implements Runnable {
    @Override
    public final void run() {
        // Throws NullPointerException if the shared loading dialog field is null.
        AppUtils.loadingDialog.dismiss();
    }
}
