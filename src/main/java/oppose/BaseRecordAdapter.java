/*
 * Provides a base RecyclerView adapter that inflates one layout for every view holder and leaves
 * binding to subclasses, telling full binds apart from payload-driven partial binds. The
 * constructor casts the given context to sake.BaseActivity and stores it under several alias
 * fields. It does the same for one water.AdapterHelper instance and for the partialBinding flag.
 * Subclasses supply getLayoutId, createViewHolder, bindItem and bindPayloads. notifyIfIdle reads
 * the shared flag, so a full refresh requested while a payload bind is running is skipped.
 */
package oppose;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecordAdapter extends RecyclerView.Adapter {

    public sake.BaseActivity activity, hostContext, host, mContext, context; // 后四个是 activity 在子类中的名字
    public water.AdapterHelper helper, bindTracker, helix;

    public Resources resources;
    public LayoutInflater inflater;
    public boolean autoRefresh = true;
    public boolean partialBinding = false, paused, suspended, updatesPaused, lanital; // 后四个是 partialBinding 在子类中的名字
    public boolean hasPendingUpdate;
    public RecyclerView recyclerView;

    public DecimalFormat decimalFormat = new DecimalFormat();

    public BaseRecordAdapter(Context activity, RecyclerView recyclerView) {
        // The cast throws ClassCastException unless the context is a sake.BaseActivity, so this
        // adapter only works inside such an activity.
        this.activity = hostContext = host = mContext = context = (sake.BaseActivity) activity;
        inflater = LayoutInflater.from(activity);
        resources = activity.getResources();

        helper = bindTracker = helix = new water.AdapterHelper();
        partialBinding = false;
        hasPendingUpdate = false;
        this.recyclerView = recyclerView;

        String decimalDigitsNum = patient.StringDecoder.decode("", "");
        // The pattern comes from the decoder; DecimalFormat.applyPattern throws
        // IllegalArgumentException if that pattern is malformed, which would fail construction.
        decimalFormat.applyPattern(decimalDigitsNum);
    }

    // 绑定过程中不整体刷新
    public void notifyIfIdle() {
        if (!partialBinding) {
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes whenever rows are inserted or removed
        // above it.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // Inflated with attachToRoot false so RecyclerView attaches the view itself; the second
        // argument RecyclerView passes here is the view type, forwarded unchanged to
        // createViewHolder.
        View view = inflater.inflate(getLayoutId(), parent, false);
        return createViewHolder(view, position);
    }

    public abstract void bindItem(RecyclerView.ViewHolder item, int position);

    public abstract RecyclerView.ViewHolder createViewHolder(View item, int position);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // All five alias flags are raised for the whole bind, so any notifyIfIdle call made from
        // bindItem or bindPayloads does nothing until they are cleared below.
        partialBinding = paused = suspended = updatesPaused = lanital = true;

        // An empty payload list means a full rebind, routed through the two-argument overload to
        // bindItem.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bindPayloads(holder, payloads);
        }
        partialBinding = paused = suspended = updatesPaused = lanital = false;
    }

    public abstract int getLayoutId();

    public abstract void bindPayloads(RecyclerView.ViewHolder holder, List<Object> payloads);

    public abstract void initViews();

    /**
     * Empty hooks that subclasses may override to react to inserts, changes and removals.
     */
    public void onItemInserted(int position) {}

    public void onItemChanged(int position) {}

    public void onItemsRemoved(ArrayList<Integer> positions) {}

}
