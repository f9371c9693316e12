// Stand-in for ExoPlayer's DefaultTrackSelector: its per-track info (TrackEntry, VideoEntry) and the factory interface app.callback.FragmentCallbacks implements.
package selection;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import source.FormatGroup;

public class TrackPicker {
    /** Puts every pair in the same place (Ordering.from((a, b) -> 0)). */
    public static final Ordering<Integer> UNORDERED = new Ordering<Integer>() {
        @Override
        public int compare(Integer a, Integer b) {
            return 0;
        }
    };

    public abstract static class TrackEntry {
        public final int rendererIndex;
        public final FormatGroup group;
        public final int trackIndex;

        /**
         * Keeps only the indices, while the library's TrackInfo also takes the track's format from
         * the group.
         */
        public TrackEntry(int rendererIndex, FormatGroup group, int trackIndex) {
            this.rendererIndex = rendererIndex;
            this.group = group;
            this.trackIndex = trackIndex;
        }

        public interface Creator {
            ImmutableList create(int rendererIndex, FormatGroup group, int[] formatSupports);
        }
    }

    public static final class VideoEntry extends TrackEntry {
        public final DefaultTrackSelector.Parameters settings;
        public final int support;
        public final int mixedSupport;
        public final boolean withinViewport;

        /**
         * Stores its arguments only, while the library's VideoTrackInfo derives its quality and
         * limit checks here.
         */
        public VideoEntry(int rendererIndex, FormatGroup group, int trackIndex, DefaultTrackSelector.Parameters settings, int support,
                int mixedSupport, boolean withinViewport) {
            super(rendererIndex, group, trackIndex);
            this.settings = settings;
            this.support = support;
            this.mixedSupport = mixedSupport;
            this.withinViewport = withinViewport;
        }
    }
}
