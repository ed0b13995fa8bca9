/*
 * Holds one label string in a public field that callers may change after construction.
 */
package label;

/** 横轴上一个序号的标签文字 */
public class AxisLabel {

    public String text;

    public AxisLabel(String text) {
        this.text = text;
    }
}
