package com.app.main;

import android.view.View;

import com.app.lxkd6.databinding.FragmentAppListBinding;

/**
 * Ends a failed app-list load on the UI thread: stops the refresh and shows the error layout in
 * place of the list. target is the page's FragmentAppListBinding.
 */
public final class LoadErrorRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public LoadErrorRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // target must be a FragmentAppListBinding, or this cast throws ClassCastException.
        FragmentAppListBinding binding = (FragmentAppListBinding) target;
        binding.srl.finishRefresh(false);
        binding.layout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the list's space in the layout while the error layout
        // shows.
        binding.rv.setVisibility(View.INVISIBLE);
    }
}
