package about;

/**
 * 状态推送的回调：收到一条命令及其内容时回调 {@link #onResult}，连接失败时回调 {@link #onFailure}
 */
public interface Callback {
    void onResult(int cmd, String json);

    void onFailure(int reason);
}
