// Stand-in for BannerViewPager's com.zhpan.bannerview.BaseBannerAdapter (BannerViewPager is served by no registry here).
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the banner pages: subclasses give each page's layout and bind its item. A click on a
 * page goes to the banner's page click listener.
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    protected List<T> mList = new ArrayList<>();
    BannerViewPager.OnPageClickListener pageClickListener;

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);

    public void setData(List<? extends T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }

    /**
     * Only the list size. When looping with more than one page, BannerViewPager's adapter reports
     * a far larger count and maps positions back.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        BaseViewHolder<T> holder = new BaseViewHolder<>(view);
        view.setOnClickListener(v -> dispatchPageClick(this, holder, v));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        bindData(holder, mList.get(position), position, mList.size());
    }

    /**
     * The page click: tells the page click listener which page was clicked. The app's merged click
     * class (com.app.main.DialogClickListener3) calls it too.
     */
    public static void dispatchPageClick(BaseBannerAdapter adapter, BaseViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        if (adapter.pageClickListener != null && position != RecyclerView.NO_POSITION) {
            adapter.pageClickListener.onPageClick(view, position);
        }
    }
}
