// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (XPopup is served by no registry here).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A popup shown in its own full-screen dialog window. show() builds the content the first time
 * (the layout of getImplLayoutId()), calls onCreate() once, and shows the window.
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout of the popup's own content; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content is inflated; findViewById finds its views from here on. */
    protected void onCreate() {
    }

    /** Puts the content into this view; subclasses place it in their own frame. */
    protected void initPopupContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
    }

    /** Runs after the window is shown (the drawer slides in here). */
    protected void doShowAnimation() {
    }

    public BasePopupView show() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            initPopupContent();
            created = true;
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setOnCancelListener(d -> dismiss());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(popupInfo.hasStatusBarShadow ? 0x33000000 : Color.TRANSPARENT);
            }
        }
        dialog.show();
        doShowAnimation();
        return this;
    }

    /**
     * Closes at once. XPopup first plays the dismiss animation and only removes the popup after
     * it.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
                dialog = null;
                removeAllViews();
                created = false;
            }
        }
    }
}
