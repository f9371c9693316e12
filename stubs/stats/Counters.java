// Stand-in for ExoPlayer's DecoderCounters.
package stats;

public class Counters {
}
