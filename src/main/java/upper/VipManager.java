/*
 * get snapshots AppConfig's VIP and binding state. showVipDialog shows an alert whose message is
 * read from the config.
 */
package upper;

import android.app.Activity;

import data.AppConfig;

/**
 * 下单前的会员与绑定状态（出自 {@link AppConfig}），不满足时弹出配置的提示
 */
public class VipManager {

    public boolean isVip;
    public boolean isBound;

    public static VipManager get() {
        VipManager state = new VipManager();
        state.isVip = AppConfig.instance().isVip();
        state.isBound = AppConfig.instance().isBound;
        return state;
    }

    public void showVipDialog(Activity activity) {
        // Skips a null or finishing activity, since a dialog shown on a finishing activity can
        // fail to attach.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // optString yields an empty string when the key is absent, so the alert still shows, just
        // with an empty message.
        mine.Dialogs.alert(activity, "", AppConfig.instance().config().optString(patient.Cipher.decode("", ""))).show();
    }
}
