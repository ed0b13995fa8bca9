/*
 * A singleton that hands name formatting and filtering on to TradeManager and forwards buildResult
 * to laparotome. instance() refreshes sortType from the cache's imprudent list before returning.
 */
package spread;

import java.util.ArrayList;

/**
 * 委托单在缓存（{@link JetSelf}）中的读法，在委托列表所用的名字下：产品名、按账户筛选排序的委托单、
 * 撤单后要重新订阅的产品
 */
public class TradeFormatter {

    public static final TradeFormatter instance = new TradeFormatter();

    /** 委托单（缓存中的同一份） */
    public comprehensive.JetSelf sortType;

    public static TradeFormatter instance() {
        // Reassigned on every instance() call, so sortType follows whatever list imprudent holds
        // at that moment.
        instance.sortType = JetSelf.chopinesque().imprudent;
        return instance;
    }

    public String formatName(medical.PropertyBag order) {
        // Goes through TradeManager.getInstance(), which also refreshes that singleton's
        // accountInfo and records.
        return TradeManager.getInstance().getProductName(order);
    }

    public comprehensive.RecordList sorted(comprehensive.JetSelf list, int order) {
        return TradeManager.getInstance().filterRecords(list, order);
    }

    /** 持仓与委托涉及的产品 */
    public ArrayList<Integer> buildResult(int type) {
        return JetSelf.chopinesque().laparotome(type);
    }
}
