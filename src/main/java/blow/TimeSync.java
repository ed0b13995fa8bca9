/*
 * Sets the process-wide default time zone from a whole-hour offset, through one shared instance.
 */
package blow;

import java.util.TimeZone;

/** 显示时间所用的时区：设置页选定时区（相对格林尼治的小时数）后，各处格式化（{@link JetSelf}）按它显示 */
public class TimeSync {

    public static final TimeSync instance = new TimeSync();

    public static TimeSync getInstance() {
        return instance;
    }

    public void applyOffset(int hours) {
        // %+03d writes the sign and two digits, so 8 gives GMT+08:00 and -5 gives GMT-05:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(java.util.Locale.ROOT, "GMT%+03d:00", hours)));
    }
}
