/*
 * formatTime passes the string to DateConverter.convert and returns the result.
 */
package different;

/**
 * 服务器时间转本地时间（即 {@link DateConverter#convert(String)}）
 */
public class TimeUtils {

    public static String formatTime(String datetime) {
        return DateConverter.convert(datetime);
    }
}
