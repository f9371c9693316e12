/*
 * Shared callback object in which owner and binding mean different things depending on the method
 * called. Load-more and refresh forward to MusicTwoFragment and WallFragment helpers, and item
 * clicks keep a button adapter and a view pager in step. Create builds video track entries for one
 * renderer: it first finds the smallest format resolution that still fills the viewport, then
 * marks each format in the group as inside or outside that limit. Callers must pass objects of the
 * types the called method casts to, or a ClassCastException follows.
 */
package app.callback;

import android.graphics.Point;
import android.view.View;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.FragmentMusicTwoBinding;
import com.app.lxkd6.databinding.FragmentWallBinding;
import com.app.fragment.MusicTwoFragment;
import com.app.fragment.WallFragment;
import com.app.music.adapter.MovieButtonAdapter;
import com.app.music.fragment.PlayListAllFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import selection.TrackPicker;
import source.FormatGroup;
import com.google.android.exoplayer2.util.Util;

public final class FragmentCallbacks implements OnLoadMoreListener, OnRefreshListener, BaseAdapter.ItemClickListener, TrackPicker.TrackEntry.Creator {

    public final Object owner;

    public final Object binding;

    public FragmentCallbacks(Object owner, Object binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onLoadMore(RefreshLayout host) {
        MusicTwoFragment.loadMore((MusicTwoFragment) this.owner, (FragmentMusicTwoBinding) this.binding,
                host);
    }

    @Override
    public final void onRefresh(RefreshLayout layout) {
        WallFragment.refresh((WallFragment) this.owner, (FragmentWallBinding) this.binding, layout);
    }

    @Override
    public final void onItemClick(View view, int position, Object data) {
        PlayListAllFragment.TabsCallback listener = (PlayListAllFragment.TabsCallback) this.owner;
        MovieButtonAdapter adapter = (MovieButtonAdapter) this.binding;
        HashMap map = (HashMap) data;
        listener.getClass();
        // The clicked position selects both the button and the pager page, keeping the two at the
        // same index. The data map is not read.
        adapter.setSelection(position);
        listener.outer.binding.viewPager.setCurrentItem(position);
    }

    @Override
    public final ImmutableList create(int rendererIndex, FormatGroup group, int[] formatSupports) {
        // Here owner must be the DefaultTrackSelector.Parameters and binding the per-renderer mixed-support
        // array, indexed by rendererIndex.
        DefaultTrackSelector.Parameters settings = (DefaultTrackSelector.Parameters) this.owner;
        int[] mixedSupports = (int[]) this.binding;
        Ordering<Integer> order = TrackPicker.UNORDERED;
        int mixedSupport = mixedSupports[rendererIndex];
        int viewportWidth = settings.viewportWidth;
        int viewportHeight;
        int maxPixels;
        // Without a finite viewport width and height no size limit applies: maxPixels stays
        // Integer.MAX_VALUE and every entry is marked within the viewport.
        if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = settings.viewportHeight) != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int index = 0; index < group.length; index++) {
                Format format = group.formats[index];
                int width = format.width;
                // Formats with unknown or non-positive dimensions are skipped when looking for the
                // limit.
                if (width > 0) {
                    int height = format.height;
                    if (height > 0) {
                        int fitHeight;
                        int fitWidth;
                        // rotate the viewport when the format's orientation differs from it
                        if (settings.viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                            fitHeight = viewportWidth;
                            fitWidth = viewportHeight;
                        } else {
                            fitWidth = viewportWidth;
                            fitHeight = viewportHeight;
                        }
                        int widthProduct = width * fitHeight;
                        int heightProduct = height * fitWidth;
                        Point point;
                        // Fits the format's aspect ratio into the box. A relatively wider format
                        // takes the full box width, with height fitWidth*height/width rounded up
                        // via (a + b - 1) / b. Otherwise it takes the full box height, with the
                        // width rounded up the same way.
                        if (widthProduct >= heightProduct) {
                            int sdkVersion = Util.SDK_INT;
                            int scaled = (heightProduct + width - 1) / width;
                            point = new Point(fitWidth, scaled);
                        } else {
                            int sdkVersion = Util.SDK_INT;
                            int scaled = (widthProduct + height - 1) / height;
                            point = new Point(scaled, fitHeight);
                        }
                        int formatWidth = format.width;
                        int pixels = formatWidth * height;
                        // keep the smallest pixel count that still fills 98% of the fitted size
                        if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                            maxPixels = pixels;
                        }
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }

        ImmutableList<Object> empty = ImmutableList.of();
        ImmutableList.Builder builder = new ImmutableList.Builder<>();
        for (int index = 0; index < group.length; index++) {
            Format format = group.formats[index];
            int width = format.width;
            int height;
            int pixelCount;
            // A -1 width or height marks an unknown size and gives pixelCount -1, which counts as
            // within the viewport only when no limit was found.
            if (width != -1 && (height = format.height) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }
            // Continuing the example, with maxPixels 2073600 a 1280x720 format (921600) is within
            // the viewport and a 3840x2160 format (8294400) is not.
            boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
            int support = formatSupports[index];
            // There is one entry per format, in group order and at the same index into
            // formatSupports, so formatSupports needs at least group.length values.
            builder.add(new TrackPicker.VideoEntry(rendererIndex,
                    group, index, settings, support, mixedSupport, withinViewport));
        }

        return builder.build();
    }
}
