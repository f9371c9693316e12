package app.callback;

import android.view.View;

import com.app.fragment.AppList1Fragment;
import com.app.fragment.FourFragment;
import com.app.music.activity.MusicActivity;

public final class ClickDispatcher implements View.OnClickListener {
    // Selects which screen receives the click
    public final int kind;
    public final Object target;

    public ClickDispatcher(int t, Object target2) {
        this.kind = t;
        this.target = target2;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        Object target2 = this.target;
        // Kind 0 expects an AppList1Fragment, 1 a FourFragment, and any other value a
        // MusicActivity. A mismatched target throws ClassCastException on click.
        switch (i) {
            case 0:
                AppList1Fragment.onChooseClick((AppList1Fragment) target2, v);
                return;
            case 1:
                FourFragment.shareContent((FourFragment) target2, v);
                return;
            default:
                MusicActivity.onMenuClick((MusicActivity) target2, v);
                return;
        }
    }
}
