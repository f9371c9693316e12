/*
 * Binds song rows from maps, reading the title and singer under keys the caller chooses, so lists
 * that name their fields differently (name/artist or SONGNAME/ARTIST) share one row layout. An
 * optional OnMusicLoadedListener makes the more button visible and hands it the row's map.
 */
package com.app.music.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ItemMusicBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Song rows: the name and singer under the keys the list came with. With an OnMusicLoadedListener
 * each row also shows a button that hands its song to the listener.
 */
public class MusicAdapter extends BaseAdapter<HashMap<String, Object>> {

    private final String nameKey;
    private final String artistKey;
    /**
     * Null by default, which hides the more button; it must be set before rows bind, because rows
     * already bound only change when they are bound again.
     */
    private OnMusicLoadedListener onMusicLoadedListener;

    public MusicAdapter(ArrayList<HashMap<String, Object>> data, String nameKey, String artistKey) {
        super(data);
        this.nameKey = nameKey;
        this.artistKey = artistKey;
    }

    public void setOnMusicLoadedListener(OnMusicLoadedListener listener) {
        this.onMusicLoadedListener = listener;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemMusicBinding binding = (ItemMusicBinding) viewBinding;
        // A missing key shows as the text "null" rather than leaving the field empty.
        binding.name.setText(String.valueOf(item.get(nameKey)));
        binding.artist.setText(String.valueOf(item.get(artistKey)));
        if (onMusicLoadedListener != null) {
            binding.more.setVisibility(View.VISIBLE);
            // The lambda captures the map bound at this position, so a recycled view always hands
            // over its current row.
            binding.more.setOnClickListener(v -> onMusicLoadedListener.onMusicLoaded(item));
        } else {
            binding.more.setVisibility(View.GONE);
        }
    }

    public interface OnMusicLoadedListener {
        void onMusicLoaded(HashMap map);
    }
}
