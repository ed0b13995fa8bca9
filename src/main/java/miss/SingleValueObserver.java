package miss;

/**
 * {@link SingleValueSource} 的订阅者
 *
 * @param <T> 数据类型
 */
public interface SingleValueObserver<T> {
}
