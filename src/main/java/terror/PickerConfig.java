/*
 * Holds the region picker's display style, which defaults to STANDARD; Builder.build() returns a
 * config with that default.
 */
package terror;

/** 地区选择器的设置：显示样式 */
public class PickerConfig {

    public enum Style {
        STANDARD
    }

    public Style style = Style.STANDARD;

    public void setStyle(Style style) {
        this.style = style;
    }

    public static class Builder {
        public PickerConfig build() {
            return new PickerConfig();
        }
    }
}
