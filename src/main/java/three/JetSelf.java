/*
 * Fixes the parent's last constructor argument to false. helix() only calls the parent's reload().
 */
package three;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** 某品种的持仓单列表（{@link OneKeyCloseAdapter}，选单框所用之名）：helix() 重新读取列表。 */
public class JetSelf extends OneKeyCloseAdapter {

    public JetSelf(Context context, RecyclerView recyclerView, int queryType, int queryOrder) {
        super(context, recyclerView, queryType, queryOrder, false);
    }

    public void helix() {
        reload();
    }
}
