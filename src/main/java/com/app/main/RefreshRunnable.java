/*
 * Runs on the UI thread once a further page of results is already in listmap, and tells rv about
 * those rows only. It relies on list still being exactly the page just appended.
 */
package com.app.main;

import java.util.Objects;

/**
 * Posted by SearchAppRefreshCallback on the UI thread: shows the page it appended to listmap.
 */
public final class RefreshRunnable implements Runnable {
    public final SearchAppRefreshCallback owner;

    public RefreshRunnable(SearchAppRefreshCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SearchAppActivity activity = owner.owner.outer;
        // The cache grows with listmap so no shown row is recycled, taking over from the fixed
        // 9999 that initData sets.
        activity.binding.rv.setItemViewCacheSize(SearchAppActivity.getListmap(activity).size());
        // Start is listmap size minus page size. For example, with 30 rows after appending a page
        // of 10, rows 20 to 29 are announced as inserted. With no adapter set, requireNonNull
        // throws.
        Objects.requireNonNull(activity.binding.rv.getAdapter()).notifyItemRangeInserted(
                SearchAppActivity.getListmap(activity).size() - SearchAppActivity.getList(activity).size(),
                SearchAppActivity.getList(activity).size());
    }
}
