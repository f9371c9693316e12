/*
 * Passes an album page request's result back to its AtlasPostPageCallback. A successful result is
 * an array of strings. It is handed, with the requested url, to a DataLoadTask that runs on the
 * outer callback's activity UI thread. Errors are dropped. A static helper turns hex text into a
 * string by a chained XOR.
 */
package com.app.main;

import util.ResponseCallback;


/** AtlasPostPageCallback 的请求回调, 在 UI 线程处理结果 */
public final class AtlasLoadCallback extends ResponseCallback {
    public final AtlasPostPageCallback outer;
    public final String url;

    public AtlasLoadCallback(AtlasPostPageCallback outer, String url) {
        super(0);
        this.outer = outer;
        this.url = url;
    }

    /** 解码十六进制字符串并做链式异或还原 */
    public static String decodeHexXor(String hex) {
        try {
            // Two hex digits make one byte, so an odd trailing digit is ignored. Only lowercase
            // digits are found; for example "a3" gives (10 << 4) | 3 = 163.
            byte[] data = new byte[hex.length() / 2];
            char[] chars = hex.toCharArray();
            String hexChars = "0123456789abcdef";
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (
                    (hexChars.indexOf(chars[(i * 2)]) << 4)
                    | hexChars.indexOf(chars[i * 2 + 1])
                );
            }
            // An empty input leaves data empty, so data[0] throws and the catch returns an empty
            // string.
            byte prev = (byte) (data[0] ^ 0x28);
            data[0] = prev;
            for (int i = 1; i < data.length; i++) {
                // Each output byte folds in the previous output, so the bytes can only be
                // recovered in order from the first.
                prev = (byte) (prev ^ data[i] ^ 0x41);
                data[i] = prev;
            }
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onSuccess(int code, Object result) {
        // result must be a String[]; any other type throws ClassCastException before the UI task
        // is posted.
        String[] parts = (String[]) result;
        this.outer.activity.runOnUiThread(new DataLoadTask(this, url, parts, 0));
    }

    @Override
    public void onError(Exception e) {
    }
}
