/*
 * Receives the calendar view, the day as a CalendarDate, and whether it is selected.
 */
package delay;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * 日历上点选某天
 */
public interface DateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDate date, boolean selected);
}
