/*
 * Routes a view click to a static handler on one of three screens, chosen by kind: 0 the app
 * list's choose action, 1 sharing on FourFragment, and any other value the music activity's menu.
 * target must be of the type that kind expects, since it is cast on each click.
 */
package app.callback;

import android.view.View;

import com.app.fragment.AppList1Fragment;
import com.app.fragment.FourFragment;
import com.app.music.activity.MusicActivity;

public final class ClickDispatcher implements View.OnClickListener {
    // Selects which screen receives the click
    public final int kind;
    /**
     * Held untyped and cast on every click.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                AppList1Fragment.onChooseClick((AppList1Fragment) this.target, v);
                return;
            case 1:
                FourFragment.shareContent((FourFragment) this.target, v);
                return;
            default:
                MusicActivity.onMenuClick((MusicActivity) this.target, v);
                return;
        }
    }
}
