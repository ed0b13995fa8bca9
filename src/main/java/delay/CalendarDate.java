/*
 * Wraps a Calendar reduced to year, month and day, so two dates on the same day compare equal
 * whatever time they were taken at. equals and hashCode both come from that Calendar.
 */
package delay;

import java.util.Calendar;

/**
 * 日历控件上的一天
 */
public class CalendarDate {

    public final Calendar calendar;

    public CalendarDate(Calendar calendar) {
        Calendar day = Calendar.getInstance();
        // clear zeroes the time fields, so 09:30 and 18:00 on the same day give the same Calendar.
        day.clear();
        day.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        this.calendar = day;
    }

    public static CalendarDate from(Calendar calendar) {
        return calendar == null ? null : new CalendarDate(calendar);
    }

    public Calendar getCalendar() {
        // Returns a clone, so changes to the returned Calendar leave this date as it was.
        return (Calendar) calendar.clone();
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        // The month is zero-based, as in Calendar.MONTH, so January is 0.
        return calendar.get(Calendar.MONTH);
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDate && ((CalendarDate) o).calendar.equals(calendar);
    }

    @Override
    public int hashCode() {
        return calendar.hashCode();
    }
}
