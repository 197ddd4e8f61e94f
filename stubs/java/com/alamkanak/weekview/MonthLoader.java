// Stands in for com.alamkanak.weekview.MonthLoader (android-week-view): asks a MonthChangeListener for the events of each month.
package com.alamkanak.weekview;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthLoader {
    private final MonthChangeListener listener;

    public MonthLoader(MonthChangeListener listener) {
        this.listener = listener;
    }

    /** Asks once for each month from firstDay to lastDay (month 1-12) and keeps the events that start in that month. */
    public List<WeekViewEvent> load(Calendar firstDay, Calendar lastDay) {
        List<WeekViewEvent> events = new ArrayList<>();
        Calendar month = (Calendar) firstDay.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (!month.after(lastDay)) {
            for (WeekViewEvent event : listener.onMonthChange(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1)) {
                Calendar start = event.getStartTime();
                if (start.get(Calendar.YEAR) == month.get(Calendar.YEAR) && start.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                    events.add(event);
                }
            }
            month.add(Calendar.MONTH, 1);
        }
        return events;
    }

    public interface MonthChangeListener {
        List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth);
    }
}
