/*
 * Runs one of three deferred UI jobs chosen by kind. Kind 0 loads an image from a map entry into
 * the welfare activity's image view, and kind 1 passes a found APK path to
 * GameSearchActivity.addFoundApk. Any higher kind waits on a counters monitor and then tells a
 * renderer listener it was disabled.
 */
package com.app.main;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.HashMap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import runtime.RuntimeConfig;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import renderer.RendererListener;

public final class UpdateUiTask implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public UpdateUiTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                BuyerWelfareActivity.ImageCallback owner = (BuyerWelfareActivity.ImageCallback) first;
                HashMap<String, Object> map = (HashMap<String, Object>) second;

                BuyerWelfareActivity activity = owner.outer;
                RequestBuilder<Bitmap> glideRequest = Glide.with(activity.context).asBitmap();

                // 16진 문자열을 XOR 체인으로 풀어 맵 키를 얻는다.
                String key;
                try {
                    char[] hexChars = "3d555b43564f".toCharArray();
                    byte[] bytes = new byte[6];
                    // Each pair of hex digits becomes one byte: the high digit is shifted left by
                    // four and ORed with the low digit.
                    for (int i = 0; i < 6; i++) {
                        int pos = i * 2;
                        int high = "0123456789abcdef".indexOf(hexChars[pos]) << 4;
                        bytes[i] = (byte) ("0123456789abcdef".indexOf(hexChars[pos + 1]) | high);
                    }
                    byte salt = (byte) 81;
                    // The first byte is XORed with 0x54, and each later byte with the previous
                    // decoded byte and the salt, so every byte depends on all the bytes before it.
                    byte prev = (byte) (bytes[0] ^ 0x54);
                    bytes[0] = prev;
                    for (int i = 1; i < 6; i++) {
                        prev = (byte) (prev ^ bytes[i] ^ salt);
                        bytes[i] = prev;
                    }
                    key = new String(bytes, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure the key falls back to an empty string, so the image load below
                    // still runs.
                    key = "";
                }

                // The bitmap skips Glide's memory cache and uses automatic disk caching, so each
                // run reloads it instead of reusing an in-memory copy.
                RequestBuilder<Bitmap> request = glideRequest.load(map.get(key))
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                request.into(
                        new WelfareImageTarget(owner,
                                activity.binding.img)
                );
                break;
            case 1:
                GameSearchActivity.addFoundApk((GameSearchActivity) first, (String) second);
                break;
            default:
                RendererListener.Dispatcher job = (RendererListener.Dispatcher) first;
                DecoderCounters lock = (DecoderCounters) second;
                // 다른 스레드가 lock 을 놓을 때까지 기다린다.
                synchronized (lock) {
                }

                int flags = RuntimeConfig.initMarker;
                // Once the monitor is free, the listener is told it was disabled and receives the
                // counters object.
                job.listener.onDisabled(lock);
                break;
        }
    }
}
