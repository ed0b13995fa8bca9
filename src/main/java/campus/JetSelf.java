package campus;

/** The click guard under its renamed member: true for a click that comes too soon after the last one ({@link UiHelper#isFastClick}). */
public class JetSelf {
    public static boolean munich() {
        return UiHelper.isFastClick();
    }
}
