/*
 * Two static checks with no state: text with at least one character, and a fast-click test left
 * wholly to UiHelper.
 */
package util;

/** 常用判断：非空文本、快速点击（{@link campus.UiHelper#isFastClick}） */
public class CommonUtils {
    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }

    public static boolean isFastClick() {
        return campus.UiHelper.isFastClick();
    }
}
