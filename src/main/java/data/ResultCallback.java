package data;

/**
 * Told how a request ended. Its callers implement it under either pair of names; the request calls
 * {@link #onSuccess} and {@link #onFailure}, which reach a callback written as onResult / onError too.
 */
public interface ResultCallback<T> {
    default void onSuccess(T result) {
        onResult(result);
    }

    default void onFailure(String code, String message) {
        onError(code, message);
    }

    default void onResult(T result) {
    }

    default void onError(String code, String message) {
    }
}
