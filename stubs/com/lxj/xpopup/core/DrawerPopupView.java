// Stand-in for XPopup's com.lxj.xpopup.core.DrawerPopupView (XPopup is served by no registry here).
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * A drawer over a dimmed screen: the content of getImplLayoutId() fills the full height on the side
 * popupInfo.popupPosition names and slides in; a tap on the dimmed part closes it.
 */
public class DrawerPopupView extends BasePopupView {
    protected FrameLayout drawerContentContainer;

    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    private boolean fromRight() {
        return popupInfo != null && popupInfo.popupPosition == PopupPosition.Right;
    }

    /**
     * No drag here. XPopup's drawer layout can also be swiped open and shut.
     */
    @Override
    protected void initPopupContent() {
        setBackgroundColor(0x66000000);
        setOnClickListener(v -> dismiss());
        drawerContentContainer = new FrameLayout(getContext());
        drawerContentContainer.setClickable(true);
        drawerContentContainer.setBackgroundColor(Color.WHITE);
        addView(drawerContentContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, fromRight() ? Gravity.END : Gravity.START));
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), drawerContentContainer, true);
        }
    }

    @Override
    protected void doShowAnimation() {
        float width = getResources().getDisplayMetrics().widthPixels;
        drawerContentContainer.setTranslationX(fromRight() ? width : -width);
        drawerContentContainer.animate().translationX(0).setDuration(250).start();
    }
}
