/*
 * Receives the outcome of an OAID fetch: either a token or an error.
 */
package german;

/** 取得设备标识（OAID）的结果：标识或错误 */
public interface TokenCallback {
    void onToken(String token);

    void onError(Exception e);
}
