package constitutional;

/**
 * 接收元素的队列：{@link #offer(Object)} 放入一个元素，放入成功时返回 true
 */
public interface Sink<T> {

    boolean offer(T value);
}
