/*
 * Builds a music screen from two pagers: a tab pager for the song list and the playlists, and a
 * bottom sheet whose own two pages show the current song and the queue. initActivity sets up the
 * views and then connects a MediaBrowserCompat to MediaService. Once connected, it stores the
 * session's controller in MusicPlayerHolder's shared instance, where the sheet pages and play
 * handlers read it, and registers a ControllerCallback that keeps the bar's title, artist and play
 * label current. The queue page builds its rows from the static playList, and onDestroy removes
 * the callback and closes the connection.
 */
package com.app.music.activity;

import android.content.ComponentName;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.app.lxkd6.adapter.ViewPager2Adapter;
import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ActivityMusicBinding;
import com.app.lxkd6.databinding.DialogSheetEditBinding;
import com.app.lxkd6.databinding.DialogSheetMenuBinding;
import com.app.lxkd6.databinding.ItemMusicSheetPlayingBinding;
import com.app.lxkd6.databinding.ItemMusicSheetQueueBinding;
import com.app.main.BottomSheetClickListener;
import com.app.main.ButtonClickListener2;
import com.app.main.ClickHandler2;
import com.app.main.ClickHandler3;
import com.app.main.DialogActionClickListener;
import com.app.main.MainMenuClickListener;
import com.app.main.MenuClickListener;
import com.app.main.MusicPlayClickListener;
import com.app.main.R;
import com.app.main.ShareDialogClickListener;
import com.app.main.TabClickListener;
import com.app.music.adapter.MusicAdapter;
import com.app.music.fragment.MusicListFragment;
import com.app.music.fragment.PlayListAllFragment;
import com.app.music.notification.MediaService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import app.callback.ClickDispatcher;
import app.callback.PlayerControlClickListener;
import app.callback.TabCallbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import player.MusicPlayerHolder;
import player.PlayQueue;
import util.AppUtils;

/**
 * Music: tabs with the song list and the playlists, and a bottom sheet with what is playing and
 * the queue. Playback runs in MediaService, reached through its session's controller.
 */
public class MusicActivity extends BaseActivity<ActivityMusicBinding> {

    /** The rows of the list that is playing, in queue order. */
    public static ArrayList<HashMap<String, Object>> playList = new ArrayList<>();

