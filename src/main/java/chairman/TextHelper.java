/*
 * Passes the text unchanged to TextConverter.convert and returns whatever that gives.
 */
package chairman;

/**
 * 界面文字按当前语言转换（即 {@link TextConverter}）
 */
public class TextHelper {

    public static String clean(String text) {
        return TextConverter.convert(text);
    }
}
