// Stands in for com.prolificinteractive.materialcalendarview.DayViewDecorator of MaterialCalendarView
// 2.x, which no registry serves here. Written from the decorators in this app's fragments. It is Java
// so that Kotlin implementations may take the day as CalendarDay or CalendarDay?.
package com.prolificinteractive.materialcalendarview;

/** Decides which days get a look, and sets that look on a facade. */
public interface DayViewDecorator {

    /** Whether this decorator applies to the day. */
    boolean shouldDecorate(CalendarDay day);

    /** Sets the look of every day that shouldDecorate accepts. */
    void decorate(DayViewFacade view);
}
