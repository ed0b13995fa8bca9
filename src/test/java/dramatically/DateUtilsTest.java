/*
 * Checks that DateUtils.daysBetween counts whole calendar days across a daylight-saving change in
 * Berlin's time zone.
 */
package dramatically;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

public class DateUtilsTest {

    /** 跨夏令时切换的两天之间仍按整天计数（柏林 2024-03-31 拨快一小时） */
    @Test
    public void daysAcrossADaylightSavingChangeAreWholeDays() {
        TimeZone berlin = TimeZone.getTimeZone("Europe/Berlin");
        Calendar from = Calendar.getInstance(berlin);
        from.set(2024, Calendar.MARCH, 30, 15, 0);
        Calendar to = Calendar.getInstance(berlin);
        to.set(2024, Calendar.APRIL, 2, 9, 0);
        // Three midnights lie between 15:00 on the first day and 09:00 on the fourth, though only
        // 65 hours pass once the skipped clock hour is taken out.
        assertEquals(3, DateUtils.daysBetween(from, to));
    }
}
