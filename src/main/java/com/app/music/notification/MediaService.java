/*
 * Owns one MediaPlayer and one MediaSession and publishes the session token so browser clients can
 * control it. onPlay either resumes the song that is already loaded or calls playItem. playItem
 * publishes metadata, resets the player and prepares it asynchronously, and the prepared listener
 * starts playback. playing, playingIndex and prepared record what the player holds, and they are
 * compared against the shared PlayQueue. handleCompletion advances the queue index when the same
 * list has another song, and onLoadChildren hands out the queue list.
 */
package com.app.music.notification;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.MediaBrowserServiceCompat;

import app.callback.CompletionDispatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import player.PlayQueue;

/**
 * Plays the songs of PlayQueue with a MediaPlayer. Its session's controller (kept by
 * player.MusicPlayerHolder) starts and pauses it; at the end of a song the next one plays.
 */
public class MediaService extends MediaBrowserServiceCompat {

    public MediaSessionCompat mediaSession;
    public MediaPlayer mediaPlayer;
    /**
     * The list object last loaded. It is compared by reference with PlayQueue.list, so a replaced
     * queue counts as different even if it holds the same songs.
     */
    private ArrayList<MediaBrowserCompat.MediaItem> playing;
    /**
     * -1 means no song has been loaded yet.
     */
    private int playingIndex = -1;
    /**
     * True only from onPrepared until the next playItem. It guards start, pause and isPlaying,
     * which MediaPlayer rejects while the player is still preparing.
     */
    private boolean prepared;

    public final MediaSessionCompat.Callback sessionCallback = new MediaSessionCompat.Callback() {
        @Override
        public void onPlay() {
            PlayQueue queue = PlayQueue.getInstance();
            // The same song, already loaded, goes on from where it was paused.
            if (queue.list == playing && queue.index == playingIndex && prepared) {
                mediaPlayer.start();
                setState(PlaybackStateCompat.STATE_PLAYING);
                return;
            }
            playItem(queue.index);
        }

        @Override
        public void onPause() {
            // prepared is checked first, so isPlaying is never called during preparation. A pause
            // while nothing is playing changes neither the player nor the published state.
            if (prepared && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                setState(PlaybackStateCompat.STATE_PAUSED);
            }
        }
    };

    // Hex-decodes the input, then undoes the chained XOR derived from the key
    public static String stringDecrypt(String encrypted, int key) {
        try {
            int length = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] bytes = new byte[length];

            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            // The same chained-XOR decoder with this class's own constants.
            byte mask = (byte) (key ^ 0x2d);
            byte lastDecrypted = (byte) (bytes[0] ^ 0x61);
            bytes[0] = lastDecrypted;
            for (int i = 1; i < length; i++) {
                lastDecrypted = (byte) (lastDecrypted ^ bytes[i] ^ mask);
                bytes[i] = lastDecrypted;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        // Runs when prepareAsync completes: it marks the player prepared, starts playback and
        // reports PLAYING.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            setState(PlaybackStateCompat.STATE_PLAYING);
        });
        mediaPlayer.setOnCompletionListener(new CompletionDispatcher(1, this));
        mediaSession = new MediaSessionCompat(this, "MediaService");
        mediaSession.setCallback(sessionCallback);
        // The session starts in NONE before it is activated and its token is published.
        setState(PlaybackStateCompat.STATE_NONE);
        mediaSession.setActive(true);
        // Publishing the token lets connecting browsers build a controller for this session, and
        // that controller's play and pause calls reach sessionCallback.
        setSessionToken(mediaSession.getSessionToken());
    }

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Every client gets the same root, with no extras.
        return new BrowserRoot("root", null);
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        // The whole shared queue is returned, whatever parentId was asked for.
        result.sendResult(PlayQueue.getInstance().list);
    }

    /** Plays the song after the one that just ended; after the last one the player stays paused. */
    public static void handleCompletion(MediaService service, MediaPlayer mp) {
        PlayQueue queue = PlayQueue.getInstance();
        // Advances only if the queue is still the list object being played and a later song
        // exists. For example, with size 3 and playingIndex 2, 3 < 3 is false, so playback stays
        // paused.
        if (service.playing == queue.list && service.playingIndex + 1 < queue.list.size()) {
            // queue.index is updated along with playback, so a later onPlay finds queue.index ==
            // playingIndex and resumes instead of restarting.
            queue.index = service.playingIndex + 1;
            service.playItem(queue.index);
        } else {
            service.setState(PlaybackStateCompat.STATE_PAUSED);
        }
    }

    // Loads the queue's song at index into the player; it starts once prepared.
    private void playItem(int index) {
        ArrayList<MediaBrowserCompat.MediaItem> list = PlayQueue.getInstance().list;
        // A null queue or an index out of range returns with nothing changed, so the previous
        // song's fields and state stay.
        if (list == null || index < 0 || index >= list.size()) {
            return;
        }
        playing = list;
        playingIndex = index;
        // Cleared before loading so that onPlay and onPause leave the player alone until
        // onPrepared sets it again.
        prepared = false;
        MediaDescriptionCompat description = list.get(index).getDescription();
        // Metadata is published before buffering starts, so controllers can show the title during
        // loading. A null title or subtitle becomes the text "null".
        mediaSession.setMetadata(new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, String.valueOf(description.getTitle()))
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, String.valueOf(description.getSubtitle()))
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, description.getMediaId())
                .build());
        try {
            // reset returns the player to idle, where setDataSource is allowed whatever state the
            // previous song left it in.
            mediaPlayer.reset();
            // The source is a decoded prefix, the song's media id and a decoded suffix.
            mediaPlayer.setDataSource(stringDecrypt("", 29) + description.getMediaId() + stringDecrypt("", 29));
            mediaPlayer.prepareAsync();
            setState(PlaybackStateCompat.STATE_BUFFERING);
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            setState(PlaybackStateCompat.STATE_NONE);
        }
    }

    private void setState(int state) {
        // The actions are the same in every state; the position is reported as unknown, with speed
        // 1.
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY_PAUSE)
                .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)
                .build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the session and the player; neither can be used after this.
        mediaSession.release();
        mediaPlayer.release();
    }
}
