/*
 * Singleton subclass of the ad entry whose clear forwards to the inherited clear call.
 */
package anger;

/** 广告入口（即 {@link JetSelf}）在实名资料页所用的名字：注册完成后清除广告 */
public class Cache extends JetSelf {

    public static final Cache cache = new Cache();

    public static Cache get() {
        return cache;
    }

    public void clear() {
        hula();
    }
}
