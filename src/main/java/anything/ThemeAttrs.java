/*
 * Holds one non-final static name that, unlike its sibling classes, carries no file extension.
 */
package anything;

/**
 * 按主题取的图标名
 */
public class ThemeAttrs {

    public static String chartIcon = "calculator_chart";

}
