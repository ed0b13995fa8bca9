/*
 * Handle a subscriber uses to ask for more items or to cancel.
 */
package shine;

public interface Subscription {
    void cancel();

    void request(long n);
}
