/*
 * Declares a source that hands items of type T to a subscriber.
 */
package shine;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
