// Stand-in for ExoPlayer's ExtractorsFactory: makes the extractors (StreamAdapter) for a stream.
package extractor;

import android.net.Uri;

import java.util.Map;

public interface PlayerClickListener {
    StreamAdapter[] createAdapters();

    StreamAdapter[] getAdapters(Uri uri, Map map);
}
