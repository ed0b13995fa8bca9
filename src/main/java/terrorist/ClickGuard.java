package terrorist;

/** Lets a click through unless it follows the last one too closely ({@link campus.UiHelper#isFastClick}). */
public final class ClickGuard {

    public static boolean canClick() {
        return !campus.UiHelper.isFastClick();
    }
}
