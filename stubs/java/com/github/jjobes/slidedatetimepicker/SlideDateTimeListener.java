// Stands in for com.github.jjobes.slidedatetimepicker.SlideDateTimeListener (SlideDateTimePicker, not served).
package com.github.jjobes.slidedatetimepicker;

import java.util.Date;

public interface SlideDateTimeListener {
    void onDateTimeSet(Date date);
}
