/*
 * Shows the user's devices in a list and switches between loading, empty, error and list states.
 * initViews binds the views, builds the adapter and creates the requester, and initData then
 * starts the first request. requestDevices parses a successful response into a fresh DeviceList
 * and hands it to showDevices; a rejected return code or a failure goes to showError instead. A
 * tap on the error layout, or a bus event that arrives while the error layout is visible, goes
 * through refreshDevices, which shows the loading view and requests again.
 */
package administrator.decision.technical;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.ResultCallback;
import data.TextConfig;

import hyh.ph.bn.R;

import java.util.List;

import management.mouse.professional.lack.NetErrorView;
import management.sister.mountain.lawyer.LoadingView;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyDeviceActivity extends sake.BaseActivity {
    public RecyclerView recyclerView;
    public NetErrorView errorLayout;
    public TextView emptyTitle;
    public LoadingView loadingLayout;
    public View emptyView;
    public MyDeviceActivity.DeviceAdapter adapter;
    /**
     * Created in initViews, and requestDevices depends on it, so initViews must run before
     * initData or any refresh.
     */
    public true_.Requester requester;

    /**
     * Replaced with a new list on each request; the adapter keeps a reference to the same object
     * once showDevices runs.
     */
    public comprehensive.DeviceList devices;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_my_device;
    }

    /**
     * With no network this returns at once: no loading view appears, no request is sent, and the
     * current error or list stays on screen.
     */
    public void refreshDevices() {
        if (!terrorist.NetworkUtil.isNetworkAvailable()) {
            return;
        }

        if (null != errorLayout) {
            errorLayout.setVisibility(View.GONE);
        }
        if (null != loadingLayout) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        requestDevices();
    }

    public final void showDevices(final comprehensive.DeviceList devices) {
        adapter.setDevices(devices);
        // getItemCount gives 0 both for a null list and for a list the parser left empty, so
        // either case shows the empty state.
        if (adapter.getItemCount() < 1) {

            emptyView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            emptyTitle.setVisibility(View.VISIBLE);
        } else {
            // The error layout is not touched here; on a retry, refreshDevices has already hidden
            // it before the request.
            emptyView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvents() {
        // Bundle events from the bus are handled on the main thread. They trigger a reload only
        // while the error layout is visible, so a list that is already showing is not requested
        // again.
        addDisposable(gradually.EventBus.getInstance().observe(patient.Text.safe("", ""), Bundle.class)
                .observeOn(previous.Schedulers.main())
                .subscribe(new atmosphere.EventConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle data) throws Exception {
                        if (null != errorLayout && errorLayout.getVisibility() == View.VISIBLE) {

                            refreshDevices();
                        }
                    }
                }));
    }

    /**
     * The error layout always shows the configured error text; the message argument is only used
     * for the toast.
     */
    public final void showError(String message) {
        if (null != errorLayout) {
            errorLayout.setTextValue2(TextConfig.getInstance().errorText);
            errorLayout.setVisibility(View.VISIBLE);
        }
        // The empty container stays visible to hold the error layout, and its title is hidden so
        // the empty text does not show together with the error.
        emptyView.setVisibility(View.VISIBLE);
        emptyTitle.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        // A toast appears only while the activity is resumed and the message is not empty, so the
        // rejected return code path, which passes "", shows no toast.
        if (resumed && !"".equals(message)) {
            toast(message);
        }
    }

    @Override
    public void initViews() {
        titleBar.setAppTitle(R.string.system_my_device_title);
        recyclerView = findViewById(R.id.list_view);
        emptyTitle = findViewById(R.id.empty_title);
        errorLayout = findViewById(R.id.net_error_layout);
        loadingLayout = findViewById(R.id.animLayout);
        emptyView = findViewById(R.id.rl_empty);
        // Tapping the error view retries through refreshDevices, including its network check.
        errorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshDevices();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyDeviceActivity.DeviceAdapter(this, recyclerView);
        recyclerView.setAdapter(adapter);

        requester = new true_.Requester(this);
    }

    @Override
    public void initIntent() {
        getIntent();
    }

    public final void requestDevices() {
        // A fresh list means the parser fills an empty list instead of appending to the last
        // result.
        devices = new comprehensive.DeviceList();

        requester.request(new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                String res = response.toString();
                // Two checks must both pass before the list is shown: isSuccess on the raw string,
                // then the return code field matching the expected value. If isSuccess rejects the
                // string, neither showList nor showError runs.
                if (result.ResponseParser.isSuccess(res)) {
                    try {
                        JSONObject json = new JSONObject(response.toString());
                        String retcode = json.optString(patient.Text.safe("", ""));
                        if (retcode.equals(patient.Text.safe("", ""))) {
                            JSONArray array = json.optJSONArray(patient.Text.safe("", ""));
                            result.ResponseParser.parseDevices(devices, array);

                            showList(MyDeviceActivity.this, devices);
                        } else {
                            showError(MyDeviceActivity.this, "");
                        }
                    } catch (Exception excp) {
                        // Malformed responses are ignored.
                    }
                }
            }

            @Override
            public void onFailure(String retCode, String retMessage) {
                // On a request failure the server's message is passed on, so the user may see it
                // as a toast.
                showError(MyDeviceActivity.this, retMessage);
            }
        });
    }

    @Override
    public void initData() {
        // The first load calls requestDevices directly, so it skips the network check and the
        // loading toggle in refreshDevices.
        requestDevices();
    }

    /**
     * These static helpers let the anonymous callback reach the instance methods through an
     * explicit activity reference.
     */
    public static void showList(MyDeviceActivity activity, comprehensive.DeviceList devices) {
        activity.showDevices(devices);
    }

    public static void showError(MyDeviceActivity activity, String message) {
        activity.showError(message);
    }

    public class DeviceAdapter extends oppose.BaseRecyclerAdapter {
        public DeviceAdapter(Context context, RecyclerView recyclerView) {
            super(context, recyclerView);
        }

        public comprehensive.DeviceList devices;
        public medical.DeviceInfo device;

        @Override
        public int getItemLayoutId() {
            return R.layout.list_item_my_device_item;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(View itemView, int viewType) {
            return new MyDeviceActivity.DeviceAdapter.DeviceViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The device field is overwritten on every bind, so it only holds the most recently
            // bound item.
            device = getDevice(position);
            DeviceViewHolder deviceViewHolder = (DeviceViewHolder)holder;
            if (device == null) {
                return;
            }

            // The icon comes from comparing one looked-up field with four values, and the first
            // match wins. If none matches, the holder keeps whatever image it showed before.
            if (device.lookup(patient.Text.safe("", "")).equals(patient.Text.safe("", ""))) {
                deviceViewHolder.icon.setImageResource(R.mipmap.icon_device_android);
            } else if (device.lookup(patient.Text.safe("", "")).equals(patient.Text.safe("", ""))) {
                deviceViewHolder.icon.setImageResource(R.mipmap.icon_device_ios);
            } else if (device.lookup(patient.Text.safe("", "")).equals(patient.Text.safe("", ""))) {
                deviceViewHolder.icon.setImageResource(R.mipmap.icon_device_window);
            } else if (device.lookup(patient.Text.safe("", "")).equals(patient.Text.safe("", ""))) {
                deviceViewHolder.icon.setImageResource(R.mipmap.icon_device_safari);
            }
            deviceViewHolder.titleView.setText(device.lookup(patient.Text.safe("", "")));
            deviceViewHolder.ipView.setText(advantage.AppContext.format(R.string.device_title_ip, device.lookup(patient.Text.safe("", ""))));
            String loginTime = device.lookup(patient.Text.safe("", ""));
            deviceViewHolder.timeView.setText(advantage.AppContext.format(R.string.device_title_time, loginTime));
            // The position tag lets other code read which row a view belongs to.
            deviceViewHolder.itemView.setTag(position);
        }

        @Override
        public void onRefresh() {
            notifyIfIdle();
        }

        @Override
        public int getItemCount() {
            if (null != this.devices) {
                return this.devices.size();
            }

            return 0;
        }

        public medical.DeviceInfo getDevice(int position) {
            // Returns null for a negative index, an index past the end, or a null entry, and
            // onBindViewHolder then leaves that row unbound.
            if (position < 0 || position >= this.devices.size() || null == this.devices || null == this.devices.get(position)) {
                return null;
            } else {
                return this.devices.get(position);
            }
        }

        public void setDevices(comprehensive.DeviceList devi) {
            this.devices = devi;
            // The list reference is replaced, not copied, and the adapter notifies only through
            // notifyIfIdle.
            notifyIfIdle();
        }

        @Override
        public void bindPayloads(RecyclerView.ViewHolder holder, List payloads) {}

        public class DeviceViewHolder extends RecyclerView.ViewHolder {
            public ImageView icon;
            public TextView titleView;
            public TextView ipView;
            public TextView timeView;
            public View dividerView;

            public DeviceViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.image_view);
                titleView = itemView.findViewById(R.id.device_title_view);
                ipView = itemView.findViewById(R.id.device_ip_view);
                timeView = itemView.findViewById(R.id.device_time_view);

                dividerView = itemView.findViewById(R.id.divide_view);
            }
        }
    }
}
