/*
 * Formats a millisecond timestamp string with a date pattern by passing both to DateUtils.
 */
package dramatically;

/**
 * 时间戳转时间（即 {@link DateUtils#formatMillis(String, String)}）
 */
public class TimeUtils {

    public static String formatTime(String timeMillis, String pattern) {
        return DateUtils.formatMillis(timeMillis, pattern);
    }
}
