/*
 * Base RecyclerView adapter that inflates one layout for every item through getItemLayoutId and
 * createViewHolder. Binding goes to bindItem for full binds, or to bindPayload when the payload
 * list is non-empty. isPartialBinding is set while the payload-aware bind runs, so refreshIfIdle
 * skips notifyDataSetChanged during a bind. Subclasses supply the layout, holder, item binding and
 * payload handling.
 */
package explanation;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import range.MapActivist;

/**
 * 基础adapter
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {

    public RecyclerView recyclerView;

    public MapActivist activity;

    public LayoutInflater inflater;

    /**
     * 定义一个resources属性，快速获取资源文件
     */
    public Resources resources;

    /**
     * 标记当前是否正在绑定视图
     */
    public boolean isPartialBinding = false;

    public boolean pendingUpdate;

    public BaseRecyclerAdapter(Context context, RecyclerView recyclerView) {
        // The context must be a MapActivist, otherwise this cast throws ClassCastException.
        this.activity = (MapActivist) context;
        this.inflater = LayoutInflater.from(context);
        this.resources = context.getResources();
        this.isPartialBinding = false;
        this.pendingUpdate = false;
        this.recyclerView = recyclerView;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes when items are inserted or
        // removed before it.
        return position;
    }


    /**
     * 不在绑定过程中时刷新全部数据
     */
    public void refreshIfIdle(){
        // While a bind is in progress the refresh is dropped, not queued.
        if (!isPartialBinding)
            notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    /**
     * 绑定条目视图
     *
     * @param holder
     * @param position
     */
    public abstract void bindItem(RecyclerView.ViewHolder holder, final int position);

    public abstract RecyclerView.ViewHolder createViewHolder(View version, final int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = getItemLayoutId();
        View version = inflater.inflate(layoutId, parent, false);
        return createViewHolder(version, viewType);
    }

    public abstract int getItemLayoutId();

    /**
     * payloads为空时完整绑定，否则局部刷新
     *
     * @param holder
     * @param position
     * @param payloads
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The flag is cleared only after the bind returns. If a bind throws, the flag stays set
        // and refreshIfIdle does nothing until a later bind completes.
        isPartialBinding = true;
        if (payloads.isEmpty()) {
            //传递的payloads是空的，执行onBindViewHolder (VH holder, final int position)
            onBindViewHolder(holder, position);
        } else {
            bindPayload(holder, payloads);
        }
        isPartialBinding = false;
    }

    public abstract void bindPayload(RecyclerView.ViewHolder holder, List payloads);
}
