package parse;

/** A media link found by the video parser, ready to play, copy or share. */
public class VideoInfo {
    /**
     * Final, so a reported link cannot change after the parser hands it to its callback.
     */
    private final String url;

    public VideoInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
