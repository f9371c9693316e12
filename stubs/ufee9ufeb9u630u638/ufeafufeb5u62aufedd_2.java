// Stand-in for ExoPlayer's DrmSessionEventListener.EventDispatcher: two of its no-argument events (drmKeysLoaded/Restored/Removed, which is which is unknown); names as the shrinker wrote them.
package ufee9ufeb9u630u638;

public class ufeafufeb5u62aufedd_2 {
    public void ﻍقﻙذ() {
    }

    public void سهحﻱ() {
    }
}
