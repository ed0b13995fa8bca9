/*
 * Adds isDoubleClick as another name for the inherited isFastClick, with the same result.
 */
package define;

/**
 * 防重复点击（即 {@link campus.ClickGuard}）
 */
public class ClickGuard extends campus.ClickGuard {

    public static boolean isDoubleClick() {
        return isFastClick();
    }
}
