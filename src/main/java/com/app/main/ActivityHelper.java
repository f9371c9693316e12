package com.app.main;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/** The app's helpers that its screens call as ActivityHelper.X. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static final class AppUtils {
        private AppUtils() {
        }

        /** Rounds the view's corners, given in dp clockwise from the top left. */
        public static void setCardStyle(Context context, View view, int topLeft, int topRight, int bottomRight, int bottomLeft) {
            float density = context.getResources().getDisplayMetrics().density;
            ShapeAppearanceModel shape = ShapeAppearanceModel.builder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, topLeft * density)
                    .setTopRightCorner(CornerFamily.ROUNDED, topRight * density)
                    .setBottomRightCorner(CornerFamily.ROUNDED, bottomRight * density)
                    .setBottomLeftCorner(CornerFamily.ROUNDED, bottomLeft * density)
                    .build();
            if (view instanceof MaterialCardView) {
                ((MaterialCardView) view).setShapeAppearanceModel(shape);
                return;
            }
            MaterialShapeDrawable background = new MaterialShapeDrawable(shape);
            int color = view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor() : Color.WHITE;
            background.setFillColor(ColorStateList.valueOf(color));
            view.setBackground(background);
        }
    }
}
