/*
 * Performs one of three UI updates chosen by kind. Kind 0 shows a saved toast on an activity. Kind
 * 1 sets a bitmap on a short-video item binding. Any other kind builds the game list from the
 * fragment's data, adds an item-click listener and lays it out as a staggered grid.
 */
package com.app.main;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.lxkd6.adapter.GameAdapter;
import com.app.lxkd6.adapter.ShortVideoAdapter;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.FragmentMovieBinding;
import com.app.lxkd6.databinding.ItemShortVideoBinding;
import com.app.fragment.GameFragment;
import com.app.fragment.GameFragment.FirstPageCallback;

public final class UiUpdateTask implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Cases 0 and 1 pass this to target as the string or bitmap; the default case uses it as the
     * binding instead.
     */
    public final Object payload;
    public UiUpdateTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BuyerWelfareActivity.showSavedToast((BuyerWelfareActivity) target, (String) payload);
                break;
            case 1:
                ShortVideoAdapter.setImage((ItemShortVideoBinding) target, (Bitmap) payload);
                break;
            default:
                // In the default case the roles swap: payload is the binding and target is the
                // GameFragment.FirstPageCallback callback. In cases 0 and 1, target is the receiver.
                FragmentMovieBinding fragmentMovie = (FragmentMovieBinding) payload;
                BaseAdapter gameAdapter =
                        new GameAdapter(GameFragment.getListmap(((GameFragment.FirstPageCallback)target).outer));
                // Item clicks are routed back through the same callback as action kind 0 of
                // AdapterActionListener.
                gameAdapter.setOnItemClickListener(new app.callback.AdapterActionListener(0, ((GameFragment.FirstPageCallback)target)));
                // The transition starts before the layout manager and adapter change, so those
                // changes are animated.
                TransitionManager.beginDelayedTransition(fragmentMovie.rv, new AutoTransition());
                // Three spans.
                fragmentMovie.rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                fragmentMovie.rv.setAdapter(gameAdapter);
        }
    }
}
