// Stand-in for the value an ExoPlayer event listener receives (com.app.main.UiTaskRunnable passes it on unread).
package result;

public class Result {
}
