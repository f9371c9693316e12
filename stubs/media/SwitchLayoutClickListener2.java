// Stand-in for ExoPlayer's Metadata (timed metadata of a track), which analytics listeners receive and a Format carries.
package media;

public class SwitchLayoutClickListener2 {
}
