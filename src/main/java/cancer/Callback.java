/*
 * Callback that delivers a result together with an int error code.
 */
package cancer;

public interface Callback<T> {
    void onResult(T result, int errorCode);
}
