// Stand-in for ExoPlayer's TrackGroup with its formats open to reading (the library keeps them private): the formats of one group of tracks.
package source;

import com.google.android.exoplayer2.Format;

public class FormatGroup {
    public final int length;
    public final Format[] formats;

    /**
     * An empty array is accepted here, unlike TrackGroup, which throws.
     */
    public FormatGroup(Format... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
