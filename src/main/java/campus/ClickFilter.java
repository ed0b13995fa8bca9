package campus;

/** The click guard under the name some callers use: true for a click that comes too soon after the last one ({@link UiHelper#isFastClick}). */
public class ClickFilter {
    public static boolean isFastClick() {
        return UiHelper.isFastClick();
    }
}
