/*
 * Runnable that performs one UI update chosen by kind, with target and payload cast to what that
 * branch expects. Kind 0 sets a loaded bitmap on the welfare screen's image, 1 refreshes the newly
 * appended rows of the game list, 2 hands a result to a delivery listener, and any other kind
 * replaces a banner's pages. WelfareImageTarget posts kind 0 with runOnUiThread.
 */
package com.app.main;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.app.lxkd6.databinding.FragmentMovieBinding;
import com.app.fragment.GameFragment;
import com.app.fragment.GameFragment.NextPageCallback;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;
import java.util.Objects;

public final class UiTaskRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;

    public UiTaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: ((WelfareImageTarget) target).owner.outer.binding.img.setImageBitmap((Bitmap) payload); break;
            case 1: {
                GameFragment.NextPageCallback callback = (GameFragment.NextPageCallback) target;
                FragmentMovieBinding binding = (FragmentMovieBinding) payload;
                RecyclerView.Adapter adapter = binding.rv.getAdapter();
                // Fails fast with NullPointerException if the RecyclerView has no adapter yet.
                Objects.requireNonNull(adapter);
                GameFragment fragment = callback.outer;
                // The start index is the total size minus the appended count. For example, 30
                // rows, of which the last 10 are new, gives start 20 and count 10. The more-list
                // must already be appended to the main list.
                adapter.notifyItemRangeChanged(GameFragment.getListmap(fragment).size() - GameFragment.getMoreListmap(fragment).size(), GameFragment.getMoreListmap(fragment).size());
                break;
            }
            case 2: {
                dispatch.ResultDispatcher.Delivery delivery = (dispatch.ResultDispatcher.Delivery) target;
                result.Result response = (result.Result) payload;
                int status = common.Status.initMarker;
                delivery.listener.onResult(response);
                break;
            }
            default: BannerViewPager.replacePages((BannerViewPager) target, (List) payload); break;
        }
    }
}