    /**
     * Kept as a field so onSearchClick can send a search straight to the fragment shown in tab 0.
     */
    public MusicListFragment musicListFragment;
    /**
     * Created in initActivity and disconnected in onDestroy; its session token can only be read
     * after onConnected has run.
     */
    private MediaBrowserCompat mediaBrowser;
    /**
     * Stays null until onConnected, which is why onDestroy checks it before unregistering.
     */
    private ControllerCallback controllerCallback;
    /**
     * Notified on every metadata change so both sheet pages rebind against the controller's latest
     * state.
     */
    private SheetAdapter sheetAdapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The bar settings only take effect at init(), so that call has to stay after the others.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.statusbar_gray);
        immersionBar.autoDarkModeEnable(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
        binding.back.setOnClickListener(new ButtonClickListener2(4, this));
        binding.menu.setOnClickListener(new ClickDispatcher(2, this));
        AppUtils.setCardStyle(context, binding.sheet, 18, 18, 0, 0);

        // The list order fixes the tab positions: index 0 is musicListFragment, which
        // onSearchClick and configureTab both assume, and index 1 is the playlists.
        musicListFragment = new MusicListFragment();
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(musicListFragment);
        fragments.add(new PlayListAllFragment());
        binding.viewPager.setAdapter(new ViewPager2Adapter(this, fragments));
        new TabLayoutMediator(binding.tabs, binding.viewPager, new TabCallbacks(0, this)).attach();

        binding.bar.setOnClickListener(new MainMenuClickListener(6, this));
        binding.play.setOnClickListener(new PlayerControlClickListener(1));
        // The data is the page ids 0 and 1, which getItemViewType returns unchanged, so page 0
        // binds the playing layout and page 1 binds the queue; onMenuItemClick and the queue
        // button select page 1.
        sheetAdapter = new SheetAdapter(new ArrayList<>(Arrays.asList(0, 1)));
        binding.sheetViewpager.setAdapter(sheetAdapter);

        // Connecting is asynchronous, so anything that needs the controller waits for onConnected;
        // the null last argument passes no root hints.
        mediaBrowser = new MediaBrowserCompat(this, new ComponentName(this, MediaService.class), new MediaBrowserCompat.ConnectionCallback() {
            @Override
            public void onConnected() {
                MediaControllerCompat controller = new MediaControllerCompat(context, mediaBrowser.getSessionToken());
                // Until this line the shared controller can be null, and SheetAdapter.onBindView
                // and onDestroy both check for that.
                MusicPlayerHolder.getInstance().controller = controller;
                controllerCallback = new ControllerCallback(MusicActivity.this);
                controller.registerCallback(controllerCallback);
                // Wired here rather than in initActivity because its listener needs
                // controllerCallback, which exists only from the line above.
                binding.list.setOnClickListener(new TabClickListener(5, controllerCallback));
                // Registered callbacks report only later changes, so the current metadata and
                // state are pushed once by hand; a song already playing when the screen opens
                // shows at once instead of after the next change.
                if (controller.getMetadata() != null) {
                    controllerCallback.onMetadataChanged(controller.getMetadata());
                }
                if (controller.getPlaybackState() != null) {
                    controllerCallback.onPlaybackStateChanged(controller.getPlaybackState());
                }
            }
        }, null);
        mediaBrowser.connect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both values can still be null if the activity closes before the browser has connected.
        MediaControllerCompat controller = MusicPlayerHolder.getInstance().controller;
        if (controller != null && controllerCallback != null) {
            controller.unregisterCallback(controllerCallback);
        }
        mediaBrowser.disconnect();
    }

    public static void configureTab(MusicActivity activity, TabLayout.Tab tab, int position) {
        // Any position other than 0 gets "Playlists", which with two fragments means position 1.
        tab.setText(position == 0 ? "Songs" : "Playlists");
    }

    /** Back. */
    public static void onBackClick(MusicActivity activity, View view) {
        activity.onBackPressed();
    }

    /** The bar at the bottom opens or closes the sheet. */
    public static void onBarClick(MusicActivity activity, View view) {
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(activity.binding.sheet);
        // An expanded sheet collapses; every other state, including dragging or settling, expands
        // it.
        behavior.setState(behavior.getState() == BottomSheetBehavior.STATE_EXPANDED ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
    }

    /** The menu: search, the queue, or cancel. */
    public static void onMenuClick(MusicActivity activity, View view) {
        DialogSheetMenuBinding menu = DialogSheetMenuBinding.inflate(LayoutInflater.from(activity.context));
        BottomSheetDialog dialog = new BottomSheetDialog(activity.context);
        dialog.setContentView(menu.getRoot());
        // Search and queue get identical listeners, so onMenuItemClick tells them apart by view
        // id.
        menu.search.setOnClickListener(new MusicPlayClickListener(1, activity, dialog));
        menu.queue.setOnClickListener(new MusicPlayClickListener(1, activity, dialog));
        menu.cancel.setOnClickListener(new MenuClickListener(6, dialog));
        dialog.show();
    }

    /** A menu entry: the search sheet, or the sheet turned to the queue. */
    public static void onMenuItemClick(MusicActivity activity, BottomSheetDialog dialog, View view) {
        // The menu is dismissed first so the search sheet or the expanded bottom sheet is not
        // stacked under it.
        dialog.dismiss();
        if (view.getId() == R.id.search) {
            activity.showEditSheet();
        } else {
            // Any entry other than search, which is the queue, turns the sheet to page 1 and then
            // expands it.
            activity.binding.sheetViewpager.setCurrentItem(1);
            BottomSheetBehavior.from(activity.binding.sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /** The menu's cancel button. */
    public static void onMenuCancelClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    /** The search sheet's cancel button. */
    public static void onSearchCancelClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    /** The search sheet's clear button. */
    public static void onSearchClearClick(MusicActivity activity, DialogSheetEditBinding edit, BottomSheetDialog dialog, View view) {
        // Only the text is cleared; the dialog stays open for a new query.
        edit.edit.setText("");
    }

    /** The search sheet's search button: the song list shows what is found. */
    public static void onSearchClick(MusicActivity activity, DialogSheetEditBinding edit, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        // Switches to tab 0 before the search starts, because the results load into
        // musicListFragment.
        activity.binding.viewPager.setCurrentItem(0);
        activity.musicListFragment.searchMusic(String.valueOf(edit.edit.getText()));
    }

    /**
     * Each call inflates a new binding and dialog, and every listener receives that binding and
     * dialog, which matches the parameters of the search handlers above.
     */
    private void showEditSheet() {
        DialogSheetEditBinding edit = DialogSheetEditBinding.inflate(LayoutInflater.from(context));
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(edit.getRoot());
        edit.clear.setOnClickListener(new ShareDialogClickListener(this, edit, dialog, 2));
        edit.button1.setOnClickListener(new BottomSheetClickListener(dialog, 1));
        edit.button2.setOnClickListener(new DialogActionClickListener(this, edit, dialog, 1));
        dialog.show();
    }

    /**
     * The controller's callback: shows the song that plays and whether it plays. Clicks on the
     * song's name show it in full; the queue button turns the sheet to the queue.
     */
    public static class ControllerCallback extends MediaControllerCompat.Callback {
        /**
         * The callback holds the activity until it is unregistered in onDestroy.
         */
        public final MusicActivity outer;

        public ControllerCallback(MusicActivity outer) {
            this.outer = outer;
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            // A null update leaves the last title and artist on screen.
            if (metadata == null) {
                return;
            }
            MediaDescriptionCompat description = metadata.getDescription();
            outer.binding.name.setText(description.getTitle());
            outer.binding.artist.setText(description.getSubtitle());
            // The listener is rebuilt on each change so a click sees this song's metadata, not an
            // earlier one.
            outer.binding.name.setOnClickListener(new ClickHandler2(3, this, metadata));
            // The pages read metadata from the controller when they bind, not from this argument.
            outer.sheetAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            if (state == null) {
                return;
            }
            // Only STATE_PLAYING shows "Pause"; paused, buffering, stopped and every other state
            // show "Play".
            outer.binding.play.setText(state.getState() == PlaybackStateCompat.STATE_PLAYING ? "Pause" : "Play");
        }
    }

    // The two pages of the sheet: the song that plays, and the queue.
    private class SheetAdapter extends BaseAdapter<Integer> {

        SheetAdapter(ArrayList<Integer> pages) {
            super(pages);
        }

        @Override
        public int getItemViewType(int position, Integer page) {
            // The page id is used directly as the view type.
            return page;
        }

        @Override
        public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
            return viewType == 0 ? ItemMusicSheetPlayingBinding.class : ItemMusicSheetQueueBinding.class;
        }

        @Override
        public void onBindView(ViewBinding viewBinding, Integer page, int position, int viewType, ArrayList<Integer> data) {
            MediaControllerCompat controller = MusicPlayerHolder.getInstance().controller;
            // Before the connection there is no controller, so the playing page keeps its layout's
            // default text and no title click.
            MediaMetadataCompat metadata = controller == null ? null : controller.getMetadata();
            if (viewType == 0) {
                ItemMusicSheetPlayingBinding playing = (ItemMusicSheetPlayingBinding) viewBinding;
                playing.play.setOnClickListener(new PlayerControlClickListener(1));
                // This is the activity's binding: the queue button turns the sheet pager to page
                // 1.
                playing.queue.setOnClickListener(v -> binding.sheetViewpager.setCurrentItem(1));
                if (metadata != null) {
                    playing.title.setText(metadata.getDescription().getTitle());
                    playing.subTitle.setText(metadata.getDescription().getSubtitle());
                    playing.title.setOnClickListener(new ClickHandler3(1, controllerCallback, metadata));
                }
                // Returns so the playing page never runs the queue code below.
                return;
            }
            ItemMusicSheetQueueBinding queue = (ItemMusicSheetQueueBinding) viewBinding;
            // The rows carry the keys of the list they came from.
            boolean search = !playList.isEmpty() && playList.get(0).containsKey("SONGNAME");
            // A new adapter is made on every bind, so each metadata change rebuilds the queue from
            // the current playList.
            MusicAdapter adapter = new MusicAdapter(playList, search ? "SONGNAME" : "name", search ? "ARTIST" : "artist");
            adapter.setOnItemClickListener((view, index, item) -> {
                // The shared queue index is set to the tapped row before play() is sent to the
                // service.
                PlayQueue.getInstance().index = index;
                MusicPlayerHolder.getInstance().controller.getTransportControls().play();
            });
            queue.rv.setAdapter(adapter);
        }
    }
}
