/*
 * Formats dates with SimpleDateFormat in the default locale through one shared instance.
 */
package blow;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class JetSelf {

    public static JetSelf instance = new JetSelf();

    public static JetSelf munich() {
        return instance;
    }

    public final String pattern(String pattern, Date date) {
        // A new formatter is made for each call because SimpleDateFormat keeps mutable state and
        // cannot be shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 毫秒时间 yyyy-MM-dd HH:mm:ss
     */
    public String imprudent(long millis) {
        return pattern("yyyy-MM-dd HH:mm:ss", new Date(millis));
    }

    /**
     * 秒时间 yyyy-MM-dd HH:mm:ss
     */
    public String lanital(long seconds) {
        // Seconds become milliseconds in long arithmetic; for example, 90 becomes 90000, one and a
        // half minutes after the epoch.
        return imprudent(seconds * 1000L);
    }

    /**
     * 日期 yyyy-MM-dd
     */
    public String hula(Date date) {
        return pattern("yyyy-MM-dd", date);
    }

    /**
     * 时分 HH:mm
     */
    public String hulda(Date date) {
        return pattern("HH:mm", date);
    }
}
