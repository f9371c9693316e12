package com.app.fragment;

import com.app.lxkd6.databinding.FragmentAppListBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Load-more listener of an AppList1Fragment page: asks for the next folder page. kind 0 is the
 * only kind; fragment is the AppList1Fragment and binding its FragmentAppListBinding.
 */
public final class AppList1LoadMoreListener implements OnLoadMoreListener {
    public final int kind;
    public final Object fragment;
    public final Object binding;

    public AppList1LoadMoreListener(int kind, Object fragment, Object binding) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onLoadMore(RefreshLayout layout) {
        // Both casts assume the constructor got an AppList1Fragment and its
        // FragmentAppListBinding. Other types throw ClassCastException on the first load-more.
        AppList1Fragment.runRequestTask((AppList1Fragment) fragment, (FragmentAppListBinding) binding, layout);
    }
}
