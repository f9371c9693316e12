/*
 * Handles two UI hooks for search results. A clicked item posts its id and a fixed second
 * parameter to a decoded URL, then hands the clicked map to MusicPlayDialogCallback for the
 * response. Tab setup passes titles to SearchActivity. A loading indicator is shown before the
 * request is queued and is not hidden in this class.
 */
package com.app.main;

import android.view.View;

import com.app.lxkd6.base.BaseAdapter;
import com.app.fragment.MusicPlayDialogCallback;
import com.app.fragment.MusicTwoFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

import http.HttpPostRequest;
import util.AppUtils;

/**
 * The owner's type depends on which callback fires. Item clicks expect a MusicTwoFragment.FirstPageCallback, and
 * tab configuration expects a SearchActivity.
 */
public final class SearchResultListener implements TabLayoutMediator.TabConfigurationStrategy, BaseAdapter.ItemClickListener {
    public final Object owner;

    public SearchResultListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(View view, int position, Object data) {
        MusicTwoFragment.FirstPageCallback fragmentCallback = (MusicTwoFragment.FirstPageCallback) this.owner;
        HashMap map = (HashMap) data;
        AppUtils.showLoading(fragmentCallback.outer.context);
        HttpPostRequest request = new HttpPostRequest();
        // The id is read as text and rounded, so a value like 12345.0 is sent as "12345"; a
        // missing id becomes "null", parseDouble throws, and the click ends before the request
        // while the loading indicator is already shown.
        request.url = MusicTwoFragment.FirstPageCallback.decode("21574b4f015e4b09534d5141060354041f07064749090d4c414a561c09534d5141");
        // The id from the clicked item is sent as a whole number
        request.addParam(MusicTwoFragment.FirstPageCallback.decode("2046"),
                String.valueOf(Math.round(Double.parseDouble(String.valueOf(map.get(MusicTwoFragment.FirstPageCallback.decode("2046")))))));
        request.addParam(MusicTwoFragment.FirstPageCallback.decode("3d46425e"),
                MusicTwoFragment.FirstPageCallback.decode("27405a5a4f595d"));
        // enqueue makes the call asynchronous, and the clicked map travels with the callback so
        // the response can be matched to the item.
        request.build().enqueue(new MusicPlayDialogCallback(fragmentCallback, map));
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        SearchActivity.setTabTitleFour((SearchActivity) this.owner, tab, position);
    }
}
