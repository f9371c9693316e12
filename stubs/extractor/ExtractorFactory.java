// Stand-in for ExoPlayer's ExtractorsFactory: makes the extractors for a stream.
package extractor;

import android.net.Uri;

import java.util.Map;

public interface ExtractorFactory {
    Extractor[] createExtractors();

    Extractor[] createExtractors(Uri uri, Map map);
}
