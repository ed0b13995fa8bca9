/*
 * Singleton whose calls forward banner loading, showing and clearing to the AdController
 * singleton, passing the activity through for load and show.
 */
package anger;

import android.app.Activity;

/**
 * 广告入口，交给 {@link AdController}
 */
public class JetSelf {

    public static JetSelf instance = new JetSelf();

    public static JetSelf hulda() {
        return instance;
    }

    // 页面创建时加载广告
    public void helix(Activity context) {
        AdController.getInstance().loadBanner(context);
    }

    // 页面显示时展示广告
    public void lanital(Activity context) {
        AdController.getInstance().showBanner(context);
    }

    // 清除广告
    public void hula() {
        AdController.getInstance().clear();
    }
}
