// Stand-in for BannerViewPager's com.zhpan.bannerview.BannerViewPager (BannerViewPager is served by no registry here).
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * A carousel: a ViewPager2 showing the adapter's pages. create(list) fills it; with a lifecycle it
 * turns to the next page every few seconds while resumed. Clicked pages go to the page click listener.
 */
public class BannerViewPager<T> extends FrameLayout {
    private static final long INTERVAL = 3000;

    /** Gets the clicked page and its position in the list. */
    public interface OnPageClickListener {
        void onPageClick(android.view.View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener onPageClickListener;
    private boolean looping;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                // Turns from the last page straight back to the first. BannerViewPager by default
                // loops over a very large page count, so its pages keep going forward.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(@NonNull Context context) {
        this(context, null);
    }

    public BannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.pageClickListener = onPageClickListener;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
        if (adapter != null) {
            adapter.pageClickListener = onPageClickListener;
        }
        return this;
    }

    /** Turns pages while the lifecycle is resumed, and stops for good when it is destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    /** Shows the pages of the list from the first one. */
    public void create(List<T> list) {
        if (adapter == null) {
            throw new IllegalStateException("setAdapter must come before create");
        }
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
        replacePages(this, list);
    }

    private void startLoop() {
        if (!looping) {
            looping = true;
            postDelayed(nextPage, INTERVAL);
        }
    }

    private void stopLoop() {
        looping = false;
        removeCallbacks(nextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    /**
     * Replaces the pages with the list and goes back to the first page. The app's merged runnable
     * (com.app.main.UiTaskRunnable) calls it too.
     */
    public static void replacePages(BannerViewPager pager, List list) {
        if (pager.adapter == null) {
            return;
        }
        pager.adapter.setData(list);
        pager.adapter.notifyDataSetChanged();
        pager.viewPager.setCurrentItem(0, false);
    }
}
