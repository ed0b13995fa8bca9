/*
 * Forwards each format call to the shared blow.JetSelf instance.
 */
package blow;

import java.util.Date;

/**
 * 日期与时间格式化（交给 {@link JetSelf}）
 */
public class DateFormatter {

    public static DateFormatter instance = new DateFormatter();

    public static DateFormatter getInstance() {
        return instance;
    }

    /**
     * Same output as formatDate: the date alone, as yyyy-MM-dd.
     */
    public String format(Date date) {
        return JetSelf.munich().hula(date);
    }

    // 毫秒时间戳的日期
    public String format(long millis) {
        return JetSelf.munich().hula(new Date(millis));
    }

    public String formatDate(Date date) {
        return JetSelf.munich().hula(date);
    }

    public String formatTime(Date date) {
        return JetSelf.munich().hulda(date);
    }

    // 秒时间
    public String formatTime(long seconds) {
        // Unlike formatTime(Date), this gives the full yyyy-MM-dd HH:mm:ss, after the seconds are
        // multiplied by 1000.
        return JetSelf.munich().lanital(seconds);
    }
}
