// Stands in for com.prolificinteractive.materialcalendarview.OnDateSelectedListener of
// MaterialCalendarView 2.x, which no registry serves here. Written from the setOnDateChangedListener
// lambdas in this app's fragments.
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;

/** Told when the user selects or unselects a day. */
public interface OnDateSelectedListener {

    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
