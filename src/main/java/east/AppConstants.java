/*
 * A public, non-final static starting at 3 that callers may reassign.
 */
package east;

/** 活动中心的活动所在的广告位。 */
public class AppConstants {
    public static int eventType = 3;
}
