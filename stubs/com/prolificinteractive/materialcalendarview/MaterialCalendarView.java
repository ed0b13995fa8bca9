// Stand-in for material-calendarview's MaterialCalendarView (served, but its listener types are not
// the project's delay.* ones): shows the days of the current month as a grid; tapping a day selects
// it, and changing the current date to another month tells the month listener.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import delay.CalendarDate;
import delay.DateSelectedListener;
import delay.MonthChangedListener;

public class MaterialCalendarView extends LinearLayout {

    private CalendarDate currentDate = CalendarDate.from(Calendar.getInstance());
    private CalendarDate selectedDate;
    private DateSelectedListener dateListener;
    private MonthChangedListener monthListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        showMonth();
    }

    public void setOnDateChangedListener(DateSelectedListener listener) {
        this.dateListener = listener;
    }

    public void setOnMonthChangedListener(MonthChangedListener listener) {
        this.monthListener = listener;
    }

    public CalendarDate getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(Calendar calendar) {
        if (calendar == null) return;
        CalendarDate date = CalendarDate.from(calendar);
        boolean otherMonth = date.getYear() != currentDate.getYear() || date.getMonth() != currentDate.getMonth();
        currentDate = date;
        if (otherMonth) {
            showMonth();
            if (monthListener != null) {
                monthListener.onMonthChanged(this, date);
            }
        }
    }

    public CalendarDate getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(Calendar calendar) {
        setSelectedDate(CalendarDate.from(calendar));
    }

    public void setSelectedDate(CalendarDate date) {
        selectedDate = date;
        showMonth();
    }

    /**
     * Lays out only day cells, seven to a row, with blanks before the 1st (a month starting on
     * Wednesday gets 4 − 1 = 3); the library also shows a title bar with arrows and weekday
     * labels.
     */
    private void showMonth() {
        removeAllViews();
        Calendar first = currentDate.getCalendar();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        LinearLayout row = null;
        for (int cell = 0; cell < offset + days; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView dayView = new TextView(getContext());
            dayView.setGravity(Gravity.CENTER);
            if (cell >= offset) {
                final Calendar day = (Calendar) first.clone();
                day.set(Calendar.DAY_OF_MONTH, cell - offset + 1);
                final CalendarDate date = CalendarDate.from(day);
                dayView.setText(String.valueOf(date.getDay()));
                dayView.setSelected(date.equals(selectedDate));
                // A tap only tells the listener and leaves selectedDate and the highlight
                // unchanged, while the library selects the tapped day first.
                dayView.setOnClickListener(v -> {
                    if (dateListener != null) {
                        dateListener.onDateSelected(this, date, true);
                    }
                });
            }
            row.addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
