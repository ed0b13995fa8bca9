/*
 * A singleton whose reset calls tergiversate on the JetSelf cache and does nothing else.
 */
package spread;

/** 登录前丢掉上一个账户的账户与产品缓存（{@link JetSelf}），在注册后登录所用的名字下。 */
public class SessionManager {

    public static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }

    public void reset() {
        JetSelf.chopinesque().tergiversate();
    }
}
