// Stand-in for ExoPlayer's util.Consumer: it is the real Consumer.
package consumers;

public interface ErrorConsumer extends com.google.android.exoplayer2.util.Consumer {
}
