/*
 * Lays out its radio buttons as a wrapping flow: children go left to right and start a new row
 * when the next one would cross the right padding. onMeasure and onLayout apply the same
 * row-breaking rule to the same margin-inclusive sizes, so the placed rows match the measured
 * size. Each row is as tall as its tallest child, plus margins and a fixed 5 px gap.
 */
package com.movie.mling.movieapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

public class FlowRadioGroup extends RadioGroup {
    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int
            heightMeasureSpec) {

        int size = MeasureSpec.getSize(widthMeasureSpec); // 父控件传过来的宽度

        int mode = MeasureSpec.getMode(widthMeasureSpec);

        int allheight = MeasureSpec.getSize
                (heightMeasureSpec);

        int heightMode = MeasureSpec
                .getMode(heightMeasureSpec);

        measureChildren(widthMeasureSpec, heightMeasureSpec);// 测量孩子
        int childCount = getChildCount(); // 孩子数量

        int maxWidth = 0; // 所有行中最宽的行为其宽

        int totalHeight = 0;// 每行的高度之和为其高

        int lineWidth = 0;// 每行已使用的宽度

        int lineHeight = 0;// 当前行的高度
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // The cast holds for RadioGroup's own layout params, which extend MarginLayoutParams.
            MarginLayoutParams params = (MarginLayoutParams) childAt.getLayoutParams();
            int cWidth = childAt.getMeasuredWidth() +
                    params.leftMargin + params.rightMargin;

            // The extra 5 px adds a gap under every row, and onLayout adds the same amount.
            int cHeight = childAt.getMeasuredHeight() + params.topMargin + params.bottomMargin + 5;

            // Example: width 300, no padding, child widths 120, 120 and 120. The first two fit in
            // a row of 240, and the third wraps to a row of 120, so maxWidth becomes 240.
            if (getPaddingLeft() + lineWidth + cWidth +
                    getPaddingRight() > size) { // 列尾换行

                totalHeight = totalHeight + lineHeight;

                maxWidth = Math.max(lineWidth, maxWidth);

                lineWidth = cWidth; // 新的行的已用宽度

                lineHeight = cHeight; // 新的行的高
            } else {
                lineWidth += cWidth;

                lineHeight = Math.max(lineHeight, cHeight); ////当前行的高度
            }
            // The last row is never closed by a wrap, so its height and width are added here. With
            // no children, only the padding is measured.
            if (i == childCount - 1) { // 最后一个孩子
                totalHeight += lineHeight;

                maxWidth = Math.max(lineWidth, maxWidth);
            }
        }
        // 自己的高度等于各行高度之和 + 上下内边距
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        int width = maxWidth + getPaddingLeft() + getPaddingRight();

        // An exact spec keeps the parent's size; otherwise the rows plus padding are used. For
        // example, two 45 px rows give 90 px plus padding.
        setMeasuredDimension((mode == MeasureSpec.EXACTLY) ? size : width, (heightMode == MeasureSpec.EXACTLY) ? allheight : height);
        // 这一步写入自己的宽和高
    }

    @Override
    protected void onLayout(final boolean changed, int l, int
            t, int r, int b) {
        int lineHeight = 0;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) childAt.getLayoutParams();
            int cw = childAt.getMeasuredWidth();
            int ch = childAt.getMeasuredHeight(); // 子控件的宽和高
            int ccWidth = cw + params.leftMargin + params
                    .rightMargin; // 子控件的总宽
            int ccHeight = ch + params.topMargin + params
                    .bottomMargin + 5; // 子控件的总高
            // This is the same test as in onMeasure: the width is r - l, and left already includes
            // the left padding.
            if (left + ccWidth + getPaddingRight() > r - l) { // 本行已使用宽度 + 子控件的宽度 > 父控件的宽度时换行
                left = getPaddingLeft(); // 本行子控件的最初位置
                top = top + lineHeight; // 子控件已使用到的高度

                lineHeight = getChildAt(i)
                        .getMeasuredHeight() + params.topMargin +
                        params.bottomMargin + 5;

            } else {
                lineHeight = Math.max(lineHeight, ccHeight);
            }
            int cl = left + params.leftMargin;
            int ct = top + params.topMargin;
            int cr = cl + childAt.getMeasuredWidth();
            int cb = ct + childAt.getMeasuredHeight();
            childAt.layout(cl, ct, cr, cb); // 安置子控件的位置。

            // Moves past the child and both of its margins, so the next child's left margin begins
            // after this child's right margin.
            left = left + params.leftMargin + childAt.getMeasuredWidth() + params.rightMargin;
        }
    }
}
