/*
 * Formats dates through JetSelf.munich and computes dates relative to now; format and formatDate
 * make the same call.
 */
package define;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具：格式 yyyy-MM-dd，最早可查询 90 天前
 */
public class DateUtils {

    public static String format(Date date) {
        return JetSelf.munich(date);
    }

    public static String formatDate(Date date) {
        return JetSelf.munich(date);
    }

    // days 天前的日期
    public static String getDateBefore(int days) {
        Calendar calendar = Calendar.getInstance();
        // A negative days value moves forward, so -3 gives three days after today, and 0 gives
        // today.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return JetSelf.munich(calendar.getTime());
    }

    // 可查询的最早日期：90 天前
    public static Date getEarliestDate() {
        // Returns a Date rather than a string, and it keeps the current time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -90);
        return calendar.getTime();
    }
}
