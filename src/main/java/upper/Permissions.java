/*
 * instance() builds a new snapshot of flagA into tradeEnabled and flagB into chartEnabled on each
 * call, so later changes are not seen. requestAccess shows JetSelf's dialog.
 */
package upper;

import android.app.Activity;

/**
 * 交易与行情连接是否已建立（{@link JetSelf} 的 flagA、flagB），在持仓列表所用的名字下；未建立时提示重连
 */
public class Permissions {

    public boolean tradeEnabled;
    public boolean chartEnabled;

    public static Permissions instance() {
        Permissions state = new Permissions();
        state.tradeEnabled = JetSelf.getInstance().flagA;
        state.chartEnabled = JetSelf.getInstance().flagB;
        return state;
    }

    public void requestAccess(Activity activity) {
        JetSelf.getInstance().showDialog(activity);
    }
}
