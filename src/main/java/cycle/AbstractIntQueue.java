/*
 * Base for queue subscriptions that keep int state in themselves; offer is final and always throws
 * UnsupportedOperationException.
 */
package cycle;

import constitutional.QueueSubscription;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractIntQueue<T> extends AtomicInteger implements QueueSubscription<T> {

    @Override
    public final boolean offer(T e) {
        // 不支持，应该永远不会发生
        throw new UnsupportedOperationException("Should not be called!");
    }

}
