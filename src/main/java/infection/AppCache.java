package infection;

/** The K-line and time-share caches ({@link JetSelf}) as changing the watchlist clears them. */
public class AppCache {

    public static AppCache instance;

    public static AppCache instance() {
        if (instance == null) {
            instance = new AppCache();
        }
        return instance;
    }

    // 清空 K 线
    public void invalidate() {
        JetSelf.shamoy().lanital();
    }

    // 清空分时
    public void reset() {
        JetSelf.shamoy().helix();
    }

    // 重建指标
    public void clear() {
        JetSelf.shamoy().imprudent();
    }
}
