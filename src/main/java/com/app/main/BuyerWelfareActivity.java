/*
 * Fetches one image over HTTP, shows it, and lets the user save the displayed bitmap to device
 * storage. initActivity styles the system bars, adds bottom padding for the navigation bar, wires
 * the toolbar and two buttons, and then calls getImage. ImageCallback parses the JSON reply into a
 * map and posts it to a UI task. saveBitmap writes a PNG, has the media scanner index it, and then
 * posts the saved path for a toast. The shared AppUtils loading dialog is shown before each
 * request or background job and dismissed when that work ends. Any step can dismiss it.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.databinding.ActivityBuyerWeifareBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import http.HttpGetRequest;
import json.JsonParser;
import json.DataException;
import util.AppUtils;
import util.ResponseCallback;

public class BuyerWelfareActivity extends BaseActivity<ActivityBuyerWeifareBinding> {
    /**
     * Shows the loading dialog first; ImageCallback dismisses it in both onSuccess and onError, so
     * each call here is matched by exactly one dismiss.
     */
    private void getImage() {
        AppUtils.showLoading(context);
        HttpGetRequest request = new HttpGetRequest();
        request.url = stringDecrypt("",29);
        request.build().enqueue(new ImageCallback());
    }

    /**
     * An inner class, so the network callback can reach runOnUiThread and the activity through
     * outer.
     */
    public class ImageCallback extends ResponseCallback {
        public final BuyerWelfareActivity outer = BuyerWelfareActivity.this;

        public ImageCallback() {
            super(1);
        }

                    @Override
                    public final void onSuccess(int code, Object result) {
                        // The result arrives as the raw response string and is parsed into a
                        // HashMap, typed by MapTypeToken, before any view is touched.
                        String msg = (String) result;
                        AppUtils.loadingDialog.dismiss();
                        try {
                            HashMap map = (HashMap) JsonParser.getInstance()
                                    .fromJson(msg, new MapTypeToken().type);
                            // Views are not changed here: the parsed map and this callback are
                            // handed to UpdateUiTask on the UI thread.
                            runOnUiThread(new UpdateUiTask(0, this, map));
                        } catch (DataException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public final void onError(Exception e) {
                        // On failure the dialog is closed and nothing else is shown.
                        AppUtils.loadingDialog.dismiss();
                    }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // lightMode is false only when uiMode is exactly 33; any other value gives dark status-bar
        // text and dark navigation icons.
        boolean lightMode = (getResources().getConfiguration().uiMode) != 33;
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(lightMode);
        immersionBar.navigationBarDarkIcon(lightMode);
        immersionBar.init();
        // Adds the system-bar bottom inset as bottom padding so the content clears the navigation
        // bar; the other sides stay at 0 dp. Returning CONSUMED keeps the insets from reaching
        // child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public final WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(AppUtils.dpToPx(context, 0.0F),
                        AppUtils.dpToPx(context, 0.0F),
                        AppUtils.dpToPx(context, 0.0F),
                        AppUtils.dpToPx(context, 0.0F) + systemBars.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
        });

        binding.toolbar.setTitle(stringDecrypt("",29));
        setSupportActionBar(binding.toolbar);
        // requireNonNull fails fast if no action bar was installed, which the unchecked call on
        // the next line depends on.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ButtonClickListener2(1, this));

        // The first image load starts as soon as the screen is wired.
        getImage();

        binding.button1.setOnClickListener(new MainMenuClickListener(0,this));
        binding.button2.setOnClickListener(new ClickDispatcher(0,this));
    }
    private void onLoadClick(View view) {
        getImage();
    }
    private void startBackgroundTask(View view) {
        AppUtils.showLoading(context);
        // Runs WelfareRunnable on a plain new thread after the loading dialog is shown; the thread
        // is not tied to the activity lifecycle.
        new Thread(new WelfareRunnable(this)).start();
    }



    private void onBackClick(View view) {
        finish();
    }





    private void showSavedToast(String savePath) {
        // The toast text is a decoded prefix followed by the save path, passed through
        // AppUtils.formatPath together with the storage root.
        Toast.makeText(context,stringDecrypt("",29) +AppUtils.formatPath(savePath, AppUtils.getStoragePath(),""),Toast.LENGTH_SHORT).show();
    }

    /**
     * Only a BitmapDrawable can be saved. With any other drawable, or none, bitmap stays null,
     * nothing is written, and only the dialog is dismissed.
     */
    private void saveBitmap(){
        Bitmap bitmap = null;
        if (binding.img.getDrawable() instanceof BitmapDrawable)
            bitmap = ((BitmapDrawable) binding.img.getDrawable()).getBitmap();
        String dirName = stringDecrypt("",29) + getString(R.string.interest) + stringDecrypt("",29);
        // The name embeds the current time formatted by SimpleDateFormat. Two saves whose
        // formatted times are equal share a file, and FileOutputStream truncates it, so the later
        // save overwrites the earlier one.
        String fileName = stringDecrypt("",29) + new SimpleDateFormat(stringDecrypt("",29))
                .format(new Date()) + stringDecrypt("",29);
        String saveImgPath = null;
        if (bitmap != null) {
            String dirPath = AppUtils.getStoragePath().concat(dirName);
            File folder = new File(dirPath);
            // The folder is created only when it is missing; the File objects below are rebuilt
            // from the same path.
            if (!folder.exists()) { //如果文件夹不存在
                AppUtils.createDir(AppUtils.getStoragePath().concat(dirName));
            }
            File appDir = new File(AppUtils.getStoragePath().concat(dirName));
            File file = new File(appDir, fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // PNG is lossless, so the encoder ignores the quality value of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                // saveImgPath is set only after compress and flush return without throwing, and it
                // serves as the success flag tested below.
                saveImgPath = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (saveImgPath != null) {
            String path = saveImgPath;
            // The dialog stays up until the scan finishes. The callback then broadcasts an intent
            // carrying the scanned file's URI, dismisses the dialog, and posts UiUpdateTask with
            // the path to the UI thread.
            MediaScannerConnection.scanFile(context, new String[]{saveImgPath}, null,
                    (path1, uri) -> {
                        Intent intent = new Intent(stringDecrypt("",29));
                        intent.setData(uri);
                        context.sendBroadcast(intent);
                        AppUtils.loadingDialog.dismiss();
                        runOnUiThread(new UiUpdateTask(0,this,path));
                    });
        } else {
            AppUtils.loadingDialog.dismiss();
        }
    }
    /**
     * Turns an encoded string back into text. Each pair of characters becomes one byte, with each
     * character's index in a lookup string used as a 4-bit nibble. The first byte is XORed with a
     * fixed constant, and each later byte with the byte before it, already decoded, and a key
     * derived from pad, so decoding must run left to right. A trailing odd character is dropped.
     * Input shorter than two characters throws at bytes[0], and every exception yields an empty
     * string.
     */
    public static String stringDecrypt(String str,int pad) {
        try {
            int len = str.length();
            int byteLen = len / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[byteLen];
            String src = "";
            for (int i = 0; i < byteLen; i++) {
                int index = i * 2;
                src = "";
                // A character missing from the lookup string gives indexOf -1, which sets high
                // bits in the byte instead of throwing.
                int high = src.indexOf(chars[index]) << 4;
                int low = src.indexOf(chars[index + 1]);
                src = "";
                bytes[i] = (byte) (high | low);
            }
            byte newkey = Integer.valueOf(pad ^ 16).byteValue();
            byte newByte0 = Integer.valueOf(82 ^ bytes[0]).byteValue();
            bytes[0] = newByte0;
            for (int i = 1; i < byteLen; i++) {
                byte byte0 = Integer.valueOf(bytes[i] ^ bytes[i - 1] ^ newkey).byteValue();
                bytes[i] = byte0;
            }
            // src is also the charset name; an unsupported name throws and lands in the catch.
            return new String(bytes, src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

            /**
             * Static forwarders let code outside the class call the private methods without
             * changing their visibility.
             */
            public static void saveImage(BuyerWelfareActivity welfareActivity) {
                welfareActivity. saveBitmap();

            }
            public static void runBackgroundTask(BuyerWelfareActivity welfareActivity, View view) {
                welfareActivity. startBackgroundTask( view);

            }
            public static void onBackClick (BuyerWelfareActivity welfareActivity, View view) {
                welfareActivity. onBackClick( view);

            }
            public static void showSavedToast(BuyerWelfareActivity welfareActivity ,String savePath) {
                welfareActivity. showSavedToast( savePath);

            }
            public static void onLoadClick (BuyerWelfareActivity welfareActivity, View view) {
                welfareActivity. onLoadClick( view);

            }
}
