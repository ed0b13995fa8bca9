/*
 * Reports how one step ended: success with a code, or failure with a code and a message.
 */
package listener;

/** 一步操作的结果：成功（结果码）或出错（结果码与信息）。 */
public interface ResultListener {
    void onComplete(int code);

    void onError(int code, String message);
}
