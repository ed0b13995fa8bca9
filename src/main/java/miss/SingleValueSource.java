package miss;

/**
 * 只发出一个数据（或一个错误）的数据源，交给 {@link SingleValueObserver}
 *
 * @param <T> 数据类型
 */
public interface SingleValueSource<T> {
}
