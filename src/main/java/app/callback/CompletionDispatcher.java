/*
 * Handles the end of MediaPlayer playback in two ways chosen by kind. With kind 0 the target is a
 * bottom sheet dialog that closes when the sound finishes; any other kind passes the player to the
 * media service's completion handler.
 */
package app.callback;

import android.media.MediaPlayer;

import com.app.music.notification.MediaService;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CompletionDispatcher implements MediaPlayer.OnCompletionListener {
    // Selects which target handles the completion
    public final int kind;
    public final Object target;

    public CompletionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        switch (this.kind) {
            // The dialog closes as soon as playback completes.
            case 0:
                ((BottomSheetDialog) this.target).dismiss();
                return;
            default:
                MediaService.handleCompletion((MediaService) this.target, mp);
                return;
        }
    }
}
