/*
 * Adapts one object to three callback interfaces: a player listener-set event, an adapter item
 * click and a pull-to-refresh. Only invoke looks at kind. An item click reads the clicked HashMap
 * row and takes one of three paths. It either starts an intent whose action comes from
 * decodeHexXor and whose data is a row field, or opens another folder page, or opens the details
 * screen. The details screen receives several row fields, the full list as JSON and an integer
 * extra copied from the current page's intent.
 */
package com.app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.lxkd6.base.BaseAdapter;
import com.app.fragment.AppList1Fragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;

import com.google.android.exoplayer2.util.ListenerSet;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.google.android.exoplayer2.Player;
import player.PlaybackInfo;
import player.PlayerImpl;
import json.JsonParser;
import util.AppUtils;

/**
 * One listener type serves three callback interfaces. The valid type for target depends on which
 * interface method is called and, for invoke, on kind.
 */
public final class MultiActionListener
        implements BaseAdapter.ItemClickListener,
        OnRefreshListener,
        ListenerSet.Event {

    public final int kind;
    public final Object target;

    public MultiActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * ListenerSet calls this once for each registered listener. Each call hands the same stored
     * event to that listener, cast to Player.Listener.
     */
    @Override
    public void invoke(Object listener) {
        // Kind 2 expects target to be a PlaybackInfo. Every other kind treats it as a
        // MetadataEvent, so a mismatched pair fails with ClassCastException only when the event
        // fires.
        switch (kind) {
            case 2: {
                PlaybackInfo playbackEvent = (PlaybackInfo) target;
                ((Player.Listener) listener).onIsPlayingChanged(
                        PlayerImpl.isPlaying(playbackEvent));
                break;
            }
            default: {
                PlayerImpl.MetadataEvent metadataEvent = (PlayerImpl.MetadataEvent) target;
                ((Player.Listener) listener).onMediaMetadataChanged(metadataEvent.outer.mediaMetadata);
                break;
            }
        }
    }

    /**
     * Exactly one of three branches runs, chosen from two row fields. outer.source.outer is the
     * activity that starts every intent and whose list the details branch reads.
     */
    @Override
    public void onItemClick(View v, int position, Object data) {
        // target must be a LanzouFileListCallback, and data must be the HashMap row the adapter
        // bound at this position.
        LanzouFileListCallback outer = (LanzouFileListCallback) target;
        HashMap mapData = (HashMap) data;

        // The first branch needs both conditions: one field equals a fixed string, and the other
        // field lacks the marker. String.valueOf turns absent fields into the text "null" instead
        // of throwing.
        if (String.valueOf(mapData.get(LanzouFileListCallback.decodeHexXor("00222b27"))).equals(LanzouFileListCallback.decodeHexXor("1d232138")) && !String.valueOf(mapData.get(LanzouFileListCallback.decodeHexXor("07253c30"))).contains(LanzouFileListCallback.decodeHexXor("9548295b67356b7925"))) {
            try {
                Intent intent = new Intent();
                intent.setAction(LanzouFileListCallback.decodeHexXor("1237322e253e35727f3f2229332262773a2f253e39784027342a"));
                intent.setData(Uri.parse(String.valueOf(mapData.get(LanzouFileListCallback.decodeHexXor("063f26")))));
                outer.source.outer.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (String.valueOf(mapData.get(LanzouFileListCallback.decodeHexXor("07253c30"))).contains(LanzouFileListCallback.decodeHexXor("9548295b67356b7925"))) {
            // Rows whose field contains the marker open another folder page. The value is built
            // from this activity's own incoming extra, passed through AppUtils.between,
            // followed by the row's id field.
            Intent intent = new Intent(outer.source.outer.context, LanzouFolderActivity.class);
            intent.putExtra(LanzouFileListCallback.decodeHexXor("063f26"), LanzouFileListCallback.decodeHexXor("1b24383c") + AppUtils.between(outer.source.outer.getIntent().getStringExtra(LanzouFileListCallback.decodeHexXor("063f26")), LanzouFileListCallback.decodeHexXor("1b24383c"), LanzouFileListCallback.decodeHexXor("5d75343a7a")) + LanzouFileListCallback.decodeHexXor("5d75343a7a") + mapData.get(LanzouFileListCallback.decodeHexXor("1a35")));
            // The integer extra is copied forward with a default of 0, so a page opened without it
            // passes 0 to the next page.
            intent.putExtra(LanzouFileListCallback.decodeHexXor("0327242225253e39"), outer.source.outer.getIntent().getIntExtra(LanzouFileListCallback.decodeHexXor("0327242225253e39"), 0));
            outer.source.outer.startActivity(intent);
        } else {
            // Reached by rows whose field lacks the marker and that failed the equality test of
            // the first branch.
            Intent intent = new Intent(outer.source.outer.context, AppDetailsActivity.class);
            // The value is the row field as text with one substring removed by replace. An absent
            // field yields "null".
            intent.putExtra(LanzouFileListCallback.decodeHexXor("0725252031"), String.valueOf(mapData.get(LanzouFileListCallback.decodeHexXor("1d37343002063538"))).replace(LanzouFileListCallback.decodeHexXor("5d772923"), ""));
            intent.putExtra(LanzouFileListCallback.decodeHexXor("00222b27"), String.valueOf(mapData.get(LanzouFileListCallback.decodeHexXor("00222b27"))));
            intent.putExtra(LanzouFileListCallback.decodeHexXor("07253c30"), String.valueOf(mapData.get(LanzouFileListCallback.decodeHexXor("07253c30"))));
            intent.putExtra(LanzouFileListCallback.decodeHexXor("1a3c343e3a"), LanzouFileListCallback.decodeHexXor("1b24383c3b712d387e3c343e3a736120382d2d38387975343a7a7e3c343e3a727e323478") + mapData.get(LanzouFileListCallback.decodeHexXor("1a3234")));
            // Unlike the folder branch, the trailing id here comes from the activity's listmap at
            // position rather than from the clicked data map. This assumes that list and the
            // adapter's rows share the same order.
            intent.putExtra(LanzouFileListCallback.decodeHexXor("063f26"), LanzouFileListCallback.decodeHexXor("1b24383c") + AppUtils.between(outer.source.outer.getIntent().getStringExtra(LanzouFileListCallback.decodeHexXor("063f26")), LanzouFileListCallback.decodeHexXor("1b24383c"), LanzouFileListCallback.decodeHexXor("5d75343a7a")) + LanzouFileListCallback.decodeHexXor("5d75343a7a") + ((HashMap) LanzouFolderActivity.getListmap(outer.source.outer).get(position)).get(LanzouFileListCallback.decodeHexXor("1a35")));
            // The whole list is serialized with JsonParser.toJson and passed as a string extra, so
            // the details screen receives every entry, not just the clicked one.
            intent.putExtra(LanzouFileListCallback.decodeHexXor("1f3d223f"), new JsonParser().toJson(LanzouFolderActivity.getList(outer.source.outer)));
            intent.putExtra(LanzouFileListCallback.decodeHexXor("0327242225253e39"), outer.source.outer.getIntent().getIntExtra(LanzouFileListCallback.decodeHexXor("0327242225253e39"), 0));
            outer.source.outer.startActivity(intent);
        }
    }

    /**
     * Refresh ignores kind and always treats target as an AppList1Fragment, so only a listener
     * built with that target should be registered for refresh.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        AppList1Fragment.refreshData((AppList1Fragment) target, refreshLayout);
    }
}
