package data;

/**
 * Told how a request ended: the answer, or the error code and message (onFailure, or onError where callers name it so).
 * An ad request's caller is told instead when the request goes out (onRequest) and its answer as text (onResult).
 */
public interface RequestCallback {
    default void onSuccess(Object result) {
    }

    default void onFailure(String code, String message) {
        onError(code, message);
    }

    /** The failure under the name some callers override. */
    default void onError(String code, String message) {
    }

    default void onRequest(Object params) {
    }

    default void onResult(String uuid, String json) {
    }
}
