/*
 * A player engine for DKPlayer's VideoView in Robolectric tests. Its factory hands out this one
 * instance, so after a screen plays a video the test can read the address and playing flag from
 * the same object. prepareAsync posts its prepared, start and rendering-start steps to the main
 * looper, so they happen only once that looper runs. Position, duration and buffering report 0.
 */
package com.app.main;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Host setting for DKPlayer's VideoView: ExoPlayer has no decoders under Robolectric, so a screen's video
 * plays on this engine, which is prepared and playing at once, and keeps the address and speed it is given.
 */
public class HostPlayer extends AbstractPlayer {
    /**
     * Holds the path from the last setDataSource(String, ...) call, and is null before one. The
     * asset-descriptor overload leaves it unchanged.
     */
    public String url;
    /**
     * Set true by start, including the start inside prepareAsync. Set false by pause, stop and
     * release.
     */
    public boolean playing;
    private float speed = 1f;

    /**
     * Every createPlayer call returns this same instance, so two videos built from one factory
     * share url and playing.
     */
    public PlayerFactory<HostPlayer> factory() {
        return new PlayerFactory<HostPlayer>() {
            @Override
            public HostPlayer createPlayer(Context context) {
                return HostPlayer.this;
            }
        };
    }

    @Override public void setDataSource(String path, Map<String, String> headers) { url = path; }
    @Override public void prepareAsync() {
        // The steps are posted, not called directly, so the listener hears onPrepared only after
        // the caller's prepareAsync has returned and the main looper is idled.
        // mPlayerEventListener must be set by then.
        new Handler(Looper.getMainLooper()).post(() -> {
            mPlayerEventListener.onPrepared();
            start();
            mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
        });
    }
    @Override public void start() { playing = true; }
    @Override public void pause() { playing = false; }
    @Override public void stop() { playing = false; }
    @Override public boolean isPlaying() { return playing; }
    @Override public void setSpeed(float speed) { this.speed = speed; }
    @Override public float getSpeed() { return speed; }
    @Override public void initPlayer() { }
    @Override public void setDataSource(AssetFileDescriptor fd) { }
    /**
     * reset keeps url and playing as they are.
     */
    @Override public void reset() { }
    @Override public void seekTo(long time) { }
    @Override public void release() { playing = false; }
    @Override public long getCurrentPosition() { return 0; }
    @Override public long getDuration() { return 0; }
    @Override public int getBufferedPercentage() { return 0; }
    @Override public void setSurface(Surface surface) { }
    @Override public void setDisplay(SurfaceHolder holder) { }
    @Override public void setVolume(float left, float right) { }
    @Override public void setLooping(boolean looping) { }
    @Override public void setOptions() { }
    @Override public long getTcpSpeed() { return 0; }
}
