/*
 * Stand-in for the LabelsView library (com.donkingliang.labels): labels shown as TextViews in
 * rows that wrap.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * setLabels shows each item's text in a rounded grey-outlined TextView; the labels run left to
 * right and wrap to a new row when the next one doesn't fit.
 */
public class LabelsView extends ViewGroup {
    private final float density;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Replaces the labels with the items' texts (String.valueOf of each).
     */
    public <T> void setLabels(List<T> labels) {
        // Every label gets the fixed 12sp dark-grey text and grey outline set below, and the XML
        // attributes passed to the constructor are not read. The library styles labels from such
        // attributes and also handles label clicks and selection, which this stub leaves out.
        removeAllViews();
        for (T label : labels) {
            TextView text = new TextView(getContext());
            text.setText(String.valueOf(label));
            text.setTextSize(12);
            text.setTextColor(Color.DKGRAY);
            int h = dp(8);
            int v = dp(3);
            text.setPadding(h, v, h, v);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(12));
            background.setStroke(dp(1), Color.LTGRAY);
            text.setBackground(background);
            addView(text);
        }
    }

    private int dp(int value) {
        return (int) (value * density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int gap = dp(8);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && !unbounded && x + child.getMeasuredWidth() > maxWidth) {
                y += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            widest = Math.max(widest, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = widest + getPaddingLeft() + getPaddingRight();
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int gap = dp(8);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                y += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
