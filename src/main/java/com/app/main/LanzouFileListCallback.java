/*
 * Handles the result of a folder listing request. On success it parses the JSON body into a map,
 * pulls one entry out as a list of maps, appends that list to the activity's accumulated list and
 * rebuilds the RecyclerView adapter over it. On error it only ends the refresh with a failure
 * flag. decodeHexXor turns the hex strings used as keys back into text.
 */
package com.app.main;

import com.app.lxkd6.adapter.AppListAdapter;
import com.app.lxkd6.base.BaseAdapter;

import json.DataException;
import json.JsonParser;
import util.ResponseCallback;

public final class LanzouFileListCallback extends ResponseCallback {
    public final LanzouFolderActivity.FolderPageCallback source;

    public LanzouFileListCallback(LanzouFolderActivity.FolderPageCallback callback){
        super(1);
        this.source = callback;
    }

    @Override
    public final void onSuccess(final int id, Object result) {
        String data = (String) result;
        try {
            LanzouFolderActivity activity = source.outer;
            // The refresh is marked finished before parsing, so the spinner stops even when
            // parsing then fails.
            activity.binding.srl.finishRefresh(true);
            LanzouFolderActivity.setMap(activity,new JsonParser().fromJson(data, new MapTypeToken().type));
            // The entry is serialised back to JSON and parsed again so that it comes back typed as
            // a list of maps.
            LanzouFolderActivity.setList(activity,new JsonParser().fromJson(new JsonParser().toJson(LanzouFolderActivity.getMap(activity).get(decodeHexXor("07292534"))), new MapListTypeToken().type));
            LanzouFolderActivity.getListmap(activity).addAll(LanzouFolderActivity.getList(activity));
        } catch (DataException | NullPointerException e) {
            e.printStackTrace();
        }
        // This runs even after a parse failure, so the adapter is rebuilt over whatever the
        // accumulated list already held.
        BaseAdapter adapter = new AppListAdapter(LanzouFolderActivity.getListmap(source.outer));
        adapter.setOnItemClickListener(new MultiActionListener(0, this));
        source.outer.binding.rv.setAdapter(adapter);
    }
    @Override
    public final void onError(Exception e) {
        source.outer.binding.srl.finishRefresh(false);
    }

    // 十六进制解码后按链式异或还原
    public static String decodeHexXor(String paramString) {
        try {
            // Each pair of hex digits becomes one byte, and a trailing odd character is ignored;
            // only lowercase digits are found by indexOf.
            int len = paramString.length() / 2;
            char[] chars = paramString.toCharArray();
            String hexStr = "0123456789abcdef";
            byte[] bytes = new byte[len];

            for (int j = 0; j < len; j++) {
                int pos = j * 2;
                bytes[j] = (byte) (hexStr.indexOf(chars[pos]) << 4 | hexStr.indexOf(chars[pos + 1]));
            }

            byte key = (byte) 56;
            // The first byte is XORed with 0x73, and each later byte with the previous decoded
            // byte and the key 56, so every byte depends on all the bytes before it.
            byte b = (byte) (bytes[0] ^ 0x73);
            bytes[0] = b;
            for (int k = 1; k < len; k++) {
                b = (byte) (b ^ bytes[k] ^ key);
                bytes[k] = b;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception ex) {
            // An empty input fails at bytes[0] and, like any other exception, makes the method
            // return an empty string.
            ex.printStackTrace();
            return "";
        }
    }
}
