// Stand-in for android-slanted-textview's com.haozhang.lib.SlantedTextView (served by no registry here).
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/** A corner label: a coloured triangle in the top right corner with its text along the slant. */
public class SlantedTextView extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private String text = "";

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlantedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Only the red, white and 10sp set below apply, since the XML attrs are just passed on to
        // View; the library reads its own slanted text, colour, size, length and mode attributes
        // from them.
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public SlantedTextView setText(String text) {
        this.text = text == null ? "" : text;
        postInvalidate();
        return this;
    }

    public SlantedTextView setSlantedBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        postInvalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, backgroundPaint);
        canvas.save();
        // The text sits on the line halfway between the slant and the corner, turned 45 degrees.
        canvas.rotate(45, w * 0.5f, h * 0.5f);
        float y = h * 0.5f - (float) Math.hypot(w, h) / 4f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, w * 0.5f, y, textPaint);
        canvas.restore();
    }
}
