/*
 * Holds a fixed buy and sell color pair; each subclass decides how apply puts them onto a
 * StylePanel.
 */
package theory;

import worker.StylePanel;

public abstract class TradeColorStyle {
    public final int buyColor;
    public final int sellColor;

    public TradeColorStyle(int buyColor, int sellColor) {
        this.buyColor = buyColor;
        this.sellColor = sellColor;
    }

    public abstract void apply(StylePanel pan);

}
