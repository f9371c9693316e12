/*
 * Runs BuyerWelfareActivity.saveImage on the stored object when posted; the field is typed
 * KeyEvent.Callback, so a wrong type fails the cast only at run time.
 */
package com.app.main;

import android.view.KeyEvent;

public final class WelfareRunnable implements Runnable {
    public final KeyEvent.Callback activity;

    public WelfareRunnable(KeyEvent.Callback callback) {
        this.activity = callback;
    }

    @Override
    public final void run() {
        BuyerWelfareActivity.saveImage((BuyerWelfareActivity) this.activity);
    }
}
