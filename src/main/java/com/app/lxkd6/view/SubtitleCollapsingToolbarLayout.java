/*
 * Extends CollapsingToolbarLayout with a subtitle line that appears under the expanded title and
 * fades while the bar collapses. setSubtitle creates the subtitle TextView on its first call, adds
 * it as a parallax child and records the expanded title's bottom margin. Each call then sets the
 * text, hides the view when the text is empty and raises the expanded title by one subtitle line.
 * While the layout is attached to an AppBarLayout, offsetListener turns the bar's scroll offset
 * into the subtitle's alpha.
 */
package com.app.lxkd6.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * CollapsingToolbarLayout with a subtitle (the `ctl` views; Material's own has none): the subtitle
 * sits under the expanded title and fades out as the bar collapses.
 */
public class SubtitleCollapsingToolbarLayout extends CollapsingToolbarLayout {
    private AppCompatTextView subtitleView;
    /**
     * Stays -1 until the first setSubtitle call saves the original expanded-title bottom margin;
     * later calls add to this saved value, so repeated calls never stack their lifts.
     */
    private int titleMarginBottom = -1;
    private final AppBarLayout.OnOffsetChangedListener offsetListener = (appBarLayout, verticalOffset) -> {
        if (subtitleView != null) {
            // range is how far the layout can collapse, and fraction is how far it has. Example:
            // height 400, minimum 150 gives range 250; an offset of -50 gives fraction 0.2 and
            // alpha 0.6, and -125 gives fraction 0.5 and alpha 0, so the subtitle is gone halfway
            // through.
            int range = getHeight() - getMinimumHeight();
            // A range of zero or less, as before layout, gives fraction 0 and avoids dividing by
            // zero.
            float fraction = range > 0 ? Math.min(1f, -verticalOffset / (float) range) : 0f;
            subtitleView.setAlpha(Math.max(0f, 1f - fraction * 2f));
        }
    };

    public SubtitleCollapsingToolbarLayout(@NonNull Context context) {
        this(context, null);
    }

    public SubtitleCollapsingToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.collapsingToolbarLayoutStyle);
    }

    public SubtitleCollapsingToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSubtitle(CharSequence subtitle) {
        if (subtitleView == null) {
            subtitleView = new AppCompatTextView(getContext());
            TextViewCompat.setTextAppearance(subtitleView, androidx.appcompat.R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle);
            subtitleView.setSingleLine(true);
            subtitleView.setEllipsize(TextUtils.TruncateAt.END);
            // Read before any change to the margin, and only in this creation branch, so it holds
            // the layout's own margin.
            titleMarginBottom = getExpandedTitleMarginBottom();
            // Bottom-start gravity with the expanded title's start and end margins places the
            // subtitle directly under the title's left edge.
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
            params.setMarginStart(getExpandedTitleMarginStart());
            params.setMarginEnd(getExpandedTitleMarginEnd());
            params.bottomMargin = titleMarginBottom;
            params.setCollapseMode(LayoutParams.COLLAPSE_MODE_PARALLAX);
            addView(subtitleView, params);
        }
        subtitleView.setText(subtitle);
        boolean shown = !TextUtils.isEmpty(subtitle);
        subtitleView.setVisibility(shown ? View.VISIBLE : View.GONE);
        // Lift the expanded title by one subtitle line and a small gap so the two do not overlap.
        int gap = Math.round(8 * getResources().getDisplayMetrics().density);
        // Example: line height 40 px at density 2 gives gap 16 and a margin of saved + 56; an
        // empty subtitle puts the margin back to the saved value.
        setExpandedTitleMarginBottom(titleMarginBottom + (shown ? subtitleView.getLineHeight() + gap : 0));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        // Only an AppBarLayout parent reports offsets; with any other parent the subtitle never
        // fades.
        if (parent instanceof AppBarLayout) {
            ((AppBarLayout) parent).addOnOffsetChangedListener(offsetListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before super so every listener added on attach is taken off again and the bar
        // keeps no reference to a detached layout.
        ViewParent parent = getParent();
        if (parent instanceof AppBarLayout) {
            ((AppBarLayout) parent).removeOnOffsetChangedListener(offsetListener);
        }
        super.onDetachedFromWindow();
    }
}
