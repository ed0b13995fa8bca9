package infection;

/** The K-line and time-share caches ({@link JetSelf}) as logging out clears them. */
public class CacheHelper {

    public static CacheHelper instance;

    public static CacheHelper getInstance() {
        if (instance == null) {
            instance = new CacheHelper();
        }
        return instance;
    }

    // 清空 K 线
    public void clearUserCache() {
        JetSelf.shamoy().lanital();
    }

    // 清空分时
    public void clearOrderCache() {
        JetSelf.shamoy().helix();
    }

    // 重建指标
    public void clearDefaultData() {
        JetSelf.shamoy().imprudent();
    }
}
