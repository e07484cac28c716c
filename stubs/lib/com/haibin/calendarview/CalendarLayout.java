/*
 * Stand-in for the CalendarView library (com.haibin.calendarview, 3.x): the layout that holds a
 * CalendarView (and, in the library, lets it fold to one week).
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical LinearLayout around the calendar and the content below it; it doesn't fold.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
