package tasks;

import com.app.lxkd6.adapter.VideoSniffAdapter;
import com.app.lxkd6.databinding.ItemVideoSniffBinding;

import java.util.HashMap;

/**
 * Background half of a sniffed video row's thumbnail (kind 0): fetches the frame for the row's
 * item off the UI thread; VideoSniffAdapter then shows it through ThumbnailUiTask.
 */
public final class ThumbnailRunnable implements Runnable {
    public final VideoSniffAdapter adapter;
    public final HashMap item;
    public final ItemVideoSniffBinding binding;
    /**
     * Set by the constructor; run does not read it.
     */
    public final int kind;

    public ThumbnailRunnable(VideoSniffAdapter adapter, HashMap item, ItemVideoSniffBinding binding, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Runs on whichever thread executes this runnable. The frame fetch blocks, so it must be a
        // background thread.
        VideoSniffAdapter.loadThumbnail(adapter, item, binding);
    }
}
