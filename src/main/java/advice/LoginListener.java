/*
 * Both methods are abstract, so each implementation must handle success and failure.
 */
package advice;

/**
 * 登录结果监听：成功时交出结果，失败时交出错误码和信息
 */
public interface LoginListener {

    void onSuccess(Object data);

    void onFailure(int code, String error);
}
