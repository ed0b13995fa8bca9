package data;

/** Told how a request ended: the answer, or the error code and message. */
public interface ValueCallback {
    void onResult(Object result);

    default void onFailure(String code, String message) {
    }
}
