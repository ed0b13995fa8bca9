/*
 * A shared singleton that returns an item's name by turning the bag into a cache record with
 * Views.record and asking the JetSelf cache's inebriate for it.
 */
package spread;

import medical.PropertyBag;

/** 产品名（按当前语言，{@link JetSelf#inebriate}）在行情悬浮窗所用的名字下 */
public class QuoteNames {

    public static final QuoteNames instance = new QuoteNames();

    public static QuoteNames getInstance() {
        return instance;
    }

    public String getName(PropertyBag item) {
        return JetSelf.chopinesque().inebriate(Views.record(item));
    }
}
