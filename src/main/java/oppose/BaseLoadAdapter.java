package oppose;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * {@link BaseRecyclerAdapter} under the name a subclass uses: reloading hands on to {@link #loadData},
 * partial binding to {@link #bindHolderPayloads}, and the helper is read as {@code loadState}.
 */
public abstract class BaseLoadAdapter extends BaseRecyclerAdapter {

    public water.AdapterHelper loadState;

    public BaseLoadAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        loadState = helper;
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /** 加载列表数据 */
    public void loadData() {
    }

    /** 数据加载完后刷新列表 */
    public void notifyDataLoaded() {
        notifyIfIdle();
    }

    @Override
    public void bindPayload(RecyclerView.ViewHolder holder, List payloads) {
        bindHolderPayloads(holder, payloads);
    }

    public void bindHolderPayloads(RecyclerView.ViewHolder holder, List payloads) {
        super.bindPayload(holder, payloads);
    }
}
