/*
 * Formats Date values as text through a shared instance that owns a set of SimpleDateFormat
 * patterns; formatDateTime and formatTime hand off to two of them.
 */
package pale;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化
 */

public class InterestingDuty {

    public static InterestingDuty instance = null;
    public InterestingDuty() {

    }

    /**
     * Creates the instance on the first call; later calls return the same one.
     */
    public static InterestingDuty getInstance() {
        if (instance == null) {
            instance = new InterestingDuty();
        }
        return instance;
    }

    public PrimaryPan primaryPan = null;
    public String text = "";
    {
        primaryPan = new PrimaryPan();
    }

    public class PrimaryPan {

        /**
         * Each format uses the default locale and time zone. HH is the 24-hour clock, so 9:05:07
         * in the evening prints as 21:05:07.
         */
        public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        public SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
        public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        public SimpleDateFormat dateTimeMinuteFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        public SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("MM/dd HH:mm");
        public SimpleDateFormat monthDayTimeDashFormat = new SimpleDateFormat("MM-dd HH:mm");
        public SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        public SimpleDateFormat shortDateTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    }

    public String formatDateTime(Date date) {
        // Uses the pattern yyyy/MM/dd HH:mm:ss: slashes in the date, then 24-hour time with
        // seconds.
        return primaryPan.dateTimeFormat.format(date);
    }

    public String formatTime(Date date) {
        return primaryPan.timeFormat.format(date);
    }

}
