// Stand-in for ExoPlayer's Extractor (reads one container format).
package extractor;

public interface Extractor {
}
