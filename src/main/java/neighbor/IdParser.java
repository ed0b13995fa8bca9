/*
 * Parses a trimmed id into an int; null, non-numeric or overflowing text gives 0.
 */
package neighbor;

/** 文本里的编号（产品、通知的 id）转为整数，不是数字时为 0。 */
public class IdParser {

    public static int parse(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
