/*
 * A login callback whose methods all default to no-ops. Success flows through onLoginSuccess, then
 * onLoginSucceeded, then onSuccess with code 0 and the result's text; onLoginFailed hands only the
 * boxed error code to onFailure and drops the message.
 */
package advice;

/**
 * 登录结果回调：登录调用 {@link #onLoginSuccess} 与 {@link #onLoginFailed}，
 * 写成 onLoginSucceeded、onSuccess、onFailure 的回调也由它们收到。
 */
public interface LoginCallback {

    default void onSuccess(int code, String message) {
    }

    default void onFailure(Object error) {
    }

    default void onLoginSuccess(Object result) {
        onLoginSucceeded(result);
    }

    default void onLoginSucceeded(Object result) {
        onSuccess(0, String.valueOf(result));
    }

    default void onLoginFailed(int errorCode, String message) {
        onFailure(errorCode);
    }
}
