// Stands in for com.applikeysolutions.cosmocalendar.view.CalendarView (CosmoCalendar, not served): a month grid where a day or a range of days is chosen.
package com.applikeysolutions.cosmocalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applikeysolutions.cosmocalendar.listeners.OnMonthChangeListener;
import com.applikeysolutions.cosmocalendar.model.Month;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalendarView extends LinearLayout {
    /** selection type: a range from the first to the second day tapped; any other type chooses one day */
    private static final int RANGE = 2;
    /** calendar orientation: months turn with a sideways swipe (otherwise with a swipe up or down) */
    private static final int HORIZONTAL = 0;
    private static final String[] WEEKDAYS = {"Пн", "Вт", "Ср", "Чт", "Пт", "Сб", "Вс"};
    private static final int EDGE_COLOR = 0xFF4FC3F7;
    private static final int INNER_COLOR = 0xFFB3E5FC;
    private final TextView title;
    private final LinearLayout grid;
    private final Calendar month = Calendar.getInstance();
    private final GestureDetector gestureDetector;
    private int selectionType;
    private int calendarOrientation = HORIZONTAL;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private OnMonthChangeListener onMonthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        LinearLayout header = new LinearLayout(context);
        TextView previous = cell("<");
        previous.setOnClickListener(v -> changeMonth(-1));
        title = cell("");
        TextView next = cell(">");
        next.setOnClickListener(v -> changeMonth(1));
        header.addView(previous, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float along = calendarOrientation == HORIZONTAL ? velocityX : velocityY;
                float across = calendarOrientation == HORIZONTAL ? velocityY : velocityX;
                if (Math.abs(along) <= Math.abs(across)) {
                    return false;
                }
                changeMonth(along < 0 ? 1 : -1);
                return true;
            }
        });
        showMonth();
    }

    public void setSelectionType(int selectionType) {
        this.selectionType = selectionType;
    }

    public void setCalendarOrientation(int calendarOrientation) {
        this.calendarOrientation = calendarOrientation;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener onMonthChangeListener) {
        this.onMonthChangeListener = onMonthChangeListener;
    }

    /** Every day from the first chosen day to the last one, at midnight; empty when none is chosen. */
    public List<Calendar> getSelectedDates() {
        List<Calendar> dates = new ArrayList<>();
        if (rangeStart != null) {
            Calendar day = (Calendar) rangeStart.clone();
            while (!day.after(rangeEnd != null ? rangeEnd : rangeStart)) {
                dates.add((Calendar) day.clone());
                day.add(Calendar.DATE, 1);
            }
        }
        return dates;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    private void changeMonth(int by) {
        month.add(Calendar.MONTH, by);
        showMonth();
        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChanged(new Month(month.get(Calendar.MONTH) + 1, month.get(Calendar.YEAR)));
        }
    }

    private void select(Calendar day) {
        // Only RANGE is handled specially here: every other type, including MULTIPLE and NONE,
        // picks one day and drops any range, whereas CosmoCalendar keeps several days for MULTIPLE
        // and lets no day be chosen for NONE.
        if (selectionType != RANGE || rangeStart == null || rangeEnd != null || day.before(rangeStart)) {
            rangeStart = day;
            rangeEnd = null;
        } else {
            rangeEnd = day;
        }
        showMonth();
    }

    private void showMonth() {
        String name = new SimpleDateFormat("LLLL yyyy", new Locale("ru", "RU")).format(month.getTime());
        title.setText(name.substring(0, 1).toUpperCase() + name.substring(1));
        grid.removeAllViews();
        LinearLayout row = new LinearLayout(getContext());
        for (String weekday : WEEKDAYS) {
            row.addView(cell(weekday), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        grid.addView(row);
        Calendar nextMonth = (Calendar) month.clone();
        nextMonth.add(Calendar.MONTH, 1);
        Calendar last = rangeEnd != null ? rangeEnd : rangeStart;
        // weeks start on Monday
        Calendar day = (Calendar) month.clone();
        day.add(Calendar.DATE, -((month.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        while (day.before(nextMonth)) {
            row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++, day.add(Calendar.DATE, 1)) {
                TextView cell = cell("");
                if (day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                    Calendar cellDay = (Calendar) day.clone();
                    cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                    cell.setOnClickListener(v -> select(cellDay));
                    if (rangeStart != null && !day.before(rangeStart) && !day.after(last)) {
                        cell.setBackgroundColor(day.compareTo(rangeStart) == 0 || day.compareTo(last) == 0 ? EDGE_COLOR : INNER_COLOR);
                    }
                }
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            grid.addView(row);
        }
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        return cell;
    }
}
