package com.movie.mling.movieapp.view.pinglun;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link handling for a comment row: a ClickableSpan gets its click, and while a finger is down on
 * it the span's text is backed with the pressed colour; a press outside every span backs the whole
 * row with the row's pressed colour instead. Both go when the finger lifts or leaves.
 */
public class CircleMovementMethod extends LinkMovementMethod {
    private final int clickableSpanBgColor;
    private final int textViewBgColor;
    private BackgroundColorSpan mBgSpan;
    private ClickableSpan mPressedSpan;

    /**
     * @param clickableSpanBgColor colour behind a pressed span
     * @param textViewBgColor     colour behind the row while it is pressed outside the spans
     */
    public CircleMovementMethod(int clickableSpanBgColor, int textViewBgColor) {
        this.clickableSpanBgColor = clickableSpanBgColor;
        this.textViewBgColor = textViewBgColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        boolean handled;
        if (action == MotionEvent.ACTION_DOWN) {
            mPressedSpan = getSpanAt(widget, buffer, event);
            if (mPressedSpan != null) {
                mBgSpan = new BackgroundColorSpan(clickableSpanBgColor);
                buffer.setSpan(mBgSpan, buffer.getSpanStart(mPressedSpan), buffer.getSpanEnd(mPressedSpan),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                widget.setBackgroundColor(textViewBgColor);
            }
            handled = mPressedSpan != null;
        } else if (action == MotionEvent.ACTION_MOVE) {
            handled = mPressedSpan != null;
            if (mPressedSpan != null && getSpanAt(widget, buffer, event) != mPressedSpan) {
                clearPressed(widget, buffer);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            handled = mPressedSpan != null;
            if (mPressedSpan != null && getSpanAt(widget, buffer, event) == mPressedSpan) {
                mPressedSpan.onClick(widget);
            }
            clearPressed(widget, buffer);
        } else {
            handled = mPressedSpan != null;
            clearPressed(widget, buffer);
        }
        // The span's click is made here only, never again by LinkMovementMethod.
        return handled;
    }

    private void clearPressed(TextView widget, Spannable buffer) {
        if (mBgSpan != null) {
            buffer.removeSpan(mBgSpan);
            mBgSpan = null;
        }
        mPressedSpan = null;
        widget.setBackgroundColor(0x00000000);
        Selection.removeSelection(buffer);
    }

    private ClickableSpan getSpanAt(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
