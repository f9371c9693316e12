// Stand-in for an ExoPlayer (com.google.android.exoplayer2) class whose static field the merged listeners read only to load the class; name as the shrinker wrote it.
package u647u637u643u641;

public final class u635u631u641u62c_2 {
    public static int شتﺡـ;

    private u635u631u641u62c_2() {
    }
}
