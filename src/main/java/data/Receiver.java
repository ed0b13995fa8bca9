/*
 * Single-method callback that hands one object of type T to a receiver.
 */
package data;

public interface Receiver<T> {
    void receive(T object);
}
