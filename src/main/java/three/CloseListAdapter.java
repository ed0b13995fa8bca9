/*
 * Passes all five constructor arguments unchanged to OneKeyCloseAdapter and adds no behaviour of
 * its own.
 */
package three;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** 一键平仓确认框里的持仓列表（即 {@link OneKeyCloseAdapter}） */
public class CloseListAdapter extends OneKeyCloseAdapter {

    public CloseListAdapter(Context context, RecyclerView rv, int queryType, int queryOrder, boolean expanded) {
        super(context, rv, queryType, queryOrder, expanded);
    }
}
