/*
 * Starts AaaActivity under Robolectric and checks two things: the first card's shape has an 18 dp
 * top-left corner and a square bottom-right corner, and a click on the back view finishes the
 * activity.
 */
package com.app.main;

import com.google.android.material.card.MaterialCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AaaActivityTest {

    @Test
    public void cardsAreRoundedAndBackCloses() {
        AaaActivity activity = Robolectric.buildActivity(AaaActivity.class).setup().get();
        float density = activity.getResources().getDisplayMetrics().density;
        MaterialCardView top = activity.binding.cardOne;
        // Corner sizes come back in pixels, so 18 dp is multiplied by the screen density; at
        // density 1.0 the expected size is 18.
        assertEquals(18 * density, top.getShapeAppearanceModel().getTopLeftCornerSize().getCornerSize(new android.graphics.RectF(0, 0, 500, 500)), 0.01);
        assertEquals(0f, top.getShapeAppearanceModel().getBottomRightCornerSize().getCornerSize(new android.graphics.RectF(0, 0, 500, 500)), 0.01);
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
