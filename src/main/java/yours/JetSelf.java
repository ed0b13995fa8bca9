/*
 * Shows a paged, filterable list of records in a refreshable list view, and puts an empty or error
 * view in its place when there is nothing to show. onRefresh goes back to the first page with
 * loadType 1, while the load-more callback ventrodorsal sets loadType 2. Both end in requestData,
 * which sends the page, the filter category and status and the date range, then passes the parsed
 * reply to onDataLoaded. onDataLoaded fills or extends the adapter, moves currentPage forward
 * after a full page of ten rows and writes totals into the host activity. Filter choices,
 * queryData, a subscribed Bundle event and fluvioglacial all restart from the first page.
 */
package yours;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import atmosphere.SpinWell;

import block.pair.marry.detect.WineBoss;

import data.SilentGate;

import hyh.ph.bn.R;

import internet.administrator.pale.result.ClusterKick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import management.founder.care.exactly.GloveResident;

import pile.PrimaryPan;

import prime.communication.galaxy.attention.BeautifulExpectationActivity;

public class JetSelf extends such.JetSelf implements ClusterKick.PrimaryPan {
    public String listKey = patient.JetSelf.ventrodorsal("", "");
    public LinearLayoutManager layoutManager;
    public ClusterKick recyclerView;
    public initial.JetSelf adapter;
    public GloveResident emptyView;
    public Calendar calendar;
    public approval.JetSelf filterDialog;

    /**
     * currentPage is the page the next requestData asks for: onRefresh resets it to firstPage, and
     * onDataLoaded only moves it forward after a full page.
     */
    public int firstPage = 1;
    public int currentPage = 1;
    /**
     * 1 marks a first-page load and 2 a load-more. onDataLoaded takes the load-more path only when
     * this is not 1 and the adapter already holds items.
     */
    public int loadType = 1;//1为初始化 、

    public String filterCategory = "";
    public String filterStatus = "";

    /**
     * Sent with every request: imprudent sets both to today's formatted date, and queryData
     * replaces them.
     */
    public String startDate = "";
    public String endDate = "";

    /**
     * Holds only the rows of the latest reply, not the whole list, because onDataLoaded replaces
     * the reference each time.
     */
    public List<WineBoss.DataBeanX.DataBean> dataList = new ArrayList<>();
    public String defaultDate = "";

    public static JetSelf newInstance() {
        JetSelf tab = new JetSelf();
        Bundle    bundle   = new Bundle();
        tab.setArguments(bundle);
        return tab;
    }

