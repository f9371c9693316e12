/*
 * Lists video items in a RecyclerView with a slide-in animation. Outside code fills and clears the
 * list through addItem and removeDataAll, and a row tap passes the row's map and position to
 * handleItemClick.
 */
package com.app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.lxkd6.adapter.VideoSniffAdapter;
import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentSniffImageBinding;

import java.util.ArrayList;
import java.util.HashMap;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

@SuppressWarnings("FieldCanBeLocal")
public class SniffVideoFragment extends BaseFragment<FragmentSniffImageBinding> {
    /**
     * Backing list handed to the adapter in onInitView.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private VideoSniffAdapter videoSniffAdapter;
    @Override
    public void lazyLoad() {
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSniffImageBinding binding, FragmentActivity activity) {
        SlideInUpAnimator slideInUpAnimator = new SlideInUpAnimator();
        slideInUpAnimator.setAddDuration(200);
        binding.rv.setItemAnimator(slideInUpAnimator);
        // A cache of 9999 keeps almost every row's view instead of recycling it.
        binding.rv.setItemViewCacheSize(9999);
        videoSniffAdapter = new VideoSniffAdapter(listmap);
        videoSniffAdapter.setOnItemClickListener(new VideoSniffAdapter.ItemClickListener() {
    @Override
    public void onItemClick(View view, int position, Object listMap) {
        handleItemClick(view, (HashMap) listMap, position);
    }
    
});binding.rv.setAdapter(videoSniffAdapter);    
    }
    
    private static void handleItemClick(View view, HashMap listMap, int position) {
        
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addItem(HashMap<String, Object> value) {
        // Appends through the adapter rather than to listmap directly.
        videoSniffAdapter.addData(value);
    }

    public void removeDataAll() {
        // Clears the adapter's data, for example when a new page starts loading.
        videoSniffAdapter.removeDataAll();
    }
}
