package com.movie.mling.movieapp.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A one-line label whose characters are spread evenly across the view's width, first character
 * at the left edge and last at the right, so labels of different lengths ("类型", "上映时间") line
 * up at both ends when given the same width.
 */
public class AlignTextView extends AppCompatTextView {
    private String mAlignText;

    public AlignTextView(Context context) {
        this(context, null);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlingText(String text) {
        mAlignText = text;
        setText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mAlignText == null || mAlignText.length() < 2) {
            super.onDraw(canvas);
            return;
        }
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        float textWidth = paint.measureText(mAlignText);
        float gap = Math.max(0, (available - textWidth) / (mAlignText.length() - 1));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float baseline = getPaddingTop() + (contentHeight - (metrics.descent - metrics.ascent)) / 2 - metrics.ascent;
        float x = getPaddingLeft();
        for (int i = 0; i < mAlignText.length(); i++) {
            String ch = String.valueOf(mAlignText.charAt(i));
            canvas.drawText(ch, x, baseline, paint);
            x += paint.measureText(ch) + gap;
        }
    }
}
