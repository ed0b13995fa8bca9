package captain;

/**
 * 后台线程池（即 {@link ThreadPool}）
 */
public class BackgroundExecutor extends ThreadPool {
}
