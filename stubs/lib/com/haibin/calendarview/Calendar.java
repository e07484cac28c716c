/*
 * Stand-in for the CalendarView library (com.haibin.calendarview, 3.x): one day, with its mark
 * (scheme).
 */
package com.haibin.calendarview;

import java.io.Serializable;

/**
 * A day (month 1 to 12) and the mark shown on it: a text (scheme) and a colour (0 for the
 * calendar's own).
 */
public class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /**
     * The day as yyyyMMdd, e.g. "20190305"; the key of a day's mark.
     */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
