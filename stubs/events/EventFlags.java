// Stand-in for ExoPlayer's FlagSet: the set of event flags sent with an iteration-finished event.
package events;

public class EventFlags {
}
