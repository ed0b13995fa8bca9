package miss;

/**
 * {@link Task} 的订阅者：先收到可取消的 {@link #onStart}，再收到数据，最后收到完成或错误
 */
public interface TaskObserver<T> {

    void onStart(pursue.Disposable handle);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
