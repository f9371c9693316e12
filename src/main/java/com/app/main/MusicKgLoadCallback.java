/*
 * Fills a song screen from one JSON response and prepares playback. The JSON is parsed into a map.
 * Two text fields and an image are taken from decoded keys, and the audio source is taken from
 * another. The shared player is then reset, given that source and prepared asynchronously.
 * Prepared, completion and play-area click listeners are attached, each holding this callback.
 */
package com.app.main;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.HashMap;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import json.JsonParser;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import json.DataException;
import util.AppUtils;
import util.ResponseCallback;

/** MusicKgActivity.SongClickListener 的请求回调: 显示歌曲信息并初始化播放器 */
public final class MusicKgLoadCallback extends ResponseCallback {
    public final MusicKgActivity.SongClickListener outer;

    public MusicKgLoadCallback(MusicKgActivity.SongClickListener outer) {
        // Passes 1 to ResponseCallback, where the sibling callbacks pass 0.
        super(1);
        this.outer = outer;
    }

    /** 解码十六进制字符串并做链式异或还原 */
    public static String decodeHexXor(String hex) {
        try {
            byte[] data = new byte[hex.length() / 2];
            char[] chars = hex.toCharArray();
            String hexChars = "0123456789abcdef";
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (
                    (hexChars.indexOf(chars[(i * 2)]) << 4)
                    | hexChars.indexOf(chars[i * 2 + 1])
                );
            }
            // This decoder uses its own constants (0x20 and 0x43), so keys encoded for it decode
            // correctly only here.
            byte prev = (byte) (data[0] ^ 0x20);
            data[0] = prev;
            for (int i = 1; i < data.length; i++) {
                prev = (byte) (prev ^ data[i] ^ 0x43);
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
        // result must be the raw JSON text; a non-String throws ClassCastException, which is not
        // caught here.
        String json = (String) result;

        try {
            // Malformed JSON raises DataException. A null map makes the later get calls raise
            // NullPointerException. Both are caught at the end, before any view or player change.
            HashMap<String, Object> data = (HashMap<String, Object>) JsonParser.getInstance()
                    .fromJson(json, new MapTypeToken().type);
            // The icon request uses SIZE_ORIGINAL, so the image is not downscaled. It also sets
            // immediate priority and a cross-fade built with 300.
            MusicKgActivity act = outer.outer;
            // A missing key does not throw: String.valueOf(null) yields the text "null", which is
            // shown as is.
            act.binding.nameOne
                    .setText(String.valueOf(data.get(decodeHexXor("545e5e5b4a"))));
            act.binding.nameTwo
                    .setText(String.valueOf(data.get(decodeHexXor("5359444a4154"))));
            Glide.with(act.context)
                .load(String.valueOf(data.get(decodeHexXor("434f5a5054"))))
                .centerCrop()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .priority(com.bumptech.glide.Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.with(
                    new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                .into(act.binding.icon);
            try {
                // reset comes first so a player that was already playing or prepared accepts a new
                // data source.
                MusicKgActivity.getPlayer(act).reset();
                MusicKgActivity.getPlayer(act)
                        .setDataSource(String.valueOf(data.get(decodeHexXor("4d5b4559497f69445d"))));
                MusicKgActivity.getPlayer(act).prepareAsync();
                // Listeners are attached after prepareAsync returns.
                MusicKgActivity.getPlayer(act)
                        .setOnPreparedListener(new MusicPreparedListener(this));
                MusicKgActivity.getPlayer(act)
                        .setOnCompletionListener(new PlaybackCompletionListener(this));
                // The whole parsed map goes to the play-area listener, so it sees the same song
                // the views show.
                act.binding.playLayout
                        .setOnClickListener(new PlayerSheetClickListener(this, data));
            } catch (IOException e) {
                // An IOException from setDataSource leaves the text and image already set but no
                // listeners attached.
                e.printStackTrace();
            }
        } catch (DataException | NullPointerException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onError(Exception e) {
        // Only the shared loading dialog is dismissed on failure, and the views keep the previous
        // song.
        AppUtils.loadingDialog.dismiss();
    }
}
