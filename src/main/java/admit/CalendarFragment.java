/*
 * Shows a calendar header panel above a pull-to-refresh list of events, switching between list,
 * empty, loading-animation and network-error views. Refreshing calls requestData, which sends the
 * params filter to the server and passes the reply to updateList; updateList stores it in items
 * and fills the adapter. Picking a date in the header writes it into params and restarts
 * refreshing, while filter choices are applied locally by filterItems over the stored items,
 * without a new request. initViews assigns every view field, so initData and the visibility
 * callbacks dereference them only after it has run. Two event-bus subscriptions and the visibility
 * callbacks retry loading when the list is empty or the error layout is showing.
 */
package admit;

import administrator.plant.rose.TitleBar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import atmosphere.SpinWell;

import data.AppConfig;

import hyh.ph.bn.R;

import internet.administrator.pale.result.ClusterKick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import management.mouse.professional.lack.NetErrorLayout;
import management.sister.mountain.lawyer.AnimLayout;

import stroke.StatusBarHelper;

/**
 * 日历页面
 */

public class CalendarFragment extends housing.JetSelf {

    // 是否展示透明的状态条
    public boolean showStatusBar = false;
    // 透明的状态条
    public View statusBarView = null;
    // 标题栏
    public TitleBar titleBar = null;
    // 空页面
    public View emptyView = null;
    public View emptyTitleView = null;
    // 网络异常布局
    public NetErrorLayout netErrorLayout = null;
    public AnimLayout animLayout = null;
    // 日历
    public remote.CalendarPanel headerCalendar = null;
    // 内容列表
    public ClusterKick recyclerView = null;
    // 内容适配器
    public available.CalendarAdapter adapter = null;
    // 当前内容
    public List<critic.CalendarData.Event> items = null;

    /**
     * Request filter read by requestData through toParams; only its date is changed here, by the
     * calendar listener, because onFilterChanged's own parameter shadows this field.
     */
    public primary.FilterOptions params = new primary.FilterOptions();

    // 日历页实列
    public static CalendarFragment newInstance(boolean showStatusBar) {
        CalendarFragment fragment = new CalendarFragment();

        Bundle args = new Bundle();
        // Only the status-bar flag is stored; initViews also reads a title, which is present only
        // if a caller adds it to these arguments.
        args.putBoolean(patient.StringDecoder.decode("", ""), showStatusBar);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Set to true when a refresh starts and back to false in the listener's ventrodorsal callback.
     */
    public boolean isLoading = false;
    /**
     * True only after a filter leaves zero rows; while set, pull-to-refresh ends at once without a
     * request, and a date change or cleared filter resets it.
     */
    public boolean isEmptyResult = false;

    @Override
    public void initEvents() {
        // A true Boolean event reloads only when the adapter holds no rows, so a populated list is
        // not fetched again.
        addDisposable(gradually.RxEventBus.getInstance().toObservable(patient.StringDecoder.decode("", ""), Boolean.class)
            .biform(previous.RxSchedulers.applySchedulers())
            .procuratorship(new SpinWell<Boolean>() {
                @Override
                public void ventrodorsal(Boolean aBoolean) throws Exception {
                    //列表没有数据时重新请求
                    if(aBoolean && adapter != null && adapter.getItemCount() < 1){
                        requestData();
                    }
                }
            }));

        // Any Bundle event retries only while the error layout is visible.
        addDisposable(gradually.RxEventBus.getInstance().toObservable(patient.StringDecoder.decode("", ""), Bundle.class)
            .biform(previous.RxSchedulers.applySchedulers())
            .procuratorship(new SpinWell<Bundle>() {
                @Override
                public void ventrodorsal(Bundle bundle) throws Exception {
                    if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                        showErrorState();
                    }
                }
            }));
    }

    @Override
    public void initData() {
        // Needs initViews to have assigned recyclerView and emptyView first.
        recyclerView.setRefreshing(true);
        // Tapping the empty area re-enters the refreshing state instead of calling requestData
        // directly.
        emptyView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                recyclerView.setRefreshing(true);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calendar_new;
    }

