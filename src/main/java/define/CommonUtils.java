/*
 * Adds a start-date helper and a fast-click check to DateUtils; both work through define.JetSelf.
 */
package define;

import java.util.Calendar;

/**
 * 日期与点击工具在调用方所用的名字下（同 {@link DateUtils}、{@link JetSelf}）
 */
public class CommonUtils extends DateUtils {

    /**
     * 查询区间的起始日期：1 今天，2 近一周，3 近一月
     */
    public static String getStartDate(int range) {
        Calendar calendar = Calendar.getInstance();
        // Range 1 or any other value leaves today's date. Range 2 goes back seven days, and range
        // 3 goes back one calendar month, clamped to the last day of a shorter month.
        if (range == 2) {
            calendar.add(Calendar.DAY_OF_MONTH, -7);
        } else if (range == 3) {
            calendar.add(Calendar.MONTH, -1);
        }
        return JetSelf.munich(calendar.getTime());
    }

    // 两次点击间隔太短时返回 true
    public static boolean isFastClick() {
        return JetSelf.hulda();
    }
}
