/*
 * Each getInstance call builds a fresh snapshot of JetSelf's flagA and flagB, so later flag
 * changes do not reach an earlier snapshot. prompt shows JetSelf's dialog.
 */
package upper;

import android.app.Activity;

/**
 * 交易与行情连接是否已建立（{@link JetSelf} 的 flagA、flagB），在持仓列表所用的名字下；未建立时提示重连
 */
public class FeatureGate {

    public boolean unlocked;
    public boolean loaded;

    public static FeatureGate getInstance() {
        FeatureGate state = new FeatureGate();
        state.unlocked = JetSelf.getInstance().flagA;
        state.loaded = JetSelf.getInstance().flagB;
        return state;
    }

    public void prompt(Activity activity) {
        JetSelf.getInstance().showDialog(activity);
    }
}
