// Stand-in for ExoPlayer's PlaybackInfo (not public in the library): its playback error (ﺙلﺩج); names as the shrinker wrote them.
package u647u637u643u641;

import com.google.android.exoplayer2.ExoPlaybackException;

public class ufea9ufeadufeddu62a_2 {
    public ExoPlaybackException ﺙلﺩج;
}
