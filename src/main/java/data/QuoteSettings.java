/*
 * A stateless singleton whose nameStyle re-reads the value from ChairHand on each call instead of
 * caching it.
 */
package data;

/** 行情列表的显示设置：产品名的显示方式（{@link ChairHand#hulda}，0 只显示产品名）。 */
public class QuoteSettings {

    public static final QuoteSettings settings = new QuoteSettings();

    public static QuoteSettings getInstance() {
        return settings;
    }

    public int nameStyle() {
        return ChairHand.laparotome().hulda();
    }
}
