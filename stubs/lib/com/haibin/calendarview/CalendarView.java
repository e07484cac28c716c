/*
 * Stand-in for the CalendarView library (com.haibin.calendarview, 3.x): a month calendar that
 * shows the days of one month with their marks (schemes), pages by month and reports the day
 * tapped or long-pressed.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a row of weekday names (Sunday first) and the month's days in six week rows. Today's
 * number is drawn in blue, the selected day on a filled circle, and a marked day with its scheme
 * text below the number in its scheme colour. It opens on the current month with today
 * selected. A tap selects a day and reports it with isClick true; scrollToPre/scrollToNext show
 * the previous/next month, select its first day (today in the current month) and report that
 * with isClick false. A long press reports the day. The Calendar reported carries the day's mark
 * when it has one.
 */
public class CalendarView extends View {
    private static final int MARK_COLOR = 0xFFFF7F50;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int showYear;
    private int showMonth;
    private int selectedDay;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnCalendarLongClickListener longClickListener;
    private final GestureDetector gestureDetector;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        showYear = curYear;
        showMonth = curMonth;
        selectedDay = curDay;
        paint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int day = dayAt(e.getX(), e.getY());
                if (day > 0) {
                    selectedDay = day;
                    invalidate();
                    if (selectListener != null) {
                        selectListener.onCalendarSelect(calendarOf(day), true);
                    }
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int day = dayAt(e.getX(), e.getY());
                if (day > 0 && longClickListener != null) {
                    longClickListener.onCalendarLongClick(calendarOf(day));
                }
            }
        });
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener) {
        longClickListener = listener;
    }

    /**
     * Marks the calendar's day with its scheme, replacing an earlier mark of that day.
     */
    public void addSchemeDate(Calendar calendar) {
        schemes.put(calendar.toString(), calendar);
        invalidate();
    }

    /**
     * Marks several days, keyed by Calendar.toString().
     */
    public void addSchemeDate(Map<String, Calendar> calendars) {
        schemes.putAll(calendars);
        invalidate();
    }

    public void scrollToPre() {
        showMonth(showMonth == 1 ? showYear - 1 : showYear, showMonth == 1 ? 12 : showMonth - 1);
    }

    public void scrollToNext() {
        showMonth(showMonth == 12 ? showYear + 1 : showYear, showMonth == 12 ? 1 : showMonth + 1);
    }

    private void showMonth(int year, int month) {
        showYear = year;
        showMonth = month;
        selectedDay = year == curYear && month == curMonth ? curDay : 1;
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendarOf(selectedDay), false);
        }
    }

    /**
     * The shown month's day, with its mark if it has one.
     */
    private Calendar calendarOf(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(showYear);
        calendar.setMonth(showMonth);
        calendar.setDay(day);
        Calendar mark = schemes.get(calendar.toString());
        if (mark != null) {
            calendar.setScheme(mark.getScheme());
            calendar.setSchemeColor(mark.getSchemeColor());
        }
        return calendar;
    }

    /**
     * The column (0 = Sunday) of the shown month's first day.
     */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private float headerHeight() {
        return 30 * density;
    }

    private float rowHeight() {
        return (getHeight() - headerHeight()) / 6;
    }

    /**
     * The day of the shown month at a point, or 0 outside the days.
     */
    private int dayAt(float x, float y) {
        if (y < headerHeight() || getWidth() == 0) {
            return 0;
        }
        int col = (int) (x / (getWidth() / 7f));
        int row = (int) ((y - headerHeight()) / rowHeight());
        int day = row * 7 + col - firstColumn() + 1;
        return col < 7 && day >= 1 && day <= daysInMonth() ? day : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) (headerHeight() + 6 * 48 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float rowHeight = rowHeight();
        paint.setTextSize(13 * density);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellWidth * (i + 0.5f), headerHeight() * 0.65f, paint);
        }
        int first = firstColumn();
        int days = daysInMonth();
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1;
            float cx = cellWidth * (index % 7 + 0.5f);
            float top = headerHeight() + rowHeight * (index / 7);
            float cy = top + rowHeight * 0.42f;
            boolean today = showYear == curYear && showMonth == curMonth && day == curDay;
            if (day == selectedDay) {
                paint.setColor(0xFF5AC5B3);
                canvas.drawCircle(cx, cy - 5 * density, Math.min(cellWidth, rowHeight) * 0.36f, paint);
            }
            paint.setTextSize(15 * density);
            paint.setColor(day == selectedDay ? Color.WHITE : today ? Color.BLUE : Color.BLACK);
            canvas.drawText(String.valueOf(day), cx, cy, paint);
            Calendar mark = calendarOf(day);
            if (mark.getScheme() != null) {
                paint.setTextSize(10 * density);
                paint.setColor(mark.getSchemeColor() != 0 ? mark.getSchemeColor() : MARK_COLOR);
                canvas.drawText(mark.getScheme(), cx, top + rowHeight * 0.85f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Told of the day selected by a tap or by paging.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * Told of the day long-pressed.
     */
    public interface OnCalendarLongClickListener {
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }
}
