/*
 * Singleton that keeps the price-alert product ids; setIds replaces them and subscribes to their
 * quotes.
 */
package recover;

import java.util.ArrayList;

/** 设了价格提醒的品种：记下它们，并订阅它们的行情，提醒列表据此更新现价。 */
public class WarningIdStore {

    public static final WarningIdStore instance = new WarningIdStore();

    public final ArrayList<Integer> ids = new ArrayList<>();

    public static WarningIdStore getInstance() {
        return instance;
    }

    public synchronized void setIds(ArrayList<Integer> commodityIds) {
        ids.clear();
        ids.addAll(commodityIds);
        // The subscriber gets a copy, so a later setIds that clears ids does not change what it
        // received.
        QuoteSubscriber.getInstance().subscribe(new ArrayList<>(ids));
    }
}
