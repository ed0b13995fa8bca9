package data;

/** Told how a request ended: the answer, or the error code and message. */
public interface LoginCallback {
    void onFail(String code, String message);

    void onSuccess(Object data);
}
