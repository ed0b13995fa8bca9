/*
 * A lazily created shared instance holds two fixed-pattern formatters in the US locale. Callers
 * pass Unix seconds, which are turned into milliseconds before formatting, so one value can be
 * shown either with its minute-level time or as a date alone.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * K 线横轴标签的时间格式：秒数写成日期与时间，或只写日期
 */
public class DateFormatUtil {

    public static DateFormatUtil instance;

    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public static DateFormatUtil getInstance() {
        if (instance == null) {
            instance = new DateFormatUtil();
        }
        return instance;
    }

    /**
     * Example: 86400 becomes 86400000 ms, one day after the epoch, printed in the device's default
     * time zone.
     */
    public String formatDateTime(long seconds) {
        return dateTimeFormat.format(new Date(seconds * 1000));
    }

    public String formatDate(long seconds) {
        return dateFormat.format(new Date(seconds * 1000));
    }
}
