// Stands in for com.alamkanak.weekview.DateTimeInterpreter (android-week-view): the labels of a WeekView's days and hours.
package com.alamkanak.weekview;

import java.util.Calendar;

public interface DateTimeInterpreter {
    String interpretDate(Calendar date);

    String interpretTime(int hour);
}
