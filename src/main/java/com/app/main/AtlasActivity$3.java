package com.app.main;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.lxkd6.databinding.ActivityAtlasBinding;

import java.util.concurrent.Executors;
import util.AppUtils;
import util.ResponseCallback;

public final class AtlasActivity$3 extends ResponseCallback {
    public final AtlasActivity activity;

    @Override
    public final void onError(Exception exception) {
    }

    public AtlasActivity$3(AtlasActivity atlasActivity) {
        super(1);
        this.activity = atlasActivity;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public final void onSuccess(int i, Object obj) {
        String str = (String) obj;
        AtlasActivity atlasActivity = this.activity;
        try {
            if (str.contains(stringDecrypt(""))) {
                TransitionManager.beginDelayedTransition(((ActivityAtlasBinding) atlasActivity.binding).getRoot(), new Slide(80).setDuration(400L));
                ((ActivityAtlasBinding) atlasActivity.binding).rv.setVisibility(0);
                ((ActivityAtlasBinding) atlasActivity.binding).fab.setVisibility(0);
                Context context = atlasActivity.context;
                for (String str2 : AppUtils.between(str, stringDecrypt(""), "").split(stringDecrypt(""))) {
                    UiTaskRunnable2 runnable2 = new UiTaskRunnable2(0, this, str2);
                    Executors.newCachedThreadPool().execute(runnable2);
                }
                ((ActivityAtlasBinding) atlasActivity.binding).fab.setOnClickListener(new ButtonClickListener2(0, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