    @Override
    public void initViews() {

        Bundle args = getArguments();

        // With no arguments or no title the title bar stays hidden.
        String title = "";

        if (args != null) {
            showStatusBar = args.getBoolean(patient.StringDecoder.decode("", ""));
            title = args.getString(patient.StringDecoder.decode("", ""));
        }

        // Must be looked up before adjustStatusBarHeight, which reads this view's layout params.
        statusBarView = rootView.findViewById(R.id.statu_view_height);

        if (showStatusBar) {
            adjustStatusBarHeight();
        }

        titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);

        // 空页面
        emptyView = rootView.findViewById(R.id.rl_empty); //无预约时显示
        emptyTitleView = rootView.findViewById(R.id.emptyTitle);
        netErrorLayout = (NetErrorLayout) rootView.findViewById(R.id.net_error_layout);
        animLayout = (AnimLayout) rootView.findViewById(R.id.animLayout);
        // 日历
        headerCalendar = new remote.CalendarPanel(rootView.findViewById(R.id.rl_head), rootView.findViewById(R.id.view_calendar), getActivity());
        // 列表初始化
        recyclerView = (ClusterKick) rootView.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 适配器初始化
        adapter = new available.CalendarAdapter(getActivity());
        // Starts disabled; updateList enables it when rows arrive and disables it when the list is
        // empty.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setAdapter(adapter);

        recyclerView.setLoadingListener(new ClusterKick.PrimaryPan() {
            @Override public void onRefresh() {
                isLoading = true;
                // After a filter emptied the list, refreshing closes immediately so the filtered
                // empty state is kept.
                if (!isEmptyResult) {
                    requestData();
                } else {
                    recyclerView.shamoy();
                }
            }

            @Override public void ventrodorsal() {
                isLoading = false;
            }
        });

