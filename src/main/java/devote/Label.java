/*
 * Holds a public text string that getText returns unchanged.
 */
package devote;

public class Label {

    public String text;

    /**
     * 获取标识文字
     */
    public String getText() {
        return text;
    }
}
