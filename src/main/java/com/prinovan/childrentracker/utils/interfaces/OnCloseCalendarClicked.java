/*
 * Single no-argument callback an implementer receives to close a calendar.
 */
package com.prinovan.childrentracker.utils.interfaces;

public interface OnCloseCalendarClicked {
    void onCloseCalendar();
}
