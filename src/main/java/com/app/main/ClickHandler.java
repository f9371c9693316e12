/*
 * Routes a view click to one of seven static screen handlers, chosen by an integer kind fixed at
 * construction and given the stored owner plus the clicked view; the owner must be of the type the
 * chosen handler casts to.
 */
package com.app.main;

import android.view.View;

import com.app.fragment.TwoFragment;
import com.app.movie.activity.PlayerActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 5 pick a named screen; every other value, negative ones included, falls to
        // the player back handler, and an owner of the wrong type fails with a ClassCastException.
        switch (this.kind) {
            case 0:
                AppDetailsActivity.goBack((AppDetailsActivity) this.owner, view);
                return;
            case 1:
                LanzouActivity.onBackClick((LanzouActivity) this.owner, view);
                return;
            case 2:
                SearchActivity.onViewClicked((SearchActivity) this.owner, view);
                return;
            case 3:
                ShortVideoActivity.onPasteClick((ShortVideoActivity) this.owner, view);
                return;
            case 4:
                TaskActivity.onViewClicked((TaskActivity) this.owner, view);
                return;
            case 5:
                TwoFragment.onViewClicked((TwoFragment) this.owner, view);
                return;
            default:
                PlayerActivity.onBackClick((PlayerActivity) this.owner, view);
        }
    }

    public ClickHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
