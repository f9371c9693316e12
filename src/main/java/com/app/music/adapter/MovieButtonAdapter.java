/*
 * Shows each item as a button labelled with its value under key, and tints one selected position
 * with the main colour and white text while the others stay gray with the normal text colour.
 */
package com.app.music.adapter;

import android.content.res.ColorStateList;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ItemMovieButtonBinding;
import com.app.main.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A row of buttons named by each item's value under the given key; the selected one is coloured.
 */
public class MovieButtonAdapter extends BaseAdapter<HashMap<String, Object>> {

    private final String key;
    /**
     * Starts at 0, so the first button is shown selected until setSelection is called; the value
     * is never checked against the list size.
     */
    private int selection;

    public MovieButtonAdapter(ArrayList<HashMap<String, Object>> data, String key) {
        super(data);
        this.key = key;
    }

    public void setSelection(int position) {
        int old = selection;
        selection = position;
        // Both the old and the new position are rebound so only one stays coloured; moving from 2
        // to 5 turns 2 gray and 5 coloured.
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieButtonBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemMovieButtonBinding binding = (ItemMovieButtonBinding) viewBinding;
        boolean selected = position == selection;
        // A key missing from the item shows as the text "null".
        binding.button.setText(String.valueOf(item.get(key)));
        binding.button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, selected ? R.color.main : R.color.colorGray50)));
        binding.button.setTextColor(ContextCompat.getColor(context, selected ? R.color.white : R.color.text));
    }
}
