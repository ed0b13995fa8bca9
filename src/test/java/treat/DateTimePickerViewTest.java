/*
 * Builds the date picker the way the history filter does, limited to 10 March through 5 April 2024
 * with only the year, month and day wheels on. It checks that the wheels keep the chosen day
 * inside that range and report each clamped change to the listener.
 */
package treat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateTimePickerViewTest {

    /**
     * clear() zeroes every field first, so each date is midnight, matching the 00:00:00 in the
     * expected strings. Calendar months count from 0, hence month - 1.
     */
    static Calendar day(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    static TimeDialog picker(Activity activity, Calendar date, List<Date> changes) {
        // as the history page builds its date filter
        return new point.BaseBuilder(activity, null)
                .setDate(date)
                .setLayout(hyh.ph.bn.R.layout.dialog_time_select, (breathe.LayoutBinder) v -> { })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangeDate(day(2024, 3, 10), day(2024, 4, 5))
                .setTimeChangeListener(changes::add)
                .build();
    }

    @Test
    public void theWheelsKeepTheChosenDayInsideTheRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Date> changes = new ArrayList<>();

        // 20 March lies inside the range, so it is kept as given. The day wheel starts at 10
        // because March is the range's first month.
        DateTimeWheels wheels = picker(activity, day(2024, 3, 20), changes).picker;
        assertEquals("2024-03-20 00:00:00", wheels.getTime());
        assertEquals(10, ((DateTimeWheels.NumberAdapter) wheels.dayWheel.getAdapter()).min);

        // April ends on the range's last day: the 20th becomes the 5th, and the page is told
        wheels.monthWheel.setCurrentItem(1);
        // Month index 1 is April, the second month in the range. After biedermeier runs, the day
        // 20 no longer fits under April's last allowed day of 5, and the time reads the 5th.
        wheels.monthWheel.biedermeier();
        assertEquals("2024-04-05 00:00:00", wheels.getTime());
        assertEquals(day(2024, 4, 5).getTime(), changes.get(changes.size() - 1));

        // a date outside the range opens on the range's first day
        assertEquals("2024-03-10 00:00:00", picker(activity, day(2024, 1, 2), changes).picker.getTime());
    }
}
