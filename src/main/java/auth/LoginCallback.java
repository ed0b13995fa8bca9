/*
 * Login result callback: onSuccess takes a message, onFailure a code and a message.
 */
package auth;

/** 登录的结果回调。 */
public interface LoginCallback {
    void onSuccess(String message);

    void onFailure(int code, String message);
}