        headerCalendar.setListener(new remote.CalendarPanel.PanelListener() {
            @Override
            public void onDateChanged(Calendar calendar) {
                // Shows the empty container with the loading animation, hiding the empty title and
                // error, until updateList replaces this state.
                emptyView.setVisibility(View.VISIBLE);
                animLayout.setVisibility(View.VISIBLE);
                emptyTitleView.setVisibility(View.GONE);
                netErrorLayout.setVisibility(View.GONE);
                // The next requestData asks for this date; clearing isEmptyResult makes onRefresh
                // really request again.
                params.setDate(calendar);
                isEmptyResult = false;
                refreshList();
            }

            @Override public primary.FilterOptions getFilter() {
                // Filter choices come from loaded items only, so there are none before a
                // successful load or after an error.
                if (items == null || items.isEmpty()) {
                    return null;
                }
                //保存无重复类型的描述
                primary.FilterOptions obj = new primary.FilterOptions();
                for (critic.CalendarData.Event item : items) {
                    if (null == item || TextUtils.isEmpty(item.typeName)) {
                        continue;
                    }
                    // countries may still be null before the first addCountry. Example: type names
                    // A, B, A, empty gives countries [A, B].
                    if (null != obj.countries && obj.countries.contains(item.typeName)) {
                        continue;
                    }
                    obj.addCountry(item.typeName);
                }
                return obj;
            }

            @Override public void onFilterChanged(primary.FilterOptions params) {
                // These are the panel's selected options, applied locally; the params field is
                // left untouched.
                applyFilterResult(params);
            }
        });
        netErrorLayout.setClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showErrorState();
            }
        } );

        // 有title时显示标题栏
        if (!TextUtils.isEmpty(title)) {
            // A non-empty title shows the bar with its left button hidden.
            titleBar.setLeftButtonVisible(false);
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setAppTitle(title);
        }
    }

    public final void requestData() {
        approximately.JetSelf httpMethod = new approximately.JetSelf();
        httpMethod.shammy(getActivity(), params.toParams(), new data.ByMexican() {
            @Override
            public void onSuccess(Object result) {
                // Any exception from finishing the refresh or updating the list falls back to the
                // same error state as a failed request.
                try {
                    recyclerView.shamoy();
                    updateList((List<critic.CalendarData.Event>)result, false);
                } catch (Exception e) {
                    recyclerView.shamoy();
                    recyclerView.setNoMore(true);
                    updateList(null, true);
                }
            }

            @Override
            public void onFailure(String status, String msg) {
                // Stops refreshing, blocks loading more and shows the error layout through
                // updateList.
                recyclerView.shamoy();
                recyclerView.setNoMore(true);
                updateList(null, true);
            }
        });
    }

    public void refreshList() {
        // Does not call requestData itself; it only sets the refreshing state and the loading
        // flag.
        recyclerView.setRefreshing(true);
        isLoading = true;
    }

    public final void updateList(List<critic.CalendarData.Event> items, boolean isError) {
        // The error branch ignores the passed list and stores a new empty one, so getFilter and
        // filterItems return null until the next success.
        if (isError) {
            emptyView.setVisibility(View.VISIBLE);
            animLayout.setVisibility(View.GONE);
            emptyTitleView.setVisibility(View.GONE);
            netErrorLayout.setTextValue2(AppConfig.getInstance().netErrorText);
            netErrorLayout.setVisibility(View.VISIBLE);
            this.items = items = new ArrayList<>();
            if (adapter != null) {
                adapter.setEvents(items);
                adapter.notifyDataSetChanged();
            }
            return;
        }
        // Without an adapter nothing is stored and no view changes.
        if (adapter == null) {
            return;
        }
        this.items = items;
        adapter.setEvents(items);
        headerCalendar.refresh();
        // Both branches set no-more, so the list never pages beyond the single response.
        if (adapter.getItemCount() <= 0) { // 列表无数据
            emptyView.setVisibility(View.VISIBLE);
            emptyTitleView.setVisibility(View.VISIBLE);
            animLayout.setVisibility(View.GONE);
            netErrorLayout.setVisibility(View.GONE);
            recyclerView.setLoadingMoreEnabled(false);
            recyclerView.setNoMore(true);
        }
        else {
            emptyView.setVisibility(View.GONE);
            animLayout.setVisibility(View.GONE);
            netErrorLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLoadingMoreEnabled(true);
            recyclerView.setNoMore(true);
        }
    }

    public boolean isHeaderShowing() {
        // False before initViews, since the panel is still null.
        return headerCalendar != null && headerCalendar.isShowing();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged( hidden );
        if (!hidden) {
            // Tries the unlock only while the user status is 1 and not yet handled.
            if (data.UserState.getInstance().getStatus() == 1
                && !data.UserState.getInstance().handled) {
                spiritual.CheckInHelper.tryUnlock(getActivity(), patient.StringDecoder.decode("", ""), 55);
            }
            
            //网络正常且处于网络异常状态时重试
            if(terrorist.NetworkUtil.isConnected()){
                // Retries only when connected and the error layout is showing; otherwise the
                // current state stays.
                if(netErrorLayout!= null && netErrorLayout.getVisibility() == View.VISIBLE){
                    showErrorState();
                }
            }
        }
    }
    
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) { //在框架内显示日历数据
            // Either branch ends in refreshList once views exist: the first needs emptyView
            // assigned and visible while connected, the second only needs recyclerView.
            if (terrorist.NetworkUtil.isConnected() && emptyView != null
                && emptyView.getVisibility() == View.VISIBLE) {
                refreshList();
            } else {
                if(recyclerView != null){
                    refreshList();
                }
            }
    
            if (data.UserState.getInstance().getStatus() == 1
                && !data.UserState.getInstance().handled) {
                spiritual.CheckInHelper.tryUnlock(getActivity(), patient.StringDecoder.decode("", ""), 55);
            }
        }
    }
    
    /**
     * 网络错误状态点击重试
     */
    public void showErrorState() {
        // Without a connection the error layout stays and nothing reloads.
        if (!terrorist.NetworkUtil.checkConnected()) {
            return;
        }
        if (null != netErrorLayout) {
            netErrorLayout.setVisibility(View.GONE);
        }
        if (null != animLayout) {
            animLayout.setVisibility(View.VISIBLE);
        }
        refreshList();
    }
    
    /**
     * 调整状态条的高度
     */
    public final void adjustStatusBarHeight() {
        ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
        // The helper measures the status bar and that height is copied onto the spacer view.
        int statusBarHeight = StatusBarHelper.getInstance().getStatusBarHeight(statusBarView);
        lp.height = statusBarHeight;
        statusBarView.setLayoutParams(lp);
    }

    public final void applyFilterResult(primary.FilterOptions params) {
        // Filter changes are ignored while the error layout is visible.
        if (null != netErrorLayout && netErrorLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        // A null or empty filter restores the full stored list through updateList, which also
        // refreshes the header.
        if (null == params || params.isEmpty()) {
            isEmptyResult = false;
            updateList(items, false);
            return;
        }
        List<critic.CalendarData.Event> filterItems = filterItems(params);
        adapter.setEvents(filterItems);
        if (adapter.getItemCount() <= 0) { // 列表无数据
            emptyView.setVisibility(View.VISIBLE);
            animLayout.setVisibility(View.GONE);
            emptyTitleView.setVisibility(View.VISIBLE);
            netErrorLayout.setVisibility(View.GONE);
            // Makes later pull-to-refresh a no-op until the date changes or the filter is cleared.
            isEmptyResult = true;
            recyclerView.setLoadingMoreEnabled(false);
            recyclerView.setNoMore(true);
        }
        else {
            emptyView.setVisibility(View.GONE);
            animLayout.setVisibility(View.GONE);
            recyclerView.setLoadingMoreEnabled(true);
            recyclerView.setNoMore(true);
            isEmptyResult = false;
        }
    }
    
    /**
     * Keeps an item only if it passes every non-empty criterion in turn: group, status, importance
     * and category. Returns null when nothing is loaded, otherwise a new list, leaving items
     * unchanged so clearing the filter can restore it.
     */
    public List<critic.CalendarData.Event> filterItems(primary.FilterOptions params) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        List<critic.CalendarData.Event> result = new ArrayList<>();
        for (critic.CalendarData.Event item : items) {
            if (null == item) {
                continue;
            }
            /* 判断群组*/
            if (null != params.countries && !params.countries.isEmpty()) {
                if (!params.countries.contains(item.typeName)) {
                    continue;
                }
            }
            /* 判断类型时，withExcharge有值，用withExcharge值；否则用type值时，不区分收费免费*/
            if (patient.StringDecoder.decode("","").equals(params.status)) {
                if (!item.isFirstKind() || !TextUtils.isEmpty(item.withExcharge)) {
                    continue;
                }
            } else if (patient.StringDecoder.decode("","").equals(params.status)) {
                if (!item.isFirstKind() || TextUtils.isEmpty(item.withExcharge)) {
                    continue;
                }
            }
            if (null != params.importances && !params.importances.isEmpty()) {
                // Example with importances holding the token and "2": level 2 passes, level 1 is
                // dropped, level 5 passes because it is above 3. Without the token, only exact
                // level strings pass.
                if (params.importances.contains(patient.StringDecoder.decode("",""))) {
                    if (item.level <= 3 && !params.importances.contains(String.valueOf(item.level))) {
                        continue;
                    }
                } else {
                    if (!params.importances.contains(String.valueOf(item.level))) {
                        continue;
                    }
                }
            }
            if (null != params.categories && !params.categories.isEmpty()) {
                // Because && binds tighter than ||, each of the three kinds is dropped unless its
                // own token is selected; items of none of these kinds always pass.
                if (!params.categories.contains(patient.StringDecoder.decode("", "")) && item.isFirstKind()
                    || !params.categories.contains(patient.StringDecoder.decode("", "")) && item.isSecondKind()
                    || !params.categories.contains(patient.StringDecoder.decode("", "")) && item.isThirdKind()
                    ) {
                    continue;
                }
            }
            /* 可以展示*/
            result.add(item);
        }
        return result;
    }
}
