// Stand-in for ExoPlayer's MediaLoadData (what a media source reports with a load event).
package source;

public class SourceEvent {
}
