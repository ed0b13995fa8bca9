/*
 * A public, non-final static, so any caller can change the slot at run time.
 */
package east;

/** 快讯通知所在的广告位（行情页、社区页的滚动通知按它取）。 */
public class AppConfig {
    public static int noticeType = 2;
}
