// Stand-in for Material's BottomSheetDragHandleView (Material 1.7+, this build serves 1.4.0): the handle view and its accessibility click command, which expands or collapses the bottom sheet the handle sits in.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public class BottomSheetDragHandleView extends AppCompatImageView {
    public BottomSheetDragHandleView(Context context) {
        this(context, null);
    }

    public BottomSheetDragHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The ACTION_CLICK command: true when it changed the sheet's state. */
    public static boolean performAccessibilityClick(BottomSheetDragHandleView handle, View view, AccessibilityViewCommand.CommandArguments arguments) {
        return handle.expandOrCollapseBottomSheetIfPossible();
    }

    boolean expandOrCollapseBottomSheetIfPossible() {
        View child = this;
        ViewParent parent = getParent();
        while (parent instanceof View) {
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior) {
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
                if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return true;
                }
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    return true;
                }
                // Half-expanded, dragging, settling or hidden sheets stay as they are and the
                // click reports false here, whereas Material's handle can also move a sheet to or
                // from the half-expanded state.
                return false;
            }
            child = (View) parent;
            parent = parent.getParent();
        }
        return false;
    }
}
