/*
 * Passes a search result request's completion back to its SearchResultCallback. The string array
 * from a successful result is posted, with the url, as a ResultRunnable on the UI thread of the
 * activity behind the outer callback's context. Errors are dropped. A static hex decoder with its
 * own XOR constants is also provided.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import util.ResponseCallback;


/** SearchResultCallback 的请求回调, 在 UI 线程处理结果 */
public final class ShortVideoLoadCallback extends ResponseCallback {
    public final SearchResultCallback outer;
    public final String url;

    public ShortVideoLoadCallback(SearchResultCallback outer, String url) {
        super(0);
        this.outer = outer;
        this.url = url;
    }

    /** 解码十六进制字符串并做链式异或还原 */
    public static String decodeHexXor(String hex) {
        try {
            // Integer division drops an odd trailing hex digit. An empty input throws on data[0]
            // and returns an empty string through the catch.
            byte[] data = new byte[hex.length() / 2];
            char[] chars = hex.toCharArray();
            String hexChars = "0123456789abcdef";
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (
                    (hexChars.indexOf(chars[(i * 2)]) << 4)
                    | hexChars.indexOf(chars[i * 2 + 1])
                );
            }
            // The constants 0x5 and 0x47 are this class's own; text encoded for another decoder
            // here comes out as different bytes.
            byte prev = (byte) (data[0] ^ 0x5);
            data[0] = prev;
            for (int i = 1; i < data.length; i++) {
                prev = (byte) (prev ^ data[i] ^ 0x47);
                data[i] = prev;
            }
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(int code, Object result) {
        String[] parts = (String[]) result;
        // The outer owner's context must be an Activity, because the UI-thread post needs
        // runOnUiThread.
        Activity activity = (Activity) this.outer.owner.context;
        activity.runOnUiThread(new ResultRunnable(this, parts, url));
    }

    @Override
    public void onError(Exception e) {
    }
}
