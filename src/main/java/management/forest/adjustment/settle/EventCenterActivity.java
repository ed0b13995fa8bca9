/*
 * Shows a pull-to-refresh list of events, each with a countdown to its end time that updates every
 * second. initData builds the adapter and triggers a refresh. onRefresh or onLoadMore then calls
 * loadPage, which fetches through EventLoader, parses the text into the shared items list, and
 * lets updateEmptyState or onLoadError switch between the list, empty, error and loading views.
 * Once the list has entries, refreshData starts a one-second TimerTask that posts message 13 to
 * the handler, and the adapter then rebinds only the countdown text of each row. Bus events retry
 * the load while the error page is showing, and onDestroy cancels the timer, the task and any
 * queued messages.
 */
package management.forest.adjustment.settle;

import administrator.plant.rose.TitleBarView;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import approximately.EventLoader;

import atmosphere.EventAction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import comprehensive.EventList;

import counselor.CountdownHelper;

import data.AppStrings;
import data.RequestCallback;

import east.AppConstants;

import gradually.EventHub;

import hyh.ph.bn.R;

import internet.administrator.pale.result.RefreshRecyclerView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import management.mouse.professional.lack.NetErrorLayout;
import management.sister.mountain.lawyer.LoadingAnimLayout;

import medical.EventItem;

import neighbor.EventParser;

import oppose.BaseRecyclerAdapter;

import patient.StringDecoder;

import previous.SchedulerProvider;

import procedure.RoundCornerTransformation;

import sake.BaseActivity;

import terrorist.NetworkUtils;

public class EventCenterActivity extends BaseActivity implements RefreshRecyclerView.RefreshListener {

