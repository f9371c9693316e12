// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (XPopup is served by no registry here).
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupPosition;

/** How a popup shows: the side it comes from, a shade over the status bar, and whether dismiss throws it away. */
public class PopupInfo {
    public PopupPosition popupPosition = PopupPosition.Left;
    public boolean hasStatusBarShadow;
    public boolean isDestroyOnDismiss;
}
