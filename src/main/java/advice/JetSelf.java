package advice;

/**
 * 请求结果回调：失败时回调 {@link #hula(int, String)}，成功时回调 {@link #hulda(Object)}
 */
public interface JetSelf {

    void hula(int code, String msg);

    void hulda(Object data);
}
