/*
 * A network response callback that hands a String[] result to the UI thread by posting a
 * ResultRunnable of kind 0 on the owning activity. It also provides a static hex-and-XOR string
 * decoder.
 */
package com.app.main;

import util.ResponseCallback;

    public final class UiResultCallback extends ResponseCallback {
        public final AtlasGetPageCallback outerActivity;
        public final String url;

        @Override
        public final void onSuccess(int status, Object msg) {
            String[] results = (String[]) msg;
            // runOnUiThread runs the runnable at once if this is already the UI thread, and
            // otherwise posts it. status is not used.
            outerActivity.activity.runOnUiThread(new ResultRunnable(this, url, results, 0));
        }

        public UiResultCallback(AtlasGetPageCallback activity, String url) {
            super(0);
            this.outerActivity = activity;
            this.url = url;
        }

        public static String decodeHexXor(String hex) { return decryptString(hex); }

        /**
         * Each pair of lowercase hex digits becomes one byte, and a trailing odd character is
         * ignored. For example, "6a3a" gives bytes 0x6a and 0x3a. The first becomes 0x6a^0x2b =
         * 0x41 ('A'). The second becomes 0x3a^(0x41^0x39) = 0x42 ('B'), so the result is "AB".
         */
        public static String decryptString(String hex) {
            try {
                byte[] bytes = new byte[hex.length() / 2];
                char[] chars = hex.toCharArray();
                String HEX_CHARS = "0123456789abcdef";

                for (int i = 0; i < bytes.length; i++) {
                    int highNibble = HEX_CHARS.indexOf(chars[i * 2]) << 4;
                    int lowNibble = HEX_CHARS.indexOf(chars[i * 2 + 1]);
                    bytes[i] = (byte) (highNibble | lowNibble);
                }

                byte xorKey = 0x39;
                byte firstKey = 0x2b;

                bytes[0] ^= firstKey;

                // 每个字节与前一个已解出的字节及固定键异或
                for (int i = 1; i < bytes.length; i++) {
                    // Each byte is XORed with the byte decoded just before it, so one wrong input
                    // byte also changes every byte after it.
                    bytes[i] ^= (bytes[i - 1] ^ xorKey);
                }
                return new String(bytes, "UTF-8");
            } catch (Exception ex) {
                ex.printStackTrace();
                // Any failure returns "". Empty input reaches this too, because bytes[0] does not
                // exist.
                return "";
            }
        }

        /**
         * Errors are dropped, so the UI gets no update.
         */
        @Override
        public final void onError(Exception ex) {
        }
    }
