/*
 * A singleton whose requestRefresh returns whatever JetSelf's helix returns.
 */
package upper;

/** 切换页面时行情连接未建立则重连（{@link JetSelf#helix}），在行情分类页所用的名字下 */
public class RefreshCoordinator {

    public static final RefreshCoordinator instance = new RefreshCoordinator();

    public static RefreshCoordinator getInstance() {
        return instance;
    }

    public boolean requestRefresh() {
        return JetSelf.getInstance().helix();
    }
}
