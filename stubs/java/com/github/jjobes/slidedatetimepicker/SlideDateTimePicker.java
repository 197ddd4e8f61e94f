// Stands in for com.github.jjobes.slidedatetimepicker.SlideDateTimePicker (not served): a dialog with a date page and a time page.
package com.github.jjobes.slidedatetimepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.Date;

public class SlideDateTimePicker {
    /** theme: a dark dialog; any other theme is light */
    public static final int HOLO_DARK = 2;
    private final Builder settings;

    private SlideDateTimePicker(Builder settings) {
        this.settings = settings;
    }

    /**
     * No listener check here, so a missing listener only fails with a NullPointerException when OK
     * is pressed, whereas the library's show() throws at once when no listener was set.
     */
    public void show() {
        PickerDialog dialog = new PickerDialog();
        dialog.settings = settings;
        dialog.show(settings.fragmentManager, "SlideDateTimePicker");
    }

    /** The page shown first. */
    public enum DefaultSelector {
        DATE, TIME
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private SlideDateTimeListener listener;
        private Date initialDate = new Date();
        private Date maxDate;
        private boolean is24HourTime;
        private int theme;
        private int indicatorColor = Color.BLACK;
        private DefaultSelector defaultSelector = DefaultSelector.DATE;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setListener(SlideDateTimeListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setInitialDate(Date initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        /** Neither a later day nor a later moment can be set. */
        public Builder setMaxDate(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public Builder setIs24HourTime(boolean is24HourTime) {
            this.is24HourTime = is24HourTime;
            return this;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        /** The colour of the title of the page shown. */
        public Builder setIndicatorColor(int indicatorColor) {
            this.indicatorColor = indicatorColor;
            return this;
        }

        public Builder setDefaultSelector(DefaultSelector defaultSelector) {
            this.defaultSelector = defaultSelector;
            return this;
        }

        public SlideDateTimePicker build() {
            return new SlideDateTimePicker(this);
        }
    }

    public static class PickerDialog extends DialogFragment {
        private Builder settings;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (settings == null) {
                // recreated by the system: the listener is gone with the screen that set it
                setShowsDialog(false);
                dismissAllowingStateLoss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Context context = requireContext();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(settings.initialDate);
            DatePicker datePicker = new DatePicker(context);
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
            if (settings.maxDate != null) {
                datePicker.setMaxDate(settings.maxDate.getTime());
            }
            TimePicker timePicker = new TimePicker(context);
            timePicker.setIs24HourView(settings.is24HourTime);
            timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(calendar.get(Calendar.MINUTE));
            View[] pages = {datePicker, timePicker};
            TextView[] titles = {new TextView(context), new TextView(context)};
            // The tabs carry fixed labels, whereas the library's tabs show the date and the time
            // currently chosen and update as they change.
            titles[0].setText("Дата");
            titles[1].setText("Время");
            LinearLayout tabs = new LinearLayout(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(tabs);
            for (int i = 0; i < pages.length; i++) {
                int page = i;
                titles[i].setGravity(Gravity.CENTER);
                titles[i].setPadding(0, 24, 0, 24);
                titles[i].setOnClickListener(v -> showPage(titles, pages, page));
                tabs.addView(titles[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                layout.addView(pages[i]);
            }
            showPage(titles, pages, settings.defaultSelector.ordinal());
            return new AlertDialog.Builder(context, settings.theme == HOLO_DARK
                    ? android.R.style.Theme_Material_Dialog_Alert : android.R.style.Theme_Material_Light_Dialog_Alert)
                    .setView(layout)
                    .setNegativeButton("Отмена", null)
                    .setPositiveButton("OK", (dialog, which) -> {
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getHour(), timePicker.getMinute());
                        Date date = calendar.getTime();
                        settings.listener.onDateTimeSet(settings.maxDate != null && date.after(settings.maxDate) ? settings.maxDate : date);
                    })
                    .create();
        }

        private void showPage(TextView[] titles, View[] pages, int shown) {
            for (int i = 0; i < pages.length; i++) {
                pages[i].setVisibility(i == shown ? View.VISIBLE : View.GONE);
                titles[i].setTextColor(i == shown ? settings.indicatorColor : Color.GRAY);
            }
        }
    }
}
