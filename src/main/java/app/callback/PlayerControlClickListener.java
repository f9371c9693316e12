/*
 * Click listener that toggles playback on the shared media controller held by MusicPlayerHolder,
 * or does nothing when built with kind 0. Each state check fetches the playback state again from
 * the singleton instead of keeping one copy.
 */
package app.callback;

import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import player.MusicPlayerHolder;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final int kind;

    @Override
    public final void onClick(View view) {
        // kind 0 ignores clicks. Otherwise the click toggles playback: no state or paused plays,
        // playing pauses, and any other state does nothing.
        switch (this.kind) {
            case 0:
                break;
            default:
                if (MusicPlayerHolder.getInstance().controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_NONE ||
                        MusicPlayerHolder.getInstance().controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED) {
                    MusicPlayerHolder.getInstance().controller.getTransportControls().play();
                    // Returning here keeps the pause check below from also running on the same
                    // click.
                    return;
                }

                if (MusicPlayerHolder.getInstance().controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING)
                    MusicPlayerHolder.getInstance().controller.getTransportControls().pause();

                break;
        }

    }

    /**
     * Any kind other than 0 gives the toggle behaviour.
     */
    public PlayerControlClickListener(int kind) {
        this.kind = kind;
    }
}
