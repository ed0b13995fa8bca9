package advice;

/**
 * 登录结果回调
 */
public interface LoginCallback {

    default void onSuccess(int code, String message) {
        onLoginSuccess(message);
    }

    default void onFailure(Object error) {
        onLoginFailed(-1, String.valueOf(error));
    }

    default void onLoginSuccess(Object result) {
    }

    default void onLoginFailed(int errorCode, String message) {
    }
}
