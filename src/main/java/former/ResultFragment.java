/*
 * Shows a list of result entries for one category and subtype pair and fetches them with a single
 * request. loadData builds the adapter, sets the business type and calls submitRequest.
 * submitRequest arms a 60 second timeout, tags the request with a global sequence number and sends
 * it through RequestClient. Rows arrive through onDataLoaded, which cancels the timeout once the
 * adapter holds the full count. If no answer comes in time, the timer thread posts message 1 to
 * the handler, which shows a TimeOutDialog. The fields timer, timeoutTask, adapter and seq are
 * shared by these paths.
 */
package former;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import jalvefen.steal.oiliness.lurch.SeqManager;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

import retirement.TimeOutDialog;

/**
 * 询问结果
 */
public class ResultFragment extends join.BaseListFragment {

    public TimeOutDialog dialog;
    /** 参数 */
    public JSONObject requestJson;
    public String payloadKey = patient.StringDecoder.decode("", "");

    /**
     * Stores both values in the argument bundle under decoded keys. onCreate and loadData read
     * them back with the same keys, so without this factory both values stay 0.
     */
    public static ResultFragment newInstance(int category, int subType) {
        ResultFragment fragment = new ResultFragment();
        Bundle args = new Bundle();
        args.putInt(patient.StringDecoder.decode("", ""), category);
        args.putInt(patient.StringDecoder.decode("", ""), subType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        // The adapter is created before submitRequest runs because the request reads the adapter's
        // item count and exported rows. loadData reads category and subType from the bundle again
        // rather than from the fields.
        if (hintLayout != null && hintLayout.getVisibility() == View.VISIBLE) {
            hintLayout.setVisibility(View.GONE); // 隐藏提示
        }
        label = patient.StringDecoder.decode("", "");
        adapter = new collective.ResultAdapter(getActivity(), recyclerView, getArguments().getInt(patient.StringDecoder.decode("", "")), getArguments().getInt(patient.StringDecoder.decode("", "")), true);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);

        // The type is set before submitRequest because it serves both as the tag registered with
        // SeqManager and as the type passed to send.
        bizType = 30;
        requestJson = new JSONObject();
        submitRequest();
    }

    /**
     * The timeout is cancelled only on an exact match. For example, with 20 rows held, 10 added
     * and a totalCount of 30, the count reaches 30 and the timer is stopped.
     */
    public void onDataLoaded(int rows, int totalCount) {
        if (adapter != null) {
            adapter.addRows(rows);
            if (adapter.getItemCount() == totalCount) { // 全部获取
                cancelTimeout();
            }
        }
    }

    public void selectItem(int position) {
        cancelTimeout();
        if (adapter != null) {
            ((collective.ResultAdapter) adapter).setSelected(position);
        }
    }

    /** 一级类型 */
    public int category;
    /** 二级类型 */
    public int subType;
    /** 业务类型 */
    public int bizType;
    /** 主线程 HANDLER, 超时后显示加载框 */
    public Handler handler = new Handler(new WeakReference<Handler.Callback>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only message 1, which scheduleTimeout's task sends, is handled. The dialog is
            // created once and reused. The send happens on the timer's background thread, and this
            // callback runs on the handler's looper thread, so the dialog is shown there.
            if (msg.what == 1) {
                if (dialog == null) {
                    dialog = new TimeOutDialog(getActivity(), "", false);
                }
                dialog.show();
                cancelTimeout();
            }
            return true;
        }
    }).get());

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments are null when the fragment was not built through newInstance, and then both
        // fields keep 0.
        if (getArguments() != null) {
            category = getArguments().getInt(patient.StringDecoder.decode("", ""));
            subType = getArguments().getInt(patient.StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the pending task and the timer thread. After this timer is null, so a later
        // schedule call throws inside scheduleTimeout's catch and nothing is armed.
        super.onDestroyView();
        cancelTimeout();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public Timer timer = new Timer();
    public TimerTask timeoutTask;

    /**
     * 取消超时检测.
     */
    public void cancelTimeout() {
        // Can be called repeatedly. Clearing the reference lets the next scheduleTimeout store a
        // fresh task.
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    /**
     * Holds the sequence number of the last request sent.
     */
    public int seq = 0;

    /**
     * 获取索引选项.
     */
    public medical.ResultItem getItem(int position) {
        // Returns null until loadData has created the adapter.
        if (adapter != null) {
            return ((collective.ResultAdapter) adapter).getEntry(position);
        }
        return null;
    }

    /**
     * 定时60秒后, 执行超时回调.
     */
    public void scheduleTimeout() {
        // Any exception from scheduling is swallowed, so submitRequest still goes on to build and
        // send the request.
        try {
            timeoutTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }
            };
            // 60秒无响应
            timer.schedule(timeoutTask, 60000L);
        } catch (Exception e) {
        }
    }

    /**
     * The timeout is armed first so that the 60 second window also covers building the request. If
     * any step in the try throws, the remaining fields are skipped and the send below still runs
     * with whatever requestJson holds at that moment.
     */
    public void submitRequest() {
        try {
            scheduleTimeout();
            medical.ResultItem item = taxpayer.ItemRepository.getInstance().find(category, subType);
            requestJson = new JSONObject();
            // The global counter is read and then advanced. For example, with curSeq at 5 this
            // request gets seq 5 and curSeq becomes 6. The pair is registered as strings, sequence
            // number to business type.
            seq = SeqManager.curSeq++;
            SeqManager.instance().addSeqList(seq + "", bizType + "");
            requestJson.put(patient.StringDecoder.decode("", ""), seq);
            requestJson.put(patient.StringDecoder.decode("", ""), item.getValue(patient.StringDecoder.decode("", "")));
            // Subtype 1 sends type 2 together with one item value. Every other subtype sends type
            // 1 together with a different item value.
            if (subType == 1) {
                requestJson.put(patient.StringDecoder.decode("", ""), 2);
                requestJson.put(patient.StringDecoder.decode("", ""), item.getValue(patient.StringDecoder.decode("", "")));
            } else {
                requestJson.put(patient.StringDecoder.decode("", ""), 1);
                requestJson.put(patient.StringDecoder.decode("", ""), item.getValue(patient.StringDecoder.decode("", "")));
            }

            if (adapter != null) {
                // Sends the number of rows already held. The exported rows are added only when the
                // text parses as JSON.
                requestJson.put(patient.StringDecoder.decode("", ""), adapter.getItemCount());
                String maxSysLocalTrades = ((collective.ResultAdapter) adapter).exportJson();
                if (maxSysLocalTrades != null && result.JsonUtil.isJson(maxSysLocalTrades)) {
                    JSONArray contentArr = new JSONArray(maxSysLocalTrades);
                    requestJson.put(patient.StringDecoder.decode("", ""), contentArr);
                }
            }

        } catch (Exception e) {
        }

        // A non-zero return from send counts as failure and shows a message read from the app
        // configuration.
        if (recover.RequestClient.getInstance().send(bizType, requestJson.toString()) != 0) {
            mine.MessageUtil.show(getActivity(), data.AppConfig.getInstance().values.optString(patient.StringDecoder.decode("", "")));
        }
    }

    /**
     * Does nothing, because every row arrives through onDataLoaded.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void showNoData() {
        emptyText.setText(advantage.AppResources.getString(R.string.order_position_no_date));
    }

}
