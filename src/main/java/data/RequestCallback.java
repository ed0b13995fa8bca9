package data;

/** Told how a request ended: the answer, or the error code and message (onFailure, or onError where callers name it so). */
public interface RequestCallback {
    void onSuccess(Object result);

    default void onFailure(String code, String message) {
        onError(code, message);
    }

    /** The failure under the name some callers override. */
    default void onError(String code, String message) {
    }
}
