/*
 * Plays one remotely fetched video and lets the user refresh it, copy its address, pass it to
 * another app through an intent, or download it. initActivity sets up the bars, the toolbar and
 * the player, then calls getVideo, which releases the player, requests JSON, stores the address in
 * url and starts playback. Options item 0 repeats getVideo, while item 1 opens a dialog whose
 * buttons reach the private handlers through the static invoke methods. Every handler reads the
 * shared url field, so it holds the last address loaded. The lifecycle callbacks pause, resume and
 * release the player, and two static helpers rebuild strings from pairs of characters.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.databinding.ActivityRandomBeautiesBinding;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videocontroller.StandardVideoController;
import http.HttpGetRequest;
import json.JsonParser;
import xyz.doikki.videocontroller.component.LiveControlView;
import reflect.TypeToken;
import util.AppUtils;
import util.ResponseCallback;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import json.DataException;

public class RandomBeautiesActivity extends BaseActivity<com.app.lxkd6.databinding.ActivityRandomBeautiesBinding> {


    /**
     * Kept as a field after initActivity builds it with its control components and attaches it to
     * the video view.
     */
    private StandardVideoController controller;

    /**
     * Set only when a JSON response parses successfully. It stays null until then, and copyUrl,
     * openInBrowser and startDownload all read it.
     */
    private String url;

    private void getVideo(){
        // Releases the current playback first, so a refresh never plays over the old stream.
        binding.videoview.release();
        AppUtils.showLoading(context);
        HttpGetRequest request = new HttpGetRequest();
        request.url = stringDecrypt("", 37);
        request.build().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int code, Object response) {
                String json = (String) response;
                // Dismissed before parsing, so the loading dialog closes even when the body fails
                // to parse.
                AppUtils.loadingDialog.dismiss();
                try {
                    HashMap<String, Object> map = (HashMap<String, Object>) JsonParser.getInstance().fromJson(json, new MapTypeToken().type);
                    // String.valueOf turns a missing key into the text "null" rather than a null
                    // reference. decryptKey is evaluated again for setUrl, so both lookups use the
                    // same key.
                    url = String.valueOf(map.get(decryptKey()));
                    binding.videoview.setUrl(String.valueOf(map.get(decryptKey())));
                    binding.videoview.start();
                } catch (DataException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed request only closes the loading dialog and leaves url unchanged.
                AppUtils.loadingDialog.dismiss();
            }
        });
    }

    private void finishActivity(View v){
        finish();
    }

    private void openDownActivity(View v){
        startActivity(new Intent(context, DownActivity.class));
    }

    private void startDownload(AlertDialog dialog, View v){
        // Each dialog handler dismisses the dialog itself, because the listeners are set directly
        // on the buttons instead of through the builder.
        dialog.dismiss();
        // Without the permission it only asks for it and returns, so the user must choose download
        // again after granting it.
        if (!AppUtils.hasPermission(context, stringDecrypt("", 37))){
            MainActivity.getPermission(context);
        } else {
            Aria.download(context)
                    .load(url)
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField(stringDecrypt("", 37))
                    .setFilePath(AppUtils.getStoragePath() + stringDecrypt("", 37) + getString(R.string.beautyVideo) + stringDecrypt("", 37) + new SimpleDateFormat(stringDecrypt("", 37)).format(new Date()) + stringDecrypt("", 37))
                    .create();
            Snackbar snackbar = Snackbar.make(binding.getRoot(), stringDecrypt("", 37), Snackbar.LENGTH_LONG);
            // The Snackbar action is handled by the same listener class as the toolbar navigation,
            // but with its own arguments.
            snackbar.setAction(stringDecrypt("", 37), new MainMenuClickListener(2, this));
            snackbar.show();
        }
    }

    private void openInBrowser(AlertDialog dialog, View v){
        dialog.dismiss();
        // Guards against the case where no video has loaded yet. The text "null" from a missing
        // key still passes this check.
        if (url == null) return;
        Uri uri = Uri.parse(url);
        Intent intent  = new Intent();
        intent.setAction(stringDecrypt("", 37));
        intent.setData(uri);
        startActivity(intent);
    }

    private void copyUrl(AlertDialog dialog, View v){
        dialog.dismiss();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(stringDecrypt("", 37));
        // Copies whatever url holds at tap time, which may be null before the first successful
        // load.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 37), url));
        Toast.makeText(context, stringDecrypt("", 37), Toast.LENGTH_SHORT).show();
    }

    // Entry points used by the click listener classes to reach the private handlers
    public static void invokeCopyUrl(RandomBeautiesActivity activity, AlertDialog dialog, View view) {
        activity.copyUrl(dialog, view);
    }

    public static void invokeOpenDownActivity(RandomBeautiesActivity activity, View view) {
        activity.openDownActivity(view);
    }

    public static void invokeFinishActivity(RandomBeautiesActivity activity, View view) {
        activity.finishActivity(view);
    }

    public static void invokeOpenInBrowser(RandomBeautiesActivity activity, AlertDialog dialog, View view) {
        activity.openInBrowser(dialog, view);
    }

    public static void invokeStartDownload(RandomBeautiesActivity activity, AlertDialog dialog, View view) {
        activity.startDownload(dialog, view);
    }

    @SuppressLint({"ResourceAsColor", "SimpleDateFormat"})
    @Override
    public void initActivity(Bundle savedInstanceState) {
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // 33 is UI_MODE_TYPE_NORMAL (1) combined with UI_MODE_NIGHT_YES (0x20). Dark status and
        // navigation icons are used for every other configuration value.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Each dp value is zero, so only the bottom gets padding equal to the system bar
                // inset. For example, a 48 px navigation bar gives 0, 0, 0, 48.
                v.setPadding(
                        AppUtils.dpToPx(context, 0.0F),
                        AppUtils.dpToPx(context, 0.0F),
                        AppUtils.dpToPx(context, 0.0F),
                        AppUtils.dpToPx(context, 0.0F) + systemBars.bottom
                );
                // Returning CONSUMED stops the insets from reaching the children of linear, so
                // they are not padded a second time.
                return WindowInsetsCompat.CONSUMED;
            }
        });

        binding.toolbar.setTitle(stringDecrypt("", 37));
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ClickDispatcher2(2, this));

        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        controller = new StandardVideoController(this);
        controller.addControlComponent(new TitleView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new VodControlView(this));
        controller.addControlComponent(new LiveControlView(this));
        binding.videoview.setVideoController(controller);
        // Runs last, once the controller is attached, so the first response always finds a ready
        // player.
        getVideo();
    }

    @Override
    public void onBackPressed() {
        // The player's onBackPressed returns true when it handled the key itself. Only otherwise
        // does the activity take the normal back path.
        if (!binding.videoview.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 and 1 are the ids that onOptionsItemSelected checks.
        menu.add(0, 0, 0, stringDecrypt("", 37)).setIcon(R.drawable.refresh).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 1, 0, stringDecrypt("", 37)).setIcon(R.drawable.more).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.videoview.release();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == 0) {
            getVideo();
        }
        if (itemId == 1) {
            JsonParser jsonConverter = new JsonParser();
            // The config entry is serialised back to JSON and parsed again to get it as a HashMap
            // whose title and message fields can be read by key.
            HashMap<String, Object> map = (HashMap<String, Object>) JsonParser.getInstance().fromJson(jsonConverter.toJson(FirstActivity.config.get(stringDecrypt("", 37))), new TypeToken<HashMap<String, Object>>() {}.type);
            // Buttons get null listeners here because getButton returns the buttons only after the
            // dialog is shown. The real listeners are attached in the show listener instead.
            AlertDialog dialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
                    .setPositiveButton(stringDecrypt("", 37), null)
                    .setNegativeButton(stringDecrypt("", 37), null)
                    .setNeutralButton(stringDecrypt("", 37), null)
                    .create();
            dialog.setTitle(String.valueOf(map.get(stringDecrypt("", 37))));
            dialog.setMessage(String.valueOf(map.get(stringDecrypt("", 37))));
            dialog.setOnShowListener((dialogInterface) -> {
                View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                View negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                View neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                positiveButton.setOnClickListener(new  DialogButtonClickListener(this, dialog, 1));
                negativeButton.setOnClickListener(new CopyClickListener(1, this, dialog));
                neutralButton.setOnClickListener(new DownloadClickListener2(0, this, dialog));
            });
            dialog.show();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Integer division drops the remainder before multiplying. A 1085 px screen gives 1085
            // / 10 = 108, times 9 = 972 px.
            params.width = ((getResources().getDisplayMetrics().widthPixels / 10 ) * 9);
            dialog.getWindow().setAttributes(params);
        }
        // Both ids fall through to the superclass, so the return value does not report that the
        // item was handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback follows the activity lifecycle: it pauses here and resumes in onResume.
        binding.videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoview.resume();
    }

    /**
     * Every two characters become one byte, using the index of each character in a lookup string
     * as the high and low 4 bits. Any exception, such as a short input or an unknown charset, is
     * printed and returns an empty string.
     */
    public static String stringDecrypt(String encoded, int salt) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            
            // Two characters per byte
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            
            // With salt 37 (0x25), saltByte is 0x25 ^ 0x55 = 0x70.
            byte saltByte = (byte) (salt ^ 0x55);
            byte mask = (byte) 0x18;
            bytes[0] = (byte) (bytes[0] ^ mask);
            
            for (int i = 1; i < length; i++) {
                // Each byte is XORed with the previous byte, which is already converted, and with
                // saltByte. This chains the output, so out1 = b1 ^ out0 ^ 0x70 where out0 = b0 ^
                // 0x18.
                bytes[i] = (byte) (bytes[i] ^ bytes[i-1] ^ saltByte);
            }
            
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds the four-byte map key that getVideo uses to read the video address. It uses the same
     * pair-to-byte and chained XOR steps as stringDecrypt, with mask 0x12 on the first byte and
     * 0x31 on the rest.
     */
    public static String decryptKey() {
        try {
            char[] chars = "".toCharArray();
            byte[] bytes = new byte[4];
            
            // Two characters per byte
            for (int i = 0; i < 4; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            
            byte key = (byte) 0x31;
            byte mask = (byte) 0x12;
            bytes[0] = (byte) (bytes[0] ^ mask);
            
            for (int i = 1; i < 4; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i-1] ^ key);
            }
            
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
