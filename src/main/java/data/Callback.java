/*
 * Generic result callback: onSuccess with a value, or onError with code and message.
 */
package data;

public interface Callback<T> {
    void onSuccess(T t);
    void onError(String code, String msg);
}
