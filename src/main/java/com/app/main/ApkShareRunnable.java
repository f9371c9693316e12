/*
 * Runs one of two jobs chosen by kind. Kind 0 starts an APK scan on a GameSearchActivity. Any
 * other kind copies the app's own installed APK into the external cache and offers it through a
 * system share chooser. The copy must finish and its streams be closed before the URI is built, so
 * the receiving app reads a complete file. A failed copy only prints a stack trace, and no chooser
 * is shown.
 */
package com.app.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import util.AppUtils;

// Context 를 받는 작은 Runnable dispatch.
public final class ApkShareRunnable implements Runnable {

    public final int kind;
    public final Context context;

    public ApkShareRunnable(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        // Kind 0 requires context to be a GameSearchActivity, or the cast throws
        // ClassCastException; every nonzero kind takes the share path.
        switch (kind) {
            case 0:
                GameSearchActivity.scanApks((GameSearchActivity) context);
                break;
            default:
                BufferedInputStream bufIs = null;
                BufferedOutputStream bufOs = null;
                try {
                    // 설치된 APK 를 외부 캐시 디렉터리로 복사한다.
                    File file = new File(context.getApplicationInfo().sourceDir);
                    bufIs = new BufferedInputStream(
                            new FileInputStream(file)
                    );
                    // The copy is named with the app name plus a decoded suffix. The same path is
                    // rebuilt for the URI below, so the two must stay identical.
                    File newFile = new File(context.getExternalCacheDir(),
                            context.getString(R.string.app_name) + AppUtils.decode("274f111b"));

                    bufOs = new BufferedOutputStream(
                            new FileOutputStream(newFile)
                    );

                    // Copies in 1024-byte chunks until read returns -1 at end of stream; a
                    // 2500-byte APK is written as 1024, 1024 and 452 bytes.
                    byte[] bytes = new byte[1024];
                    int len;
                    while ((len = bufIs.read(bytes)) > 0) {
                        bufOs.write(bytes, 0, len);
                    }

                    // Closing flushes the output buffer; without it the tail of the APK could
                    // still sit in memory when the share starts.
                    bufOs.close();
                    bufIs.close();

                    // From API 24 on, a content URI comes from FileProvider, whose authority (the
                    // package name plus a decoded suffix) must match the provider declaration;
                    // lower versions use a file URI.
                    Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? FileProvider.getUriForFile(
                            context,
                            context.getPackageName() + AppUtils.decode("27480f050915021d191f0d0117"),
                            new File(context.getExternalCacheDir(),
                                    context.getString(R.string.app_name) + AppUtils.decode("274f111b"))
                    )
                            : Uri.fromFile(new File(context.getExternalCacheDir(),
                            context.getString(R.string.app_name) + AppUtils.decode("274f111b")));

                    Intent intent = new Intent(AppUtils.decode("680f0a161d060d4a47071a110b1a5a4f02171d0601407d160b0a"));
                    intent.putExtra(AppUtils.decode("680f0a161d060d4a47071a110b1a5a4b1d0c06134f7d070617040c"), uri);
                    intent.setType(AppUtils.decode("6811001c050a02151d06014159180a4a4f0f0a161d060d4a5e1102080a0602484c13110b011f13"));
                    // NEW_TASK lets the chooser start from a context that is not an Activity, and
                    // the read grant lets the receiving app open the content URI.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(Intent.createChooser(intent,
                            AppUtils.decode("ec6d0e625e114d7011635f0d")));
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Also closes the streams when the open or the copy failed.
                    try {
                        if (bufIs != null) bufIs.close();
                        if (bufOs != null) bufOs.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
