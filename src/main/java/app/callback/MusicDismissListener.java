/*
 * When the music dialog is dismissed, resets the owning MusicTwoFragment's media player and
 * removes its runnable from its handler, so pending posts of that runnable do not run after the
 * dialog closes. The fragment is reached through owner.parentListener.outer.
 */
package app.callback;

import android.content.DialogInterface;

import com.app.fragment.MusicTwoFragment;
import com.app.fragment.MusicTwoFragment.FirstPageCallback;
import com.app.fragment.MusicPlayDialogCallback;

public final class MusicDismissListener implements DialogInterface.OnDismissListener {
    public final MusicPlayDialogCallback owner;

    public MusicDismissListener(MusicPlayDialogCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MusicTwoFragment.FirstPageCallback callback = this.owner.parentListener;
        MusicTwoFragment.getMediaPlayer(callback.outer).reset();
        MusicTwoFragment.getHandler(callback.outer).removeCallbacks(MusicTwoFragment.getRunnable(callback
                .outer));
    }
}
