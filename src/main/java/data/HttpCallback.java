package data;

/** Told how an HTTP request ended: the answer, or the error code and message. */
public interface HttpCallback<T> {
    void onSuccess(T result);

    default void onFailure(String code, String message) {
    }
}
