package campus;

/** The click guard under the name some callers use: true for a click that comes too soon after the last one ({@link UiHelper#isFastClick}). */
public class Throttle {
    public static boolean isBlocked() {
        return UiHelper.isFastClick();
    }

    public static boolean isFastClick() {
        return UiHelper.isFastClick();
    }
}
