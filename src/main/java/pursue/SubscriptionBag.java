/*
 * Collects disposables so they can be cancelled in one call. add drops null; clear disposes each
 * item not yet disposed and then empties the list. Both methods hold the bag's lock.
 */
package pursue;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面持有的事件订阅,页面销毁时一起取消
 */
public class SubscriptionBag {
    public final List<Disposable> items = new ArrayList<>();

    public synchronized void add(Disposable item) {
        if (item != null) {
            items.add(item);
        }
    }

    public synchronized void clear() {
        for (Disposable item : items) {
            if (!item.isDisposed()) {
                item.dispose();
            }
        }
        items.clear();
    }
}
