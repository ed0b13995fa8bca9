/*
 * Holds two non-final static icon file names, reassignable at runtime.
 */
package anything;

/**
 * 交易菜单图标文件名
 */
public class TradeIcons {

    public static String TRADE_ICON = "trade_icon.webp";

    public static String TUTORIAL_ICON = "tutorial_icon.webp";

}
