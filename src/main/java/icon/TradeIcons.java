/*
 * Static, non-final copies of two anything.TradeIcons names, taken when the class loads.
 */
package icon;

/**
 * 交易菜单图标文件名（{@link anything.TradeIcons}）：可交易时与未开通时
 */
public class TradeIcons {

    public static String NORMAL = anything.TradeIcons.TRADE_ICON;

    public static String LOCKED = anything.TradeIcons.TUTORIAL_ICON;
}
