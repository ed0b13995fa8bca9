package data;

/** Told how an API request ended: the answer, or the error code and message. */
public interface ApiCallback {
    void onSuccess(Object result);

    default void onError(String code, String message) {
    }
}
