// Stands in for com.alamkanak.weekview.WeekViewEvent (android-week-view, not served in this shape): one coloured event of a WeekView.
package com.alamkanak.weekview;

import java.util.Calendar;

public class WeekViewEvent {
    private final String name;
    private final Calendar startTime;
    private final Calendar endTime;
    private final String type;
    private final String activitiesResponse;
    private int color;

    /** type and activitiesResponse (a JSON text) travel with the event to its click listener. */
    public WeekViewEvent(long id, String name, Calendar startTime, Calendar endTime, String type, String activitiesResponse) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.activitiesResponse = activitiesResponse;
    }

    public String getName() {
        return name;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public String getType() {
        return type;
    }

    public String getActivitiesResponse() {
        return activitiesResponse;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
