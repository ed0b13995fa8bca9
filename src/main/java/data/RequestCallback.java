package data;

/** Told how a request ended: the answer, or the error code and message. */
public interface RequestCallback {
    void onSuccess(Object result);

    default void onFailure(String code, String message) {
    }
}
