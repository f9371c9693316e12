/*
 * Holds a kind and a target, and on click sends the view to the handler for that kind, casting
 * target to the type that handler needs. Kinds 0, 2, 3 and the default simply delegate to static
 * handlers, while kind 1 acts inline.
 */
package com.app.main;

import android.content.Intent;
import android.view.View;

import com.app.lxkd6.adapter.BannerAdapter;
import com.app.fragment.FourFragment;

public final class ClickDispatcher2 implements View.OnClickListener {
  // 0 = BrowserDownActivity, 1 = FirstActivity.ConfigCallback, 2 = RandomBeautiesActivity, 3 = banner item, otherwise FourFragment
  public final int kind;
  public final Object target;

  public ClickDispatcher2(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: BrowserDownActivity.dispatchHideSwitchList((BrowserDownActivity) target, view); return;
      case 1: {
        FirstActivity.ConfigCallback listener = (FirstActivity.ConfigCallback) target;
        FirstActivity activity = listener.outer;
        // The activity's timer is cancelled first, then MainActivity is started from the stored
        // context; this click does not finish the current activity.
        FirstActivity.getTimer(activity).cancel();
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivity(intent);
        return;
      }
      case 2: RandomBeautiesActivity.invokeFinishActivity((RandomBeautiesActivity) target, view); return;
      case 3: BannerAdapter.handleClick((model.BannerItem) target, view); return;
      default: { FourFragment.openLinkOne((FourFragment) target, view); return; }
    }
  }
}
