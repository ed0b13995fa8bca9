/*
 * Both methods are abstract; a failure carries an int error code and a message.
 */
package advice;

/**
 * 请求结果回调：成功时交出结果，失败时交出错误码和信息
 */
public interface RequestCallback {

    void onSuccess(Object payload);

    void onError(int error, String msg);
}
