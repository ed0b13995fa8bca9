package data;

/**
 * Told how a request ended. Its callers implement it under either pair of names; the request calls
 * {@link #onResponse} and {@link #onFailure}, which reach a callback written as onSuccess / onError too.
 */
public interface ResponseCallback {
    default void onResponse(Object response) {
        onSuccess(response);
    }

    default void onFailure(String code, String message) {
        onError(code, message);
    }

    default void onSuccess(Object response) {
    }

    default void onError(String code, String message) {
        onComplete(code, message);
    }

    // onError under the name some callers write
    default void onComplete(String code, String message) {
    }
}
