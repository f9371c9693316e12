package com.app.main;

import android.view.View;

import com.app.lxkd6.base.BaseAdapter;
import com.app.fragment.MusicRequestCallback;
import com.app.fragment.MusicTwoFragment$3;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

import http.HttpRequest;
import recycler.RecyclerAdapter;
import util.LoadingUtils;

/**
 * The owner's type depends on which callback fires. Item clicks expect a MusicTwoFragment$3, and
 * tab configuration expects a SearchActivity.
 */
public final class SearchResultListener implements TabLayoutMediator.TabConfigurationStrategy, BaseAdapter.ItemClickListener, RecyclerAdapter.OnItemClickListener {
    public final Object owner;

    public SearchResultListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(View view, int position, Object data) {
        MusicTwoFragment$3 fragmentCallback = (MusicTwoFragment$3) this.owner;
        // The item value is parsed as a double and rounded, so 123.0 is sent as "123". A missing
        // entry becomes the text "null", and parseDouble throws NumberFormatException.
        HashMap map = (HashMap) data;
        LoadingUtils.show(fragmentCallback.this$0.context);
        HttpRequest request = new HttpRequest();
        request.url = MusicTwoFragment$3.decode("21574b4f015e4b09534d5141060354041f07064749090d4c414a561c09534d5141");
        // The id from the clicked item is sent as a whole number
        request.addParam(MusicTwoFragment$3.decode("2046"),
                String.valueOf(Math.round(Double.parseDouble(String.valueOf(map.get(MusicTwoFragment$3.decode("2046")))))));
        request.addParam(MusicTwoFragment$3.decode("3d46425e"),
                MusicTwoFragment$3.decode("27405a5a4f595d"));
        // The clicked map goes to the callback with the fragment, so the response can be matched
        // to the item.
        request.build().enqueue(new MusicRequestCallback(fragmentCallback, map));
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Tab titles are delegated to the search activity by position.
        SearchActivity.setTabTitleFour((SearchActivity) this.owner, tab, position);
    }
}
