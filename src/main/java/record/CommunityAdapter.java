/*
 * Adds only names: resume calls refresh and pause calls cancelTask, and the constructor passes the
 * activity, list, empty view and add button straight to DepoNotPayAdapter.
 */
package record;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** 未支付的充值单列表（{@link DepoNotPayAdapter}，列表页所用之名）：页面可见时继续倒计时，不可见时暂停。 */
public class CommunityAdapter extends DepoNotPayAdapter {

    public CommunityAdapter(Activity activity, RecyclerView recyclerView, View emptyView, View btnAdd) {
        super(activity, recyclerView, emptyView, btnAdd);
    }

    public void resume() {
        refresh();
    }

    public void pause() {
        cancelTask();
    }
}