    public TitleBarView titleBar;
    public NetErrorLayout netErrorLayout;
    public LoadingAnimLayout animLayout;
    public TextView emptyTitle;
    public RefreshRecyclerView listView;
    public View emptyLayout;
    /**
     * Parsed events shared by the activity and the adapter. The list is replaced on each
     * successful load and is null until the first one, so getItemCount counts null as zero rows.
     */
    public EventList items;
    public EventCenterActivity.EventAdapter adapter;
    public EventLoader loader;
    public LinearLayoutManager layoutManager;
    /**
     * Created with the activity and set to null by cancelTimers. After that, refreshData schedules
     * no more ticks.
     */
    public Timer timer = new Timer();
    public TimerTask refreshTask;
    /**
     * Built while the activity is constructed on the main thread, so this callback runs on the UI
     * thread. Timer ticks from refreshData arrive here as message 13 and are moved onto the UI
     * thread before rows are rebound.
     */
    public Handler handler = new Handler(new WeakReference<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 13:
                    // 定时刷新倒计时
                    if (adapter != null) {
                        // The adapter can be null only before initData has run, so this guards
                        // against ticks that arrive that early.
                        adapter.updateCountdowns();
                    }
                    break;
            }
            return true;
        }
    }).get());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() { return R.layout.activity_event_center; }

    @Override
    public void initView() {
        titleBar = (TitleBarView) findViewById(R.id.common_title_bar);
        titleBar.setAppTitle(R.string.system_hot_activity);
        listView = (RefreshRecyclerView) findViewById(R.id.list_view);
        netErrorLayout = (NetErrorLayout) findViewById(R.id.net_error_layout);
        emptyLayout = findViewById(R.id.rl_empty);
        animLayout = findViewById(R.id.animLayout);
        emptyTitle = findViewById(R.id.emptyTitle);
        // Tapping the error page retries the load through the same path as the bus events in
        // initEvents.
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorClick(view);
            }
        });
    }

    @Override
    public void initData() {
        loader = new EventLoader();
        layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);

        adapter = new EventAdapter(this, listView);
        listView.setAdapter(adapter);
        // Routes both pull-to-refresh and load-more gestures to onRefresh and onLoadMore in this
        // class.
        listView.setLoadingListener(this);
        // Shows the refresh indicator, then refresh() fires onRefresh, which makes the first
        // request.
        listView.setRefreshing(true);
        listView.refresh();
    }

    /**
     * Does nothing while offline, so the error page stays up. Otherwise it hides the error page,
     * shows the loading animation and the list, and refreshes, which reaches loadPage through
     * onRefresh.
     */
    public void errorClick(View view) {
        if (!NetworkUtils.isConnected())
            return;
        if (netErrorLayout != null)
            netErrorLayout.setVisibility(View.GONE);
        if (animLayout != null)
            animLayout.setVisibility(View.VISIBLE);
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
            listView.refresh();
            listView.setRefreshing(true);
        }
    }

    @Override
    public void initEvents() {
        // 错误页可见时收到事件则重新加载
        addSubscription(EventHub.getDefault().toObservable(StringDecoder.decode("", ""), Boolean.class)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new EventAction<Boolean>() {
                    @Override
                    public void onEvent(Boolean msg) throws Exception {
                        // A false value is ignored. Only true retries the load, and only while the
                        // error page is visible.
                        if (msg) {
                            if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                                errorClick(netErrorLayout);
                            }
                        }
                    }
                }));
        addSubscription(EventHub.getDefault().toObservable(StringDecoder.decode("", ""), Bundle.class)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new EventAction<Bundle>() {
                    @Override
                    public void onEvent(Bundle msg) throws Exception {
                        // Any Bundle event retries whatever it contains, under the same visibility
                        // check as the Boolean event above.
                        if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                            errorClick(netErrorLayout);
                        }
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
        listView.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimers();
    }

    /**
     * removeCallbacksAndMessages(null) drops every queued tick, so no row is rebound after the
     * activity is destroyed.
     */
    public final void cancelTimers() {
        // 停止并清理定时器资源
        if (timer!= null) {
            timer.cancel();
            timer = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onLoadMore() {
        // When offline, this goes straight to the error UI. The empty message means no toast is
        // shown.
        if (!NetworkUtils.isAvailable()) {
            onLoadError("");
            return;
        }
        //列表刷新
        listView.setLoadingMoreEnabled(false);
        loadPage();
    }

    @Override
    public void onRefresh() {
        if (!NetworkUtils.isAvailable()) {
            onLoadError("");
            return;
        }
        //列表刷新
        listView.setLoadingMoreEnabled(false);
        loadPage();
    }

    public final void loadPage() {
        // The event type is turned into a string by concatenation and sent as the request
        // argument. The same value is passed to the parser.
        loader.load(this, "" + AppConstants.eventType, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    // The result is cast to String and trimmed before parsing. Any exception from
                    // the cast or the parse is caught below, and the views stay as they were.
                    String resDate = ((String) result).trim();
                    items = EventParser.parse(resDate, AppConstants.eventType);
                    // A null parse result also leaves the views untouched, while a non-null one
                    // has already replaced items for getItemCount to read.
                    if (items != null) {
                        updateEmptyState();
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onError(String interface_type, String response) {
                // Every failure shows the error UI. The server response is shown as a toast only
                // when it is non-empty and the device is connected.
                onLoadError("");
                if (!"".equals(response)) {
                    if (NetworkUtils.isConnected()) {
                        showToast(response);
                    }
                }
            }
        });
    }

    //更新界面
    public final void updateEmptyState() {
        // getItemCount reads items, so a count below 1 means the list is null or empty. In that
        // case the empty layout with its title is shown, the error page is hidden, and no timer is
        // started.
        if (adapter.getItemCount() < 1) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTitle.setVisibility(View.VISIBLE);
            netErrorLayout.setVisibility(View.GONE);
        } else {
            // With at least one row, refreshData rebinds everything and starts the one-second
            // countdown ticks.
            adapter.refreshData();
            emptyLayout.setVisibility(View.GONE);
        }
        animLayout.setVisibility(View.GONE);
        listView.refreshComplete();
        // Both outcomes end the refresh indicator and the loading animation, and mark the single
        // page as complete.
        listView.setNoMore(true);
    }


    /**
     * Shows the error page with the shared network-error text above the empty layout, with the
     * empty title hidden. Load-more is re-enabled through setNoMore(false). Every caller shown
     * passes an empty string, so no toast appears.
     */
    public final void onLoadError(String resultData) {
        //请求失败
        listView.refreshComplete();
        listView.setNoMore(false);
        if (netErrorLayout != null) {
            netErrorLayout.setTextValue2(AppStrings.getInstance().netErrorText);
            netErrorLayout.setVisibility(View.VISIBLE);
        }
        emptyLayout.setVisibility(View.VISIBLE);
        emptyTitle.setVisibility(View.GONE);
        animLayout.setVisibility(View.GONE);
        if (!"".equals(resultData)) {
            showToast(resultData);
        }
    }

    public class EventAdapter extends BaseRecyclerAdapter {
        public CountdownHelper countdown;
        public EventAdapter(Context context, RecyclerView listView) {
            super(context, listView);
            // Handles row taps from EventHolder through its showCountdown call.
            countdown = new CountdownHelper(mContext);
        }


        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_event_center_view;
        }

        @Override
        public void onBindHolderPayloads(RecyclerView.ViewHolder holder, List payloads) {
            // The payload is the EventItem that updateCountdowns passes to notifyItemChanged. Only
            // the day and time text are rebound; the image and marks are left alone.
            EventItem item = (EventItem) payloads.get(0);
            EventHolder mViewHolder = (EventHolder) holder;
            if (item != null) {
                showCountdown(mViewHolder, item);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateHolder(View itemView, int viewType) {
            EventHolder holder = new EventHolder(itemView);
            return holder;
        }

        @Override
        public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
            EventItem item = itemAt(position);
            EventHolder mViewHolder = (EventHolder) holder;
            if (item != null) {

                // The position is stored as the row tag, which the click listener in EventHolder
                // reads to find the item it was bound with.
                holder.itemView.setTag(position);
                holder.itemView.setTag(R.id.content_layout, mViewHolder);
                bindItem(mViewHolder, item);
            }
        }

        public final void bindItem(EventHolder mViewHolder, EventItem item) {

            showCountdown(mViewHolder, item);
            mViewHolder.subtitle.setText(item.getString(StringDecoder.decode("", "")));
            String mark = item.getString(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(mark)) {
                mViewHolder.markLayout.setVisibility(View.VISIBLE);
                // A mark containing the separator is split into pieces shown across up to three
                // labels.
                if (mark.contains(StringDecoder.decode("", ""))) {
                    String[] markArr = mark.split(StringDecoder.decode("", ""));
                    // At most two pieces fill mark1 and mark2 and hide mark3.
                    if (markArr.length <= 2) {
                        mViewHolder.mark1.setText(markArr[0]);
                        mViewHolder.mark2.setText(markArr[1]);
                        mViewHolder.mark1.setVisibility(View.VISIBLE);
                        mViewHolder.mark2.setVisibility(View.VISIBLE);
                        mViewHolder.mark3.setVisibility(View.GONE);
                    } else {
                        // More than two pieces fill all three labels. Any pieces after the third
                        // are not shown.
                        mViewHolder.mark1.setText(markArr[0]);
                        mViewHolder.mark2.setText(markArr[1]);
                        mViewHolder.mark3.setText(markArr[2]);
                        mViewHolder.mark1.setVisibility(View.VISIBLE);
                        mViewHolder.mark2.setVisibility(View.VISIBLE);
                        mViewHolder.mark3.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A mark without the separator goes whole into mark1, and the other two labels
                    // are hidden.
                    mViewHolder.mark1.setText(mark);
                    mViewHolder.mark1.setVisibility(View.VISIBLE);
                    mViewHolder.mark2.setVisibility(View.GONE);
                    mViewHolder.mark3.setVisibility(View.GONE);
                }
            } else {
                mViewHolder.markLayout.setVisibility(View.GONE);
            }

            String imageUrl = item.getString(StringDecoder.decode("", ""));
            // Glide center-crops the image before applying RoundCornerTransformation with the
            // argument 8.
            Glide.with(mContext).load(imageUrl)
                    .transform(new CenterCrop(), new RoundCornerTransformation(mContext, 8))
                    .into(mViewHolder.icon);
        }

        public class EventHolder extends RecyclerView.ViewHolder {
            public TextView days;
            public TextView time;
            public TextView mark1;
            public TextView mark2;
            public TextView mark3;
            public TextView subtitle;
            public ImageView icon;
            public View markLayout;
            public View contentLayout;

            public EventHolder(View itemView) {
                super(itemView);
                icon = (ImageView) itemView.findViewById(R.id.item_icon);
                days = (TextView) itemView.findViewById(R.id.item_title);
                time = (TextView) itemView.findViewById(R.id.item_title3);
                subtitle = (TextView) itemView.findViewById(R.id.item_subtitle);
                mark1 = (TextView) itemView.findViewById(R.id.item_mark1);
                mark2 = (TextView) itemView.findViewById(R.id.item_mark2);
                mark3 = (TextView) itemView.findViewById(R.id.item_mark3);
                markLayout = itemView.findViewById(R.id.mark_layout);
                contentLayout = itemView.findViewById(R.id.content_layout);
                contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the position saved in onBindHolder. itemAt returns null for a
                        // stale or out-of-range position, and the tap is then ignored.
                        int pos = (int) itemView.getTag();
                        EventItem data = itemAt(pos);
                        if (data != null) {
                            countdown.showCountdown(EventAdapter.this.context, data);
                        }
                    }
                });
            }
        }

        /**
         * Parses the end time, shifts it, and compares it with the current clock to produce a day
         * count and a time string for the two labels.
         */
        public final void showCountdown(EventHolder mViewHolder, EventItem item) {

            String endTime = item.getString(StringDecoder.decode("", ""));
            String day = "0";
            String leftTime = "";
            String left = "";
            String right = "";
            Date end = null;
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode("", ""));
            try {
                end = format.parse(endTime);
                long endTomillis = end.getTime();
                long millisL = endTomillis + 28_800_000L; // 加 8 小时

                long currentTimeMillis = System.currentTimeMillis();
                // An end time at or before now shows fixed decoded text instead of a count.
                if (millisL <= currentTimeMillis) {
                    day = StringDecoder.decode("", "");
                    leftTime = StringDecoder.decode("", "");
                } else {
                    // The remaining time is split into units by subtracting the larger units
                    // already counted. For example, millis of 90,061,000 gives 1 day, 1 hour, 1
                    // minute and 1 second.
                    long millis = millisL - currentTimeMillis;
                    long days_ = millis / (1000 * 60 * 60 * 24);
                    long hours = (millis / (1000 * 60 * 60)) - (days_ * 24);
                    long minutes = ((millis / (1000 * 60)) - (days_ * 24 * 60) - (hours * 60));
                    long second = (millis / 1000) - (days_ * 24 * 60 * 60) - (hours * 60 * 60) - (minutes * 60);

                    day = days_ + "";
                    // Hours of 9 or less go through a separate branch that adds a decoded prefix.
                    // The minute and second branches below join each part with a decoded
                    // separator.
                    if (hours > 9) {
                        left = hours + "";
                    } else {
                        left = StringDecoder.decode("", "") + hours;
                    }
                    if (minutes > 9) {
                        right = left + StringDecoder.decode("", "") + minutes;
                    } else {
                        right = left + StringDecoder.decode("", "") + minutes;
                    }
                    if (second > 9) {
                        leftTime = right + StringDecoder.decode("", "") + second;
                    } else {
                        leftTime = right + StringDecoder.decode("", "") + second;
                    }
                }
                // Labels are written only when a holder is given. A parse failure jumps to the
                // empty catch, and the labels keep their previous text.
                if (mViewHolder != null) {
                    mViewHolder.days.setText(day);
                    mViewHolder.time.setText(leftTime);
                }

            } catch (Exception e) {
            }
        }

        public EventItem itemAt(int pos) {
            // Returns the element at pos, or null when pos is out of range or the entry is null.
            if (pos >= 0 && pos < items.size() && items != null && items.get(pos) != null) {
                return items.get(pos);
            }
            return null;
        }

        public void updateCountdowns() {
            // Each non-null row is notified with its item as the payload, so the rebind goes
            // through onBindHolderPayloads and skips the full bindItem.
            for (int i = 0; i < items.size(); i++) {
                EventItem item = items.get(i);
                if (item != null) {
                    notifyItemChanged(i, item);
                }
            }
        }

        @Override
        public void refreshData() {
            //定时器，每隔1秒刷新倒计时
            //开启定时器
            notifyAllChanged();
            // The previous task is cancelled first, so repeated loads do not stack several tickers
            // on the same timer.
            if (refreshTask != null) {
                refreshTask.cancel();
            }
            refreshTask = new TimerTask() {
                @Override
                public void run() {
                    // run executes on the Timer's thread, so it only posts the tick to the handler
                    // instead of touching views.
                    handler.sendEmptyMessage(13);
                }
            };
            if (timer != null) {
                // The first tick comes one second after scheduling, then every second after that,
                // until cancelTimers stops the timer.
                timer.schedule(refreshTask, 1000, 1000);
            }
        }
    }
}
