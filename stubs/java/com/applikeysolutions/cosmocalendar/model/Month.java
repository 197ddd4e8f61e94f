// Stands in for com.applikeysolutions.cosmocalendar.model.Month (CosmoCalendar, not served): the month a CalendarView shows.
package com.applikeysolutions.cosmocalendar.model;

public class Month {
    private final int monthNum;
    private final int yearNum;

    public Month(int monthNum, int yearNum) {
        this.monthNum = monthNum;
        this.yearNum = yearNum;
    }

    /** 1 to 12. */
    public int getMonthNum() {
        return monthNum;
    }

    public int getYearNum() {
        return yearNum;
    }
}
