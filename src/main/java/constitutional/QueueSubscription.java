/*
 * A subscription that also acts as a queue: poll, clear and isEmpty read it, and requestFusion
 * negotiates the mode.
 */
package constitutional;

import shine.Subscription;

/**
 * 可融合的订阅：订阅本身也是一个可取值的队列
 */
public interface QueueSubscription<T> extends Subscription, Sink<T> {

    T poll();

    void clear();

    boolean isEmpty();

    /**
     * @return 实际采用的融合模式
     */
    int requestFusion(int requestedMode);
}
