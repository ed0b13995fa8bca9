/*
 * Receives the calendar view and a CalendarDate when the month changes.
 */
package delay;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * 日历翻到另一个月
 */
public interface MonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDate date);
}
