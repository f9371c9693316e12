/*
 * Stops audio work when a dialog closes, through the fragment reached from the play-info callback.
 */
package app.callback;

import android.content.DialogInterface;

import com.app.fragment.MusicOneFragment;
import com.app.fragment.MusicOneFragment.PlayInfoCallback;

/**
 * 音频弹窗关闭监听器
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    // 输入参数
    public final MusicOneFragment.PlayInfoCallback callback;

    // 构造函数
    public DismissListener(MusicOneFragment.PlayInfoCallback callback) {
        this.callback = callback;
    }

    // 对话框消失事件
    @Override
    public final void onDismiss(DialogInterface dialog) {
        MusicOneFragment fragment = this.callback.outer;
        // Resets the fragment's player and then removes its runnable from the handler, so any
        // pending post of it is cancelled.
        MusicOneFragment.getMediaPlayer(fragment).reset();
        MusicOneFragment.getHandler(fragment).removeCallbacks(MusicOneFragment.getRunnable(fragment));
    }
}
