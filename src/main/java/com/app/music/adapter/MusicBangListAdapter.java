package com.app.music.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ItemMusicBangBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of a picture, a title and a line under it, read from each row under the keys given (charts,
 * film lists, search results).
 */
public class MusicBangListAdapter extends BaseAdapter<HashMap<String, Object>> {

    private final String titleKey;
    private final String imageKey;
    private final String subTitleKey;

    public MusicBangListAdapter(ArrayList<HashMap<String, Object>> data, String titleKey, String imageKey, String subTitleKey) {
        super(data);
        this.titleKey = titleKey;
        this.imageKey = imageKey;
        this.subTitleKey = subTitleKey;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicBangBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemMusicBangBinding binding = (ItemMusicBangBinding) viewBinding;
        // A missing key shows "null" as the text.
        binding.title.setText(String.valueOf(item.get(titleKey)));
        binding.subTitle.setText(String.valueOf(item.get(subTitleKey)));
        // A missing image key passes the string "null" to Glide, which then loads no picture.
        Glide.with(context).load(String.valueOf(item.get(imageKey))).into(binding.image);
    }

    /** The row click of these lists; it has BaseAdapter's click shape. */
    public interface ItemClickListener extends BaseAdapter.ItemClickListener {
    }
}
