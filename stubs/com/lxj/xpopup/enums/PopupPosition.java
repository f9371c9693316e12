// Stand-in for XPopup's com.lxj.xpopup.enums.PopupPosition (XPopup is served by no registry here).
package com.lxj.xpopup.enums;

/** The side a popup comes from. */
public enum PopupPosition {
    /**
     * Only Left and Right here. XPopup's enum also has Top and Bottom.
     */
    Left, Right
}
