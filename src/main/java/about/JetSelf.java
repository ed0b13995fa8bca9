package about;

/**
 * 请求结果回调：成功时回调 {@link #hula(int)}，失败时回调 {@link #ventrodorsal(int, String)}
 */
public interface JetSelf {

    void hula(int code);

    void ventrodorsal(int code, String msg);
}
