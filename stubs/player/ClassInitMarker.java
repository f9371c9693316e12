// Stand-in for an ExoPlayer (com.google.android.exoplayer2) class whose static field the merged listeners read only to load the class.
package player;

public final class ClassInitMarker {
    public static int value;

    private ClassInitMarker() {
    }
}
