/*
 * Handles the response of a song request by closing the loading dialog, parsing the JSON body into
 * a map, creating an Aria download for the URL in that map, and showing a Snackbar with an action.
 * The saved file path joins the storage path, the app name, two values from the request
 * parameters, and the extension selected by the activity's current format index. onError only
 * closes the dialog, so the dialog is dismissed on both outcomes.
 */
package com.app.main;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

import json.JsonParser;
import json.DataException;
import util.AppUtils;
import util.ResponseCallback;

/**
 * 请求返回后创建下载任务的回调类
 */
public final class DownloadResponseCallback extends ResponseCallback {
    public final MusicKgActivity.SongClickListener songListener;
    public final HashMap params;

    public DownloadResponseCallback(MusicKgActivity.SongClickListener songListener, HashMap params) {
        super(1);
        this.songListener = songListener;
        this.params = params;
    }

    @Override
    public final void onSuccess(int code, Object response) {
        String responseData = (String) response;
        HashMap params = this.params;
        MusicKgActivity.SongClickListener listener = this.songListener;
        // The dialog is dismissed before parsing, so a parse failure still leaves no dialog open.
        AppUtils.loadingDialog.dismiss();
        try {
            HashMap<String, Object> map = (HashMap<String, Object>) JsonParser.getInstance().fromJson(responseData, new MapTypeToken().type);
            MusicKgActivity activity = listener.outer;
            Aria.download(activity.context)
                    .load(String.valueOf(map.get(stringDecrypt(""))))
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField(stringDecrypt(""))
                    .setFilePath(AppUtils.getStoragePath() + stringDecrypt("") + activity.getString(R.string.app_name) + stringDecrypt("") + params.get(stringDecrypt("")) + stringDecrypt("") + params.get(stringDecrypt("")) + stringDecrypt("") + MusicKgActivity.getFormats(activity)[MusicKgActivity.getFormatIndex(activity)])
                    .create();
            Snackbar snack = Snackbar.make(activity.binding.getRoot(), stringDecrypt(""), Snackbar.LENGTH_LONG);
            snack.setAnchorView(activity.binding.bottom);
            snack.setAction(stringDecrypt(""), new SwitchLayoutClickListener2(3, this));
            snack.show();
        } catch (DataException | NullPointerException e) {
            e.printStackTrace();
        }

    }

    // 解码十六进制字符串并还原链式异或
    public static String stringDecrypt(String input) {
        try {
            int len2 = input.length() / 2;
            String hexChars = "";
            char[] chars = input.toCharArray();
            byte[] byteArray = new byte[len2];
            for (int i = 0; i < len2; i++) {
                byteArray[i] = (byte) ((hexChars.indexOf(chars[i * 2]) << 4) | hexChars.indexOf(chars[(i * 2) + 1]));
            }
            byteArray[0] = (byte) (byteArray[0] ^ 0x1d);
            for (int i = 1; i < len2; i++) {
                // Here the mask is the constant 2 rather than a key argument, and the first byte
                // is unmasked with 0x1d.
                byteArray[i] = (byte) (((byte) (((byte) 2) ^ byteArray[i - 1])) ^ byteArray[i]);
            }
            return new String(byteArray, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onError(Exception exception) {
        AppUtils.loadingDialog.dismiss();
    }

}
