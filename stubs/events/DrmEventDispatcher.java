// Stand-in for ExoPlayer's DrmSessionEventListener.EventDispatcher: two of its no-argument events (drmKeysLoaded/Restored/Removed, which is which is unknown).
package events;

public class DrmEventDispatcher {
    public void keysEvent() {
    }

    public void otherKeysEvent() {
    }
}
