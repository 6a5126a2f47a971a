// Stand-in for haibin CalendarView's Calendar (not served): one day of the calendar.
package com.haibin.calendarview;

public class Calendar {
    private final int year;
    private final int month;
    private final int day;

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    /** 1-based month, 1 = January. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
