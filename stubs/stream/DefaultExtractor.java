// Stand-in for the one concrete ExoPlayer extractor that app.callback.StatelessCallbacks's factory makes.
package stream;

import extractor.Extractor;

public class DefaultExtractor implements Extractor {
}
