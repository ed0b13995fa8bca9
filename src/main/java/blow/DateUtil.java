/*
 * Keeps one shared DateUtil, which get returns.
 */
package blow;

/** 秒时间格式化（{@link TimeFormatter}）在消息中心所用的名字下 */
public class DateUtil extends TimeFormatter {

    public static final DateUtil util = new DateUtil();

    public static DateUtil get() {
        return util;
    }
}
