/*
 * Shows a list of task rows in a RecyclerView and updates each row's time text once per second.
 * refresh() reloads, then schedules a TimerTask that posts message 12 to refreshHandler every 1000
 * ms. The handler calls refreshItems(), which notifies each non-null item with the item itself as
 * payload, and onBindPayload rebinds only the time view through bindDetail. Full binds go through
 * onBindItem and bindItem, which store the row position as the view tag that the holder's click
 * handler reads back. release() cancels the timer and task and clears the handler's pending
 * messages.
 */
package whether;

import administrator.decision.efficient.MainActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jalvefen.steal.oiliness.lurch.AppConstants;

import data.UserManager;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import struggle.OnButtonClickListener;

public class TimeTaskAdapter extends oppose.BaseListAdapter {

    public Context context;

    public comprehensive.DataList dataSource;
    /**
     * Shared by every refresh() call; once release() nulls it, refresh() no longer schedules
     * anything.
     */
    public Timer refreshTimer = new Timer();
    /**
     * Holds only the latest scheduled task, so refresh() and cancelRefreshTask() can cancel it.
     */
    public TimerTask refreshTask;
    /**
     * Created at field initialisation, so it is bound to the looper of the thread that builds the
     * adapter, and refreshItems() runs there rather than on the Timer thread; messages other than
     * 12 are ignored.
     */
    public Handler refreshHandler = new Handler(new WeakReference<Handler.Callback>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 12) {
                TimeTaskAdapter.this.refreshItems();
            }

