package miss;

/**
 * 按订阅者的请求发出数据的数据流，交给 {@link shine.Subscriber}
 *
 * @param <T> 数据类型
 */
public interface StreamSource<T> extends shine.Publisher<T> {
}