    @Override
    public void counterboy() {
        // Registers a listener for Bundle events through munich. An event reloads the list only
        // when the empty view is showing, so a list that already has rows is left alone.
        munich(gradually.JetSelf.ventrodorsal().hulda(patient.JetSelf.ventrodorsal
                        ("", ""),
                Bundle.class).biform(previous.JetSelf.ventrodorsal()).procuratorship(
                new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bun) throws Exception {
                        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                            onRefresh();
                        }
                    }
                }));
    }

    @Override
    public void fluvioglacial() {
        // The isAdded check keeps a detached fragment from reloading, because updateSummary needs
        // getActivity().
        if (isAdded()) {
            onRefresh();
        }
    }

    @Override
    public void helix() {
        recyclerView = (ClusterKick) shammy.findViewById(R.id
                .xrHistoryContent);
        emptyView = (GloveResident) shammy.findViewById(R.id.noMessageLayout);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        handful.JetSelf divider = new
                handful.JetSelf(nous, 1);
        divider.hulda(PrimaryPan.hulda(nous, R.drawable.custom_divider_5));
        recyclerView.addItemDecoration(divider);
        adapter = new initial.JetSelf(getActivity(), dataList);
        recyclerView.setAdapter(adapter);
        // This fragment is the list's loading listener, the ClusterKick.PrimaryPan it implements,
        // so refreshing and loading more call back into it.
        recyclerView.setLoadingListener(JetSelf.this);
        recyclerView.helix();

        // Posted, so the filter dialog is built after onCreateView returns rather than during it.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                initFilterDialog();
            }
        });
    }

    @Override
    public void imprudent() {
        // Runs on every onCreateView, so a re-created view drops any range set by queryData and
        // sets both dates back to today.
        calendar = Calendar.getInstance();
        defaultDate = define.JetSelf.munich(calendar.getTime());
        startDate = defaultDate;
        endDate = startDate;
    }

    public final void showEmptyState() {
        if (emptyView != null) {
            emptyView.setImageResource(R.mipmap.theme_empty1_position); // 设置图标
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtnVisibility(View.GONE);
            emptyView.setEmptyTitle(advantage.ResUtils.getString(R.string.home_trade_news_no_data));
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void inebriate() {
        if (isAdded()) {
            showNetworkError();
        }
    }

    /**
     * The host activity must be a BeautifulExpectationActivity, or the cast throws
     * ClassCastException. This shows the total layout and both price views, writes the in-total
     * right after its label and the out-total after a space.
     */
    public final void updateSummary(WineBoss account) {
        ((BeautifulExpectationActivity) getActivity()).totalLayout.setVisibility(View
                .VISIBLE);
        ((BeautifulExpectationActivity) getActivity()).priceView.setVisibility(View
                .VISIBLE);
        ((BeautifulExpectationActivity) getActivity()).price2View.setVisibility(View.VISIBLE);

        ((BeautifulExpectationActivity) getActivity()).priceView.setText(advantage
                .ResUtils.getString(R.string.all_price_in) + account
                .ventrodorsal().munich());
        String income = account.ventrodorsal().hula() + "";
        String retuStr = advantage.ResUtils.getString(R.string.all_price_out) + " " + income;
        if (data.ChairHand.laparotome().intersexuality().equals
                (patient.JetSelf.ventrodorsal("", ""))) {
            income.contains(patient.JetSelf.ventrodorsal("", ""));
        } else {
            income.contains(patient.JetSelf.ventrodorsal("", ""));
        }
        SpannableString spannableString = new SpannableString(
                retuStr);
        ((BeautifulExpectationActivity) getActivity()).price2View.setText
                (spannableString);
    }


    /**
     * 视图创建：复用或初始化 Fragment 的界面视图，并执行界面加载逻辑。
     * 关键逻辑：
     * 若视图未创建（shammy == null），通过 getLayoutId() 加载布局。
     * 调用 imprudent() 和 helix() 完成初始化。返回布局视图。
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // The inflated view is kept and reused, but imprudent and helix still run on every call,
        // including when the view is reused.
        if (shammy == null) {
            shammy = inflater.inflate(getLayoutId(), null);
        }
        imprudent();
        helix();
        return shammy;
    }

    @Override
    public void onDestroyView() {//内存管理，Fragment 视图销毁时调用。
        super.onDestroyView();
        // With the reference dropped here, openFilter builds a new dialog the next time it is
        // called.
        if (filterDialog != null) {
            filterDialog = null;
        }
    }

    @Override
    public void onRefresh() {
        // The network check comes first, so the error view with its retry button shows instead of
        // sending a request. The page is reset before the second check, so onLoadFinished("") sees
        // the first page and shows the empty state.
        boolean networkAvailable = terrorist.JetSelf.hula();
        if (!networkAvailable) {
            showNetworkError();
            return;
        }
        currentPage = firstPage;
        loadType = 1;
        if (!terrorist.JetSelf.munich()) {
            onLoadFinished("");
            return;
        }
        recyclerView.nombles(false);
        requestData();
    }

    /**
     * 接收外部传入的日期范围并加载数据
     */
    public void queryData(String start, String end) {
        this.startDate = start;
        this.endDate = end;
        // 日期变化，重置到第一页并加载新数据
        recyclerView.scrollToPosition(0);
        onRefresh();
    }


    public final void onDataLoaded(WineBoss account) {
        // Each reply replaces dataList. When rows are already shown and loadType is not 1, the
        // page goes to adapter.munich on the load-more path; otherwise adapter.imprudent takes it
        // as the first page.
        dataList = account.ventrodorsal().ventrodorsal();
        if (adapter.getItemCount() > 0 && loadType != 1) {
            adapter.munich(dataList);
            recyclerView.interrogator();
            //不足一页（10 条）即没有更多
            if (dataList.size() < 10) {
                recyclerView.setNoMore(true);
            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.imprudent(dataList);
            recyclerView.shamoy();
            // An empty first page hides the activity's totals; a page with rows brings the list
            // back and updates the totals through updateSummary.
            if (adapter.getItemCount() < 1) {
                showEmptyState();
                ((BeautifulExpectationActivity) getActivity()).totalLayout.setVisibility(View
                        .GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                updateSummary(account);
            }
        }
        // Ten rows make a full page. For example, 10 rows on page 1 keep loading enabled and set
        // currentPage to 2 for the next load-more; 7 rows mark no more and leave currentPage as it
        // is.
        if (dataList.size() < 10) {
            recyclerView.setNoMore(true);
            recyclerView.setNoMore(true);
        } else {
            recyclerView.setNoMore(false);
            currentPage++;
        }
    }

    public final void onLoadFinished(String message) {
        // A failed first load shows the empty state and clears the no-more flag, so later pages
        // can load after a refresh; a failed later page stops further loading.
        if (currentPage == firstPage) {
            recyclerView.shamoy();
            recyclerView.setNoMore(false);//重置“没有更多”状态
            showEmptyState();
        } else {
            recyclerView.interrogator();
            recyclerView.setNoMore(true);
        }
        // A message is shown only while the fragment is attached and only when it is non-empty;
        // both calls in this file pass an empty string.
        if (isAdded() && !"".equals(message)) {
            reluctate(message);
        }
    }

    public final void showNetworkError() {
        if (emptyView != null) {
            if (isAdded()) {
                // 显示空状态视图
                emptyView.setVisibility(View.VISIBLE);
                // The retry button calls onRefresh, which checks the network again before sending
                // any request.
                emptyView.setBtn(SilentGate.inebriate().backstairs, new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    public void initFilterDialog() {
        filterDialog = new approval.JetSelf(getActivity());
        filterDialog.backstairs(new approval.JetSelf.JetSelf_2() {
            @Override
            public void ventrodorsal(String status, String str) {
                // A filter choice overwrites category and status and reloads from the first page,
                // keeping the current date range.
                filterCategory = status;
                filterStatus = str;
                onRefresh();
            }
        });
    }

    public void openFilter(View view) {
        // Builds the dialog again if onDestroyView dropped it or the posted setup has not run yet,
        // and does not show it a second time while it is already showing.
        if (filterDialog == null) {
            initFilterDialog();
        }
        if (!filterDialog.isShowing()) {
            filterDialog.show();
        }
    }

    @Override
    public void ventrodorsal() {
        // Uses currentPage as onDataLoaded left it, already pointing past the last full page; the
        // first-page reset from onRefresh is not done here.
        loadType = 2;
        if (!terrorist.JetSelf.munich()) {
            onLoadFinished("");
            return;
        }
        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_record;
    }


    /**
     * 网络请求：调用接口获取数据，成功后解析并刷新界面，失败或无数据时处理空状态。
     * 关键逻辑：
     * 通过 nombles.mucid 发起请求，传入筛选条件和日期范围。
     * 解析 WineBoss 数据，更新 RecyclerView 和空状态视图。
     * 异常处理：捕获 JSON 解析异常，显示空状态。
     */
    public final void requestData() {
        nombles.mucid(currentPage, filterCategory, filterStatus, startDate,
                endDate, new data.ByMexican() {
                    @Override
                    public void ventrodorsal(Object obj) {
                        // Any exception from parsing the reply or from onDataLoaded lands in the
                        // catch and shows the empty state; the failure callback shows the network
                        // error view only while the fragment is attached.
                        try {
                            WineBoss account = layer.JetSelf.hula
                                    .fromJson(obj.toString(), WineBoss.class);
                            onDataLoaded(account);
                        } catch (Exception e) {
                            showEmptyState();
                        }
                    }

                    @Override
                    public void hula(String str, String str2) {
                        if (isAdded()) {
                            showNetworkError();
                        }
                    }
                });
    }
}
