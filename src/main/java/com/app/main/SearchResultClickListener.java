/*
 * One object serves two roles. As a list item click listener, owner is a search success callback,
 * and the clicked item map decides whether to open a folder screen or an app details screen. The
 * extras come from the item's fields plus a base cut from the search activity's current URL. As an
 * ExoPlayer ListenerSet event, invoke casts owner to event info and forwards it to onValueChanged
 * together with position. position is fixed at construction and is separate from the index of the
 * clicked row.
 */
package com.app.main;

import android.content.Intent;
import android.view.View;

import com.app.lxkd6.base.BaseAdapter;

import java.util.HashMap;

import analytics.PlaybackListener;
import com.google.android.exoplayer2.util.ListenerSet;
import util.AppUtils;

public final class SearchResultClickListener implements BaseAdapter.ItemClickListener,
        ListenerSet.Event {

    /**
     * Set once in the constructor. The same value goes to onValueChanged and into an intent extra
     * in both click branches.
     */
    public final int position;
    public final Object owner;

    @Override
    public final void invoke(Object listener) {
        PlaybackListener.EventInfo eventInfo = (PlaybackListener.EventInfo) owner;
        ((PlaybackListener) listener).onValueChanged(eventInfo, position);
    }

    public SearchResultClickListener(int position, Object owner) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onItemClick(View view, int index, Object data) {
        SearchAppSuccessCallback callback = (SearchAppSuccessCallback) owner;
        HashMap<String, Object> item = (HashMap<String, Object>) data;
        // String.valueOf turns a missing field into the text "null", so an item without that field
        // takes the details branch instead of throwing.
        if (String.valueOf(item.get(SearchAppSuccessCallback.decryptString("09140d01"))).contains(SearchAppSuccessCallback.decryptString("9b79186a56045a4814"))) {
            Intent intent = new Intent(callback.owner.activity.context, LanzouFolderActivity.class);
            // The URL extra is rebuilt from several parts. It starts with a prefix, then adds the
            // part of the activity's URL between that prefix and a second marker (taken with
            // AppUtils.between), then that marker again, then another field of the item.
            intent.putExtra(SearchAppSuccessCallback.decryptString("080e17"), SearchAppSuccessCallback.decryptString("1515090d") + AppUtils.between(SearchAppActivity.getUrl(callback.owner.activity), SearchAppSuccessCallback.decryptString("1515090d"), SearchAppSuccessCallback.decryptString("5344050b4b")) + SearchAppSuccessCallback.decryptString("5344050b4b") + item.get(SearchAppSuccessCallback.decryptString("1404")));
            intent.putExtra(SearchAppSuccessCallback.decryptString("0d16151314140f08"), position);
            callback.owner.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(callback.owner.activity.context, AppDetailsActivity.class);
            // This extra copies an item field with one substring removed.
            intent.putExtra(SearchAppSuccessCallback.decryptString("0914141100"), String.valueOf(item.get(SearchAppSuccessCallback.decryptString("1306050133370409"))).replace(SearchAppSuccessCallback.decryptString("53461812"), ""));
            intent.putExtra(SearchAppSuccessCallback.decryptString("0e131a16"), String.valueOf(item.get(SearchAppSuccessCallback.decryptString("0e131a16"))));
            intent.putExtra(SearchAppSuccessCallback.decryptString("09140d01"), String.valueOf(item.get(SearchAppSuccessCallback.decryptString("09140d01"))));
            // A fixed string is joined with an item field. If the field is absent, the map returns
            // null and the extra ends in "null".
            intent.putExtra(SearchAppSuccessCallback.decryptString("140d050f0b"), SearchAppSuccessCallback.decryptString("1515090d0a401c094f0d050f0b425011091c1c09094844050b4b4f0d050f0b434f030549") + item.get(SearchAppSuccessCallback.decryptString("140305")));
            // Unlike the folder branch, the trailing field here is read from the activity's list
            // map at index, not from item, so both must describe the same row.
            intent.putExtra(SearchAppSuccessCallback.decryptString("080e17"), SearchAppSuccessCallback.decryptString("1515090d") + AppUtils.between(SearchAppActivity.getUrl(callback.owner.activity), SearchAppSuccessCallback.decryptString("1515090d"), SearchAppSuccessCallback.decryptString("5344050b4b")) + SearchAppSuccessCallback.decryptString("5344050b4b") + ((HashMap) SearchAppActivity.getListmap(callback.owner.activity).get(index)).get(SearchAppSuccessCallback.decryptString("1404")));
            intent.putExtra(SearchAppSuccessCallback.decryptString("0d16151314140f08"), position);
            callback.owner.activity.startActivity(intent);
        }
    }
}
