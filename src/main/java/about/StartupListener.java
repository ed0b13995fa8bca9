package about;

/**
 * 启动配置检查的结果回调：配置已更新 {@link #onUpdated(int)}，未更新或失败而结束 {@link #onFinish(int, String)}
 */
public interface StartupListener {

    void onFinish(int code, String msg);

    void onUpdated(int code);
}
