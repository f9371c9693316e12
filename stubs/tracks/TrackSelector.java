// Stand-in for ExoPlayer's DefaultTrackSelector as com.app.main.DownListener uses it: the text-track info, its factory interface and the value ordering.
package tracks;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

public class TrackSelector {
    /** Orders integers by value (Ordering.natural()). */
    public static final Ordering<Integer> VALUE_ORDERING = Ordering.natural();

    public abstract static class TrackInfo {
        public final int rendererIndex;
        public final TrackGroup group;
        public final int trackIndex;

        /**
         * Keeps only the indices, while the library's TrackInfo also takes the track's format from
         * the group.
         */
        public TrackInfo(int rendererIndex, TrackGroup group, int trackIndex) {
            this.rendererIndex = rendererIndex;
            this.group = group;
            this.trackIndex = trackIndex;
        }

        public interface Factory {
            ImmutableList create(int rendererIndex, TrackGroup group, int[] formatSupports);
        }
    }

    public static final class TextTrackInfo extends TrackInfo {
        public final DefaultTrackSelector.Parameters parameters;
        public final int support;
        public final String selectedAudioLanguage;

        /**
         * Stores its arguments only, while the library's TextTrackInfo scores the track here.
         */
        public TextTrackInfo(int rendererIndex, TrackGroup group, int trackIndex, DefaultTrackSelector.Parameters parameters, int support,
                String selectedAudioLanguage) {
            super(rendererIndex, group, trackIndex);
            this.parameters = parameters;
            this.support = support;
            this.selectedAudioLanguage = selectedAudioLanguage;
        }
    }
}
