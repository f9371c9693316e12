// Stand-in for an ExoPlayer analytics event value that com.app.main.ViewEventListener passes to its listener unread.
package player;

public class PlayerUpdate {
}
