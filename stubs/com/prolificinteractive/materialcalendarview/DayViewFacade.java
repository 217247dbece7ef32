// Stands in for com.prolificinteractive.materialcalendarview.DayViewFacade of MaterialCalendarView
// 2.x, which no registry serves here. Written from this app's decorators, which set only the
// selection drawable.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/** What a decorator sets on the days it decorates. */
public class DayViewFacade {

    private Drawable selectionDrawable;

    DayViewFacade() {
    }

    /**
     * Background of the day cell, in place of the default selection circle. The cell is a
     * CheckedTextView, so a selector drawable can react to state_checked (the day is selected).
     */
    public void setSelectionDrawable(@NonNull Drawable drawable) {
        selectionDrawable = drawable;
    }

    Drawable getSelectionDrawable() {
        return selectionDrawable;
    }
}
