// Stand-in for ExoPlayer's DecoderCounters as a renderer's dispatcher locks and hands it on.
package sync;

public class Lock {
}
