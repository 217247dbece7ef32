// Stands in for com.prolificinteractive.materialcalendarview.MaterialCalendarView 2.x, which no
// registry serves here (the served 1.4.3 has the old 0-based API). Written from its callers in this
// app (HomeFragment, MoodCalendarFragment, GoalDetailsFragment, StatisticsFragment) and the layouts'
// view bindings. It is Java so that Kotlin sees both setPagingEnabled(false) and isPagingEnabled,
// and both setSelectedDate(day) and selectedDate, as the callers write them.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A plain calendar: a top bar with the month and year, a row of week-day labels and a grid of day
 * cells for one page, which is a month (the default) or a week. Days after the maximum date are
 * disabled. Tapping a day selects it (one day at a time) and tells the OnDateSelectedListener; days
 * selected in code stay marked until cleared. Decorators set the selection drawable of the days they
 * accept. A horizontal fling pages while paging is enabled.
 * <p>
 * Layouts may set these attributes, read by name (declared as attrs in the app's res/values):
 * mcv_calendarMode (month or week) and mcv_firstDayOfWeek (monday to sunday). The first day of the
 * week defaults to the locale's.
 */
public class MaterialCalendarView extends LinearLayout {

    private static final int TILE_DP = 44;

    private final TextView topbar;
    private final LinearLayout weekDayRow;
    private final LinearLayout grid;
    private final int tileSize;
    private final int selectionColor;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final LinkedHashSet<CalendarDay> selectedDates = new LinkedHashSet<>();
    private final Map<CalendarDay, CheckedTextView> cells = new HashMap<>();
    private final GestureDetector flings;
    private OnDateSelectedListener listener;
    private State state = new State(null);
    private boolean weekMode;
    private DayOfWeek firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
    private boolean pagingEnabled = true;
    /** Labels for Monday to Sunday, in that order. */
    private CharSequence[] weekDayLabels = new CharSequence[7];
    /** The first day of the page shown: the 1st of the month, or the week's first day. */
    private LocalDate page;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        readAttributes(attrs);
        tileSize = Math.round(TILE_DP * getResources().getDisplayMetrics().density);
        TypedValue accent = new TypedValue();
        boolean found = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        selectionColor = found && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && accent.type <= TypedValue.TYPE_LAST_COLOR_INT ? accent.data : Color.GRAY;
        for (DayOfWeek day : DayOfWeek.values()) {
            weekDayLabels[day.getValue() - 1] = day.getDisplayName(TextStyle.SHORT, Locale.getDefault());
        }
        topbar = new TextView(context);
        topbar.setGravity(Gravity.CENTER);
        addView(topbar, LayoutParams.MATCH_PARENT, tileSize);
        weekDayRow = new LinearLayout(context);
        addView(weekDayRow, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        flings = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float vx, float vy) {
                if (!pagingEnabled || Math.abs(vx) < Math.abs(vy)) return false;
                if (vx < 0) goToNext();
                else goToPrevious();
                return true;
            }
        });
        page = pageStart(LocalDate.now());
        refresh();
    }

    private void readAttributes(@Nullable AttributeSet attrs) {
        if (attrs == null) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            String value = String.valueOf(attrs.getAttributeValue(i)).toLowerCase(Locale.ROOT);
            if ("mcv_calendarMode".equals(name)) {
                weekMode = value.equals("week");
            } else if ("mcv_firstDayOfWeek".equals(name)) {
                try {
                    firstDayOfWeek = DayOfWeek.valueOf(value.toUpperCase(Locale.ROOT));
                } catch (IllegalArgumentException ignored) {
                    // not a day: the locale's first day stays
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return flings.onTouchEvent(event);
    }

    /** Whether a horizontal fling turns the page. */
    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    public boolean isPagingEnabled() {
        return pagingEnabled;
    }

    /** Shows or hides the month and year above the grid. */
    public void setTopbarVisible(boolean visible) {
        topbar.setVisibility(visible ? VISIBLE : GONE);
    }

    public boolean getTopbarVisible() {
        return topbar.getVisibility() == VISIBLE;
    }

    /** Seven labels for Monday to Sunday, in that order, whichever day the week starts on. */
    public void setWeekDayLabels(CharSequence[] labels) {
        if (labels.length != 7) throw new IllegalArgumentException("7 labels are needed");
        weekDayLabels = labels.clone();
        refresh();
    }

    @NonNull
    public State state() {
        return state;
    }

    /** The first day of the page shown: the 1st of the month, or the first day of the week. */
    @NonNull
    public CalendarDay getCurrentDate() {
        return CalendarDay.from(page);
    }

    /** Shows the next month (or week), unless it starts after the maximum date. */
    public void goToNext() {
        move(1);
    }

    /** Shows the previous month (or week). */
    public void goToPrevious() {
        move(-1);
    }

    private void move(int step) {
        LocalDate target = weekMode ? page.plusWeeks(step) : page.plusMonths(step);
        if (!canShow(target)) return;
        page = target;
        refresh();
    }

    private boolean canShow(LocalDate pageStart) {
        return state.maximumDate == null || !pageStart.isAfter(state.maximumDate.getDate());
    }

    private LocalDate pageStart(LocalDate date) {
        return weekMode ? date.minusDays(offset(date)) : date.withDayOfMonth(1);
    }

    /** How many cells come before the date in its row. */
    private int offset(LocalDate date) {
        return (date.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
    }

    /** Marks or unmarks a day; the listener is not told. */
    public void setDateSelected(@Nullable CalendarDay day, boolean selected) {
        if (day == null) return;
        if (selected) selectedDates.add(day);
        else selectedDates.remove(day);
        CheckedTextView cell = cells.get(day);
        if (cell != null) cell.setChecked(selected);
    }

    /** Makes the day the only selected one (none when null); the listener is not told. */
    public void setSelectedDate(@Nullable CalendarDay day) {
        selectedDates.clear();
        if (day != null) selectedDates.add(day);
        refresh();
    }

    /** The day selected last, or null. */
    @Nullable
    public CalendarDay getSelectedDate() {
        CalendarDay last = null;
        for (CalendarDay day : selectedDates) last = day;
        return last;
    }

    /** All selected days, in the order they were selected. */
    @NonNull
    public List<CalendarDay> getSelectedDates() {
        return new ArrayList<>(selectedDates);
    }

    public void clearSelection() {
        selectedDates.clear();
        refresh();
    }

    public void setOnDateChangedListener(@Nullable OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Adds a decorator after the others: where two set a drawable on a day, the later one wins. */
    public void addDecorator(@Nullable DayViewDecorator decorator) {
        if (decorator == null) return;
        decorators.add(decorator);
        refresh();
    }

    private void onDateClicked(CalendarDay day) {
        setSelectedDate(day);
        if (listener != null) listener.onDateSelected(this, day, true);
    }

    /** Rebuilds the top bar, the labels and the day cells of the page. */
    private void refresh() {
        topbar.setText(page.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())));
        weekDayRow.removeAllViews();
        for (int i = 0; i < 7; i++) {
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setText(weekDayLabels[firstDayOfWeek.plus(i).getValue() - 1]);
            weekDayRow.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        List<DayViewFacade> facades = new ArrayList<>();
        for (DayViewDecorator decorator : decorators) {
            DayViewFacade facade = new DayViewFacade();
            decorator.decorate(facade);
            facades.add(facade);
        }
        grid.removeAllViews();
        cells.clear();
        LocalDate first = page.minusDays(offset(page));
        int rows = weekMode ? 1 : (offset(page) + page.lengthOfMonth() + 6) / 7;
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int c = 0; c < 7; c++) {
                LocalDate date = first.plusDays(r * 7 + c);
                FrameLayout slot = new FrameLayout(getContext());
                if (weekMode || date.getMonth() == page.getMonth()) {
                    slot.addView(dayCell(CalendarDay.from(date), facades),
                            new FrameLayout.LayoutParams(tileSize, tileSize, Gravity.CENTER));
                }
                row.addView(slot, new LayoutParams(0, tileSize, 1f));
            }
            grid.addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }

    private CheckedTextView dayCell(CalendarDay day, List<DayViewFacade> facades) {
        CheckedTextView cell = new CheckedTextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setText(String.valueOf(day.getDay()));
        Drawable selection = null;
        for (int i = 0; i < decorators.size(); i++) {
            Drawable drawable = facades.get(i).getSelectionDrawable();
            if (drawable != null && decorators.get(i).shouldDecorate(day)) selection = drawable;
        }
        cell.setBackground(selection != null ? copy(selection) : defaultSelection());
        cell.setChecked(selectedDates.contains(day));
        boolean enabled = state.maximumDate == null || !day.isAfter(state.maximumDate);
        cell.setEnabled(enabled);
        if (!enabled) cell.setAlpha(0.4f);
        cell.setOnClickListener(v -> {
            if (v.isEnabled()) onDateClicked(day);
        });
        cells.put(day, cell);
        return cell;
    }

    private Drawable copy(Drawable drawable) {
        Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState != null ? constantState.newDrawable(getResources()).mutate() : drawable;
    }

    /** A circle in the theme's accent colour behind checked days. */
    private Drawable defaultSelection() {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(selectionColor);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_checked}, circle);
        return states;
    }

    /** The calendar's settings; change them with edit() and commit(). */
    public class State {
        @Nullable
        private final CalendarDay maximumDate;

        State(@Nullable CalendarDay maximumDate) {
            this.maximumDate = maximumDate;
        }

        @NonNull
        public StateBuilder edit() {
            return new StateBuilder(maximumDate);
        }

        /** The last day that can be selected or paged to, or null for no limit. */
        @Nullable
        public CalendarDay getMaximumDate() {
            return maximumDate;
        }
    }

    public class StateBuilder {
        @Nullable
        private CalendarDay maximumDate;

        StateBuilder(@Nullable CalendarDay maximumDate) {
            this.maximumDate = maximumDate;
        }

        @NonNull
        public StateBuilder setMaximumDate(@Nullable CalendarDay day) {
            maximumDate = day;
            return this;
        }

        /** Applies the settings; a page starting after the maximum date moves back to it. */
        public void commit() {
            state = new State(maximumDate);
            if (!canShow(page)) page = pageStart(maximumDate.getDate());
            refresh();
        }
    }
}
