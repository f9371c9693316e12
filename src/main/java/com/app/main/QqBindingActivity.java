package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.databinding.ActivityQqBindingBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import http.HttpGetRequest;
import json.DataException;
import json.JsonParser;
import util.AppUtils;
import util.ResponseCallback;

/**
 * Looks up what a QQ number is bound to and lets the result be copied.
 */
public class QqBindingActivity extends BaseActivity<ActivityQqBindingBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.statusbar_gray);
        immersionBar.autoDarkModeEnable(true);
        immersionBar.statusBarDarkFont(false);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.back.setOnClickListener(new ViewClickHandler(2, this));
        AppUtils.setCardStyle(context, binding.cardOne, 18, 18, 0, 0);
        AppUtils.setCardStyle(context, binding.cardTwo, 24, 24, 24, 24);
        binding.button1.setOnClickListener(new TabClickListener(2, this));
        binding.button2.setOnClickListener(new MainClickListener(1, this));
    }

    // Looks up what the QQ number in the field is bound to
    private void onBindClick(View view) {
        // An empty field shows an error on the layout and sends no request.
        if (TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
            binding.textInputLayout1.setError(stringDecrypt("", 47));
            return;
        }
        // The error is cleared only once the input passes the check.
        binding.textInputLayout1.setErrorEnabled(false);
        AppUtils.hideKeyboard(context);
        AppUtils.showLoading(context);
        HttpGetRequest request = new HttpGetRequest();
        // The field text is appended as typed.
        request.url = stringDecrypt("", 47) + binding.textInputEditText.getText();
        request.build().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int kind, Object result) {
                AppUtils.loadingDialog.dismiss();
                try {
                    HashMap<String, Object> map = JsonParser.getInstance().fromJson((String) result, new MapTypeToken().type);
                    // A missing key is shown as "null". When parsing fails the content keeps its
                    // previous text.
                    binding.content.setText(String.valueOf(map.get(stringDecrypt("", 47))) + stringDecrypt("", 47)
                            + String.valueOf(map.get(stringDecrypt("", 47))));
                } catch (DataException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                AppUtils.loadingDialog.dismiss();
                // A failed request leaves the earlier result in place.
                Toast.makeText(context, stringDecrypt("", 47), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void onCopyClick(View view) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // This copies whatever the content shows, which may be a result from an earlier lookup.
        manager.setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 47), binding.content.getText()));
        Toast.makeText(context, stringDecrypt("", 47), Toast.LENGTH_SHORT).show();
    }

    public static void onCopyClick(QqBindingActivity activity, View view) {
        activity.onCopyClick(view);
    }

    public static void onBindClick(QqBindingActivity activity, View view) {
        activity.onBindClick(view);
    }

    public static void onBackClick(QqBindingActivity activity, View view) {
        activity.onBackPressed();
    }

    // Decodes an obfuscated string constant; yields "" when decoding fails
    public static String stringDecrypt(String encryptedHex, int keyValue) {
        try {
            int len = encryptedHex.length() / 2;
            char[] chars = encryptedHex.toCharArray();
            byte[] byteArray = new byte[len];
            for (int i = 0; i < len; i++) {
                byteArray[i] = (byte) (("".indexOf(chars[i * 2]) << 4)
                        | "".indexOf(chars[i * 2 + 1]));
            }
            // With key 47 the mask is 47 ^ 0x26 = 9.
            byte keyByte = (byte) (keyValue ^ 0x26);
            byteArray[0] = (byte) (byteArray[0] ^ 0x0f);
            // Each byte is unmasked with the byte before it, which is already decoded, so the loop
            // must run in order.
            for (int i = 1; i < len; i++) {
                byteArray[i] = (byte) (byteArray[i] ^ byteArray[i - 1] ^ keyByte);
            }
            return new String(byteArray, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
