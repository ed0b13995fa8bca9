/*
 * Receives the subscription handle, then items, then an error or completion.
 */
package shine;

public interface Subscriber<T> {
    void onSubscribe(Subscription s);

    void onNext(T t);

    void onError(Throwable t);

    void onComplete();
}
