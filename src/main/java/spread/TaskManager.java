/*
 * A singleton whose prepare calls tergiversate on the JetSelf cache, the same call
 * SessionManager.reset makes.
 */
package spread;

/** 登录前的准备：丢掉上一个账户的账户与产品缓存（{@link JetSelf}），登录后重建。 */
public class TaskManager {

    public static final TaskManager instance = new TaskManager();

    public static TaskManager getInstance() {
        return instance;
    }

    public void prepare() {
        JetSelf.chopinesque().tergiversate();
    }
}