            return true;
        }
    }).get());
    public OnButtonClickListener listener;

    public TimeTaskAdapter(Activity activity, RecyclerView recyclerView) {
        super(activity, recyclerView);
        this.context = activity;
        this.dataSource = new comprehensive.DataList();
    }

    public void refreshItems() {
        // Notifies every row whose item is non-null and passes the item as payload, which
        // onBindPayload reads back as payloads.get(0).
        for(int position = 0; position < this.dataSource.size(); ++position) {
            medical.DataItem item = this.dataSource.get(position);
            if (item != null) {
                this.notifyItemChanged(position, item);
            }
        }

    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to a slot, not to an item, when the
        // list changes.
        return (long)position;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.list_item_time_task;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(View view, int viewType) {
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        medical.DataItem item = this.getItem(position);
        TaskViewHolder viewHolder = (TaskViewHolder)holder;
        if (item != null) {
            // The plain tag holds the position that onItemClick reads; the holder is stored
            // separately under the task_time key.
            holder.itemView.setTag(Integer.valueOf(position));
            holder.itemView.setTag(R.id.task_time, viewHolder);
            this.bindItem(holder, position);
        }
    }

    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        TaskViewHolder viewHolder = (TaskViewHolder)holder;
        medical.DataItem item = this.getItem(position);
        if (item != null) {
            viewHolder.titleView.setText(item.getString(patient.StringDecoder.decode("",
                    "")));
            viewHolder.subtitleView.setText(item.getString(patient.StringDecoder.decode("", "")));
            viewHolder.pointView.setText(advantage.ResUtils.getString(R.string.activity_index_task_unit, item.getString(patient.StringDecoder.decode("",
                    ""))));
            // Only the last row hides its divider, e.g. with 3 items only position 2 gets GONE.
            if (position == this.getItemCount() - 1) {
                viewHolder.divider.setVisibility(View.GONE);
            } else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }

            // The time text is set through the same method the per-second payload refresh uses, so
            // both paths format it identically.
            this.bindDetail(viewHolder, item);
        }
    }

    public void setData(comprehensive.DataList dataSet) {
        // Copies entries into the existing list, so dataSource stays non-null; no notify call
        // happens here.
        this.dataSource.clear();
        this.dataSource.addAll(dataSet);
    }

    @Override
    public int getItemCount() {
        return this.dataSource != null ? this.dataSource.size() : 0;
    }

    @Override
    public void refresh() {
        this.reload();
        // A cancelled TimerTask cannot be scheduled again, so the old one is cancelled and a fresh
        // instance is created, leaving one task ticking after repeated refresh() calls.
        if (this.refreshTask != null) {
            this.refreshTask.cancel();
        }

        // 每秒刷新一次列表中的时间
        this.refreshTask = new TimerTask() {
            @Override
            public void run() {
                TimeTaskAdapter.this.refreshHandler.sendEmptyMessage(12);
            }
        };
        if (this.refreshTimer != null) {
            // The first tick comes 1000 ms after scheduling, then one every 1000 ms.
            this.refreshTimer.schedule(this.refreshTask, 1000L, 1000L);
        }

    }

    @Override
    public void onBindPayload(RecyclerView.ViewHolder holder, List payloads) {
        // Only the first payload is read.
        medical.DataItem item = (medical.DataItem)payloads.get(0);
        if (item != null) {
            this.bindDetail(holder, item);
        }

    }

    public medical.DataItem getItem(int position) {
        // Returns null for any out-of-range position, e.g. -1 or size().
        return this.dataSource != null && position >= 0 && position < this.dataSource.size() ? this.dataSource.get(position) : null;
    }

    /**
     * Stops ticking but keeps the timer, so a later refresh() can schedule a new task.
     */
    public void cancelRefreshTask() {
        if (this.refreshTask != null) {
            this.refreshTask.cancel();
        }

    }

    public final void bindDetail(RecyclerView.ViewHolder holder, medical.DataItem item) {
        TaskViewHolder viewHolder = (TaskViewHolder)holder;
        // A field of the item is formatted by TimeFormat, then two string replacements are applied
        // in order before display.
        String time = spiritual.TimeFormat.format(item.getString(patient.StringDecoder.decode("",
                "")));
        viewHolder.timeView.setText(time.replace(patient.StringDecoder.decode("", ""),
                patient.StringDecoder.decode("", ""))
                .replace(patient.StringDecoder.decode("", ""),
                        patient.StringDecoder.decode("", "")));
    }

    /**
     * After this, refresh() skips scheduling because the timer is null, and queued message 12
     * entries are dropped with the handler.
     */
    public void release() {
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
            this.refreshTimer = null;
        }

        if (this.refreshTask != null) {
            this.refreshTask.cancel();
            this.refreshTask = null;
        }

        if (this.refreshHandler != null) {
            this.refreshHandler.removeCallbacksAndMessages(null);
            this.refreshHandler = null;
        }

    }

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public TextView pointView;
        public View divider;
        public TextView timeView;
        public View contentLayout;

        public final void sendCode(int code) {
            // Looks up MainActivity in the registry by its simple name plus mainNum; if none is
            // found, nothing is sent.
            MainActivity activity = (MainActivity)stroke.ActivityRegistry.get(MainActivity.class.getSimpleName() + AppConstants.mainNum);
            if (activity != null) {
                activity.handleCommand(patient.StringDecoder.decode("",
                        ""), "" + code);
            }

        }

        public final void handleClick(medical.DataItem item) {
            int type = item.getInt(patient.StringDecoder.decode(
                    "",
                    ""));
            // Login state 0 routes through PageRouter.open with 202 and 2. Otherwise an int field
            // of the item must equal 1: type 9 opens the default page, 10 sends code 16, and other
            // types do nothing.
            if (UserManager.getInstance().getLoginState() == 0) {
                data.PageRouter.open((sake.BaseActivity)TimeTaskAdapter.this.context, 202, 2);
            } else {
                if (item.getInt(patient.StringDecoder.decode(
                        "",
                        "")) == 1) {
                    switch(type) {
                        case 9:
                            this.openDefaultPage();
                            break;
                        case 10:
                            this.sendCode(16);
                    }

                    // The listener gets 0 after any dispatch where that field is 1, including
                    // types that matched no case.
                    if (TimeTaskAdapter.this.listener != null) {
                        TimeTaskAdapter.this.listener.onClick(0);
                    }
                }

            }
        }

        public final void openDefaultPage() {
            data.PageRouter.openWithAmount(TimeTaskAdapter.this.context, 0.0D, false);
        }

        public TaskViewHolder(View view) {
            super(view);
            this.titleView = (TextView)view.findViewById(R.id.task_title);
            this.subtitleView = (TextView)view.findViewById(R.id.task_title2);
            this.pointView = (TextView)view.findViewById(R.id.task_point);
            this.divider = view.findViewById(R.id.divide);
            this.timeView = (TextView)view.findViewById(R.id.task_time);
            this.contentLayout = view.findViewById(R.id.content_layout);
            // Only contentLayout reacts to taps, not the whole item view.
            this.contentLayout.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    TaskViewHolder.this.onItemClick(clickedView);
                }
            });
        }

        public void onItemClick(View view) {
            // Fast repeated taps are ignored; the position comes from the tag set in onBindItem,
            // and getItem returns null if the list has since shrunk.
            if (!campus.ClickUtils.isFastClick()) {
                int position = (Integer)this.itemView.getTag();
                medical.DataItem item = TimeTaskAdapter.this.getItem(position);
                if (item != null) {
                    this.handleClick(item);
                }

            }
        }
    }
}
