/*
 * A single-line text view whose text scrolls sideways without stopping. The three-argument
 * constructor, reached from the other two, turns on single-line marquee ellipsizing with no repeat
 * limit and selects the view. setContent swaps the text and selects the view again. isFocused
 * always reports true, so the marquee keeps moving even when the view never receives real focus.
 */
package com.app.lxkd6.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Notice line that scrolls its content sideways without end (the `gdtz` views).
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(@NonNull Context context) {
        this(context, null);
    }

    public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee repeat indefinitely instead of stopping after a
        // few passes.
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
        // The marquee also needs the selected state, so it is set in the constructor and the text
        // starts moving without any user action.
        setSelected(true);
    }

    public void setContent(String content) {
        setText(content);
        // Selected again after the new text so the marquee keeps running for the replaced content.
        setSelected(true);
    }

    // The marquee runs only while the view counts as focused.
    @Override
    public boolean isFocused() {
        return true;
    }
}
