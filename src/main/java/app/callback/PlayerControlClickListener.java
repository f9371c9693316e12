package app.callback;

import android.view.View;

import player.MusicPlayerHolder;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final int kind;

    @Override
    public final void onClick(View view) {
        // kind 0 ignores clicks. Otherwise the click toggles playback: state 0 or 2 plays, 3
        // pauses, and any other state does nothing.
        switch (this.kind) {
            case 0:
                break;
            default:
                if (MusicPlayerHolder.getInstance().controller.getPlaybackState().getState() == 0 ||
                        MusicPlayerHolder.getInstance().controller.getPlaybackState().getState() == 2) {
                    MusicPlayerHolder.getInstance().controller.getTransportControls().play();
                    return;
                }

                if (MusicPlayerHolder.getInstance().controller.getPlaybackState().getState() == 3)
                    MusicPlayerHolder.getInstance().controller.getTransportControls().pause();

                break;
        }

    }

    public PlayerControlClickListener(int kind) {
        this.kind = kind;
    }
}
