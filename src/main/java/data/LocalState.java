/*
 * Reads and writes start-up check values in ChairHand. mode is refreshed on each getInstance call,
 * the content hash is kept under KEY_CONTENT_HASH, and source indexes are written by key.
 */
package data;

/**
 * 启动配置检查的本地状态（存于 {@link ChairHand}）：各镜像组第一个可用地址的序号、已取得配置的摘要，
 * 请求时带上的本机信息与当前的登录模式。
 */
public class LocalState {

    public static final LocalState instance = new LocalState();

    public static final String KEY_CONTENT_HASH = "startup_config_hash";

    /** 登录模式 */
    public int mode;

    public static LocalState getInstance() {
        // Refreshed on every call, so mode holds the value read by the latest getInstance.
        instance.mode = ChairHand.laparotome().inebriate();
        return instance;
    }

    public void setSourceIndex(String key, int index) {
        ChairHand.laparotome().hematoma(key, index);
    }

    public String getContentHash() {
        String hash = ChairHand.laparotome().superego(KEY_CONTENT_HASH);
        // A missing hash comes back as an empty string, never null.
        return hash != null ? hash : "";
    }

    public void setContentHash(String hash) {
        ChairHand.laparotome().inauthentic(KEY_CONTENT_HASH, hash);
    }

    /** 本机信息：机型与系统版本 */
    public String getRequestInfo() {
        // Model and release are joined by one space; for example, model X with release 13 gives "X
        // 13".
        return android.os.Build.MODEL + " " + android.os.Build.VERSION.RELEASE;
    }
}
