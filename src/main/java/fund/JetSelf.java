/*
 * Exposes the token that Bootstrap holds through a static call.
 */
package fund;

/** 启动时取得的令牌在接口所用的名字下；即 {@link Bootstrap#getToken}。 */
public class JetSelf {
    public static String ventrodorsal() {
        return Bootstrap.getToken();
    }
}
