/*
 * Static date helpers. One gives the whole-day difference between two calendars. The others format
 * an epoch-millisecond string, the current time or a given date with SimpleDateFormat, falling
 * back to a decoded default pattern when none is given.
 */
package dramatically;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import patient.TextCodec;

public class DateUtils {
    /**
     * Truncates both calendars to midnight in place, so the caller's objects are changed, then
     * rounds the millisecond gap divided by 86,400,000; e.g. 10:00 on day 1 to 09:00 on day 3
     * gives 2, and a bdate before smdate gives a negative count.
     */
    public static int daysBetween(Calendar smdate, Calendar bdate) {
        smdate.set(Calendar.HOUR_OF_DAY, 0);
        smdate.set(Calendar.MINUTE, 0);
        smdate.set(Calendar.SECOND, 0);
        smdate.set(Calendar.MILLISECOND, 0);
        bdate.set(Calendar.HOUR_OF_DAY, 0);
        bdate.set(Calendar.MINUTE, 0);
        bdate.set(Calendar.SECOND, 0);
        bdate.set(Calendar.MILLISECOND, 0);

        long smdateTimeInMillis = smdate.getTime().getTime();
        long bdateTimeInMillis = bdate.getTime().getTime();

        // Rounding rather than truncating keeps a 23- or 25-hour day counted as one day, since
        // 0.958 or 1.04 rounds to 1.
        long betweenDays = Math.round((bdateTimeInMillis - smdateTimeInMillis) / (86400d * 1000));//计算相差多少天

        return (int) betweenDays;
    }
    /**
     * 时间戳转时间
     */
    public static String formatMillis(String timeMillis, String pattern) {
        // Null, empty or decoded-marker input yields an empty string before any parsing is tried.
        if (timeMillis == null || timeMillis.isEmpty() || timeMillis.equals(TextCodec.decode("",""))) {
            return "";
        }

        if (pattern == null || pattern.isEmpty()) {
            pattern = TextCodec.decode("","");
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // Long.valueOf throws NumberFormatException for non-numeric text, and nothing here catches
        // it.
        String dateString = sdf.format(new Date(Long.valueOf("" + timeMillis)));
        return dateString;
    }

    /**
     * 当前时间
     */
    public static String formatNow() {
        // Any failure, such as an invalid pattern, is swallowed and leaves the empty string as the
        // result.
        String format = "";
        try {

            String pattern = TextCodec.decode("","");
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);

            format = sdf.format(new Date());
        } catch (Exception e) {

        }
        return format;
    }


    public static String format(String dayTimeFormat, Date date) {
        if (dayTimeFormat == null) {
            dayTimeFormat = TextCodec.decode("","");
        }
        if (date == null) {
            date = new Date();
        }
        // Stays null if SimpleDateFormat rejects the pattern, so callers can receive null rather
        // than an exception.
        String dateString = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dayTimeFormat);
            dateString = sdf.format(date);
        } catch (NullPointerException npe) {
        } catch (IllegalArgumentException iae) { // Handle wrong format string
        }

        return dateString;
    }
}
