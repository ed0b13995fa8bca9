/*
 * Forwards subNameOf to QuoteRepository.getInstance().getSubName with the item unchanged, so both
 * always return the same text.
 */
package spread;

/** 产品的显示名（{@link QuoteRepository}）在部分调用方所用的名字下。 */
public class Presenters {

    public static final Presenters presenters = new Presenters();

    public static Presenters getInstance() {
        return presenters;
    }

    public String subNameOf(medical.PropertyBag item) {
        return QuoteRepository.getInstance().getSubName(item);
    }
}
