// Stands in for com.prolificinteractive.materialcalendarview.CalendarDay of MaterialCalendarView 2.x,
// which no registry serves here. Written from its callers in this app: a date whose month is 1-based
// (January is 1), compared with ==.
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;

import java.time.LocalDate;

/** An immutable calendar date. */
public final class CalendarDay {

    @NonNull
    private final LocalDate date;

    private CalendarDay(@NonNull LocalDate date) {
        this.date = date;
    }

    /** Today in the default time zone. */
    @NonNull
    public static CalendarDay today() {
        return new CalendarDay(LocalDate.now());
    }

    /** The given day; month runs from 1 to 12. */
    @NonNull
    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(LocalDate.of(year, month, day));
    }

    @NonNull
    static CalendarDay from(@NonNull LocalDate date) {
        return new CalendarDay(date);
    }

    public int getYear() {
        return date.getYear();
    }

    /** 1 to 12. */
    public int getMonth() {
        return date.getMonthValue();
    }

    public int getDay() {
        return date.getDayOfMonth();
    }

    @NonNull
    public LocalDate getDate() {
        return date;
    }

    public boolean isBefore(@NonNull CalendarDay other) {
        return date.isBefore(other.date);
    }

    public boolean isAfter(@NonNull CalendarDay other) {
        return date.isAfter(other.date);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && date.equals(((CalendarDay) o).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "CalendarDay{" + getYear() + "-" + getMonth() + "-" + getDay() + "}";
    }
}
