/*
 * One object serves as an adapter item-click listener, an ExoPlayer consumer, a tab configuration
 * strategy and a load-more listener, and target takes a different type in each role. onItemClick
 * branches on kind: it opens a related app from the details screen, opens an app-list entry in one
 * of three ways, shows a player dialog in the audio fragment, or loads a playlist in the music
 * screen. The other three callbacks ignore kind and cast target to a search activity, a folder
 * activity or an exception. Every branch relies on the constructor pairing kind and target
 * correctly, since mismatches fail only when the callback runs.
 */
package com.app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.lxkd6.base.BaseAdapter;
import com.app.fragment.AppListFragment;
import com.app.fragment.AppListRefreshCallback;
import com.app.fragment.SniffAudioFragment;
import com.app.music.activity.MusicActivity;
import com.app.music.fragment.PlayListFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;
import json.JsonParser;
import util.AppUtils;

public final class ClickDispatcher3
        implements BaseAdapter.ItemClickListener,
        com.google.android.exoplayer2.util.Consumer,
        TabLayoutMediator.TabConfigurationStrategy,
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    /**
     * Its runtime type depends on which callback runs and, for onItemClick, on kind; a wrong
     * pairing surfaces as ClassCastException at call time.
     */
    public final Object target;
    /**
     * Selects the branch in onItemClick: 0, 3 and 4 are explicit, and every other value takes
     * the music branch.
     */
    public final int kind;

    public ClickDispatcher3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Used only when target is a SearchActivity, which sets the title from position.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        SearchActivity.setTabTitleTwo((SearchActivity) target, tab, position);
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        switch (kind) {
            case 0:
                // item must be a HashMap, or the cast fails before the call.
                AppDetailsActivity.openRelatedApp(
                        (AppDetailsActivity) target,
                        view, (HashMap<String, Object>) item, position);
                break;
            // Three exclusive paths, with item fields read by keys from
            // AppListRefreshCallback.decode. The first needs one field to equal a decoded value
            // and a second field to lack a decoded marker. The second runs whenever that second
            // field contains the marker, whatever the first test gave. All other items open the
            // details screen.
            case 3: {
                AppListRefreshCallback loadCallback = (AppListRefreshCallback) target;
                HashMap map = (HashMap) item;
                // String.valueOf turns a missing key into the text "null" instead of throwing, so
                // an absent field just fails the equality and contains tests.
                boolean equals = String.valueOf(map.get(AppListRefreshCallback.decode("1c1b121e")))
                        .equals(AppListRefreshCallback.decode("011a1801"));
                if (equals
                        && !String.valueOf(map.get(AppListRefreshCallback.decode("1b1c0509")))
                        .contains(AppListRefreshCallback.decode("897110625e0c52401c"))) {
                    // Any exception from building or starting this intent, such as no activity
                    // matching it, is only printed, and the click then has no visible effect.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(AppListRefreshCallback.decode("0e0e0b171c070c4b46061b100a1b5b4e03161c070041791e0d13"));
                        intent.setData(Uri.parse(String.valueOf(map.get(AppListRefreshCallback.decode("1a061f")))));
                        // The fragment is reached through the callback's parentListener.outer,
                        // which must still be attached for startActivity to work.
                        loadCallback.parentListener.outer.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (String.valueOf(map.get(AppListRefreshCallback.decode("1b1c0509")))
                        .contains(AppListRefreshCallback.decode("897110625e0c52401c"))) {
                    Intent intent = new Intent(loadCallback.parentListener.outer.requireContext(), LanzouFolderActivity.class);
                    String key = AppListRefreshCallback.decode("1a061f");
                    String prefix = AppListRefreshCallback.decode("071d0105");
                    AppListFragment fragment = loadCallback.parentListener.outer;
                    // The value is the prefix, then the text of the fragment's source between two
                    // decoded delimiters via AppUtils.between, then the closing delimiter again,
                    // then one field of the clicked item; a missing field is appended as "null".
                    intent.putExtra(key,
                            prefix
                            + AppUtils.between(AppListFragment.getSource(fragment),
                            AppListRefreshCallback.decode("071d0105"),
                            AppListRefreshCallback.decode("414c0d0343"))
                            + AppListRefreshCallback.decode("414c0d0343")
                            + map.get(AppListRefreshCallback.decode("060c")));
                    // The fragment's extra data is forwarded under its own decoded key so the
                    // folder screen receives it.
                    intent.putExtra(AppListRefreshCallback.decode("1f1e1d1b1c1c0700"),
                            AppListFragment.getExtraData(fragment));
                    fragment.startActivity(intent);
                } else {
                    Intent intent = new Intent(loadCallback.parentListener.outer.requireContext(), AppDetailsActivity.class);
                    // String.replace removes every occurrence of the decoded text, not only a
                    // trailing one.
                    intent.putExtra(AppListRefreshCallback.decode("1b1c1c1908"),
                            String.valueOf(map.get(AppListRefreshCallback.decode("010e0d093b3f0c01")))
                            .replace(AppListRefreshCallback.decode("414e101a"), ""));
                    intent.putExtra(AppListRefreshCallback.decode("1c1b121e"),
                            String.valueOf(map.get(AppListRefreshCallback.decode("1c1b121e"))));
                    intent.putExtra(AppListRefreshCallback.decode("1b1c0509"),
                            String.valueOf(map.get(AppListRefreshCallback.decode("1b1c0509"))));
                    // A fixed decoded prefix is joined with one item field; string concatenation
                    // appends "null" if that field is missing.
                    intent.putExtra(AppListRefreshCallback.decode("06050d0703"),
                            AppListRefreshCallback.decode("071d01050248140147050d07034a58190114140101404c0d034347050d07034b470b0d41")
                            + map.get(AppListRefreshCallback.decode("060b0d")));
                    String key = AppListRefreshCallback.decode("1a061f");
                    String prefix = AppListRefreshCallback.decode("071d0105");
                    // Unlike the folder branch, which reads the last part from item, this branch
                    // takes it from the fragment's list at position.
                    AppListFragment fragment = loadCallback.parentListener.outer;
                    // The key has the same shape as in the folder branch, but the last part is
                    // read from the fragment's list at position, which must be a valid index there.
                    intent.putExtra(key,
                            prefix
                            + AppUtils.between(AppListFragment.getSource(fragment),
                            AppListRefreshCallback.decode("071d0105"),
                            AppListRefreshCallback.decode("414c0d0343"))
                            + AppListRefreshCallback.decode("414c0d0343")
                            + ((HashMap) AppListFragment.getListmap(fragment).get(position))
                            .get(AppListRefreshCallback.decode("060c")));
                    // The fragment's item data is serialized to a JSON string with JsonParser so
                    // it can travel as a string extra.
                    intent.putExtra(AppListRefreshCallback.decode("03041b06"),
                            new JsonParser()
                            .toJson(AppListFragment.getItemData(fragment)));
                    intent.putExtra(AppListRefreshCallback.decode("1f1e1d1b1c1c0700"),
                            AppListFragment.getExtraData(fragment));
                    fragment.startActivity(intent);
                }
                break;
            }
            case 4:
                // The audio fragment receives the item as an unchecked HashMap together with its
                // position.
                SniffAudioFragment.showPlayerDialog((SniffAudioFragment) target,
                        view, (HashMap) item, position);
                break;
            default: {
                PlayListFragment.RefreshCallback musicCallback = (PlayListFragment.RefreshCallback) target;
                HashMap map = (HashMap) item;
                // A click at position 0 does nothing. Any other position first moves the pager to
                // page 0 and then asks the music list fragment to load the playlist whose "id"
                // value is given as a string.
                if (position != 0) {
                    Fragment fragment = musicCallback.outer;
                    ((MusicActivity) fragment.requireActivity()).getBinding().viewPager.setCurrentItem(0);
                    ((MusicActivity) fragment.requireActivity()).musicListFragment
                            .loadPlaylist(String.valueOf(map.get("id")));
                }
                break;
            }
        }
    }

    /**
     * Used only when target is a LanzouFolderActivity; the refresh layout is passed on so the
     * activity can finish the load itself.
     */
    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout callback) {
        LanzouFolderActivity.loadMore((LanzouFolderActivity) target, callback);
    }

    /**
     * Here target is the Exception and listener is the one that receives it.
     */
    @Override
    public final void accept(Object listener) {
        ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher)listener).drmSessionManagerError((Exception)target);
    }
}
