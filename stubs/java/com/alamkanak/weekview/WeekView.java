// Stands in for com.alamkanak.weekview.WeekView (android-week-view, not served in this shape): day columns from the min date with their events drawn by time.
package com.alamkanak.weekview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeekView extends View {
    private static final int HOURS = 24;
    private static final long HOUR_MILLIS = 60 * 60 * 1000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float hourHeight;
    private final float headerHeight;
    private final float timeColumnWidth;
    private final float padding;
    private final GestureDetector gestureDetector;
    private final List<WeekViewEvent> shownEvents = new ArrayList<>();
    private final List<RectF> shownRects = new ArrayList<>();
    private EventClickListener eventClickListener;
    private MonthLoader monthLoader;
    private DateTimeInterpreter dateTimeInterpreter;
    private Calendar minDate;
    private Calendar maxDate;
    private int numberOfVisibleDays = 3;
    private List<WeekViewEvent> events;
    private float scrollOffset;

    /**
     * All sizes here are fixed from screen density, and attrs only reaches View, whereas the
     * library's WeekView reads its hour height, text size and colours from the XML attributes.
     */
    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        hourHeight = 48 * density;
        headerHeight = 32 * density;
        timeColumnWidth = 48 * density;
        padding = 4 * density;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // This stub scrolls only vertically through the 24 hours and ignores distanceX,
                // unlike the library's WeekView, which also scrolls sideways to earlier and later
                // days.
                float maxOffset = Math.max(0, HOURS * hourHeight - (getHeight() - headerHeight));
                scrollOffset = Math.max(0, Math.min(maxOffset, scrollOffset + distanceY));
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                layoutEvents(visibleDays());
                for (int i = shownRects.size() - 1; i >= 0; i--) {
                    if (e.getY() > headerHeight && shownRects.get(i).contains(e.getX(), e.getY()) && eventClickListener != null) {
                        eventClickListener.onEventClick(shownEvents.get(i), shownRects.get(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void setOnEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    public void setMonthChangeListener(MonthLoader.MonthChangeListener monthChangeListener) {
        monthLoader = new MonthLoader(monthChangeListener);
        notifyDatasetChanged();
    }

    /** The first day shown; null shows from today. */
    public void setMinDate(Calendar minDate) {
        this.minDate = minDate;
        notifyDatasetChanged();
    }

    /** No day after it is shown; null lifts the limit. */
    public void setMaxDate(Calendar maxDate) {
        this.maxDate = maxDate;
        notifyDatasetChanged();
    }

    public int getNumberOfVisibleDays() {
        return numberOfVisibleDays;
    }

    public void setNumberOfVisibleDays(int numberOfVisibleDays) {
        this.numberOfVisibleDays = numberOfVisibleDays;
        notifyDatasetChanged();
    }

    public void setDateTimeInterpreter(DateTimeInterpreter dateTimeInterpreter) {
        this.dateTimeInterpreter = dateTimeInterpreter;
        invalidate();
    }

    /** The events are asked for again from the month change listener. */
    public void notifyDatasetChanged() {
        events = null;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private List<Calendar> visibleDays() {
        List<Calendar> days = new ArrayList<>();
        Calendar day = (Calendar) (minDate != null ? minDate : Calendar.getInstance()).clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        while (days.size() < numberOfVisibleDays && (maxDate == null || !day.after(maxDate))) {
            days.add((Calendar) day.clone());
            day.add(Calendar.DATE, 1);
        }
        return days;
    }

    /** Places each event in the columns of the days it covers (loading the events first when needed). */
    private void layoutEvents(List<Calendar> days) {
        shownEvents.clear();
        shownRects.clear();
        if (days.isEmpty() || monthLoader == null) {
            return;
        }
        if (events == null) {
            // from the day before, so that an event coming over midnight into the first day is there
            Calendar from = (Calendar) days.get(0).clone();
            from.add(Calendar.DATE, -1);
            events = monthLoader.load(from, days.get(days.size() - 1));
        }
        float columnWidth = (getWidth() - timeColumnWidth) / days.size();
        for (int i = 0; i < days.size(); i++) {
            long dayStart = days.get(i).getTimeInMillis();
            Calendar nextDay = (Calendar) days.get(i).clone();
            nextDay.add(Calendar.DATE, 1);
            for (WeekViewEvent event : events) {
                long start = Math.max(event.getStartTime().getTimeInMillis(), dayStart);
                long end = Math.min(event.getEndTime().getTimeInMillis(), nextDay.getTimeInMillis());
                if (start < end) {
                    float left = timeColumnWidth + i * columnWidth;
                    float top = headerHeight - scrollOffset + (start - dayStart) * hourHeight / HOUR_MILLIS;
                    float bottom = headerHeight - scrollOffset + (end - dayStart) * hourHeight / HOUR_MILLIS;
                    shownEvents.add(event);
                    // Every event takes the full width of its day column, so overlapping events
                    // are drawn on top of each other; the library's WeekView places overlapping
                    // events side by side.
                    shownRects.add(new RectF(left + 1, top, left + columnWidth - 1, bottom));
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Calendar> days = visibleDays();
        layoutEvents(days);
        canvas.save();
        canvas.clipRect(0, headerHeight, getWidth(), getHeight());
        for (int hour = 0; hour < HOURS; hour++) {
            float y = headerHeight - scrollOffset + hour * hourHeight;
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(timeColumnWidth, y, getWidth(), y, paint);
            if (dateTimeInterpreter != null) {
                canvas.drawText(dateTimeInterpreter.interpretTime(hour), padding, y + textPaint.getTextSize(), textPaint);
            }
        }
        for (int i = 0; i < shownRects.size(); i++) {
            RectF rect = shownRects.get(i);
            paint.setColor(shownEvents.get(i).getColor());
            canvas.drawRect(rect, paint);
            canvas.save();
            canvas.clipRect(rect);
            CharSequence name = TextUtils.ellipsize(shownEvents.get(i).getName(), textPaint, rect.width() - 2 * padding, TextUtils.TruncateAt.END);
            canvas.drawText(name, 0, name.length(), rect.left + padding, rect.top + padding + textPaint.getTextSize(), textPaint);
            canvas.restore();
        }
        canvas.restore();
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, headerHeight, getWidth(), headerHeight, paint);
        for (int i = 0; i < days.size(); i++) {
            float left = timeColumnWidth + i * (getWidth() - timeColumnWidth) / days.size();
            canvas.drawLine(left, 0, left, getHeight(), paint);
            if (dateTimeInterpreter != null) {
                canvas.drawText(dateTimeInterpreter.interpretDate(days.get(i)), left + padding, (headerHeight + textPaint.getTextSize()) / 2, textPaint);
            }
        }
    }

    public interface EventClickListener {
        void onEventClick(WeekViewEvent event, RectF eventRect);
    }
}
