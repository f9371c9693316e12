package com.app.main;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import java.util.concurrent.Executors;
import util.AppUtils;
import util.ResponseCallback;

public final class AtlasPostPageCallback extends ResponseCallback {
    public final AtlasActivity activity;

    @Override
    public final void onError(Exception exception) {
    }

    public AtlasPostPageCallback(AtlasActivity atlasActivity) {
        super(1);
        this.activity = atlasActivity;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public final void onSuccess(int code, Object result) {
        String page = (String) result;
        AtlasActivity atlasActivity = this.activity;
        try {
            if (page.contains(stringDecrypt(""))) {
                // The slide has to start before the views turn visible. If visibility is set
                // first, the list and the button pop in without animating.
                TransitionManager.beginDelayedTransition(atlasActivity.binding.getRoot(), new Slide(Gravity.BOTTOM).setDuration(400L));
                atlasActivity.binding.rv.setVisibility(View.VISIBLE);
                atlasActivity.binding.fab.setVisibility(View.VISIBLE);
                for (String path : AppUtils.between(page, stringDecrypt(""), "").split(stringDecrypt(""))) {
                    // One task is started for each path cut from the page.
                    Executors.newCachedThreadPool().execute(new UiTaskRunnable2(0, this, path));
                }
                atlasActivity.binding.fab.setOnClickListener(new ButtonClickListener2(0, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two hex characters make one byte. The first byte is XORed with 71, and each later one with
     * the byte decoded before it and 18, so order matters. On any exception the method prints the
     * trace and returns "".
     */
    public static String stringDecrypt(String str) {
        try {
            String str2 = str;
            int length = str2.length() / 2;
            char[] charArray = str2.toCharArray();
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                bArr[i] = (byte) (("").indexOf(charArray[i * 2]) << 4 | ("").indexOf(charArray[(i * 2) + 1]));
            }
            byte b = (byte) 18;
            bArr[0] = (byte) (bArr[0] ^ 71);
            for (int i2 = 1; i2 < length; i2++) {
                bArr[i2] = (byte) (bArr[i2] ^ (bArr[i2 - 1] ^ b));
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
