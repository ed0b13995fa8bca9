/*
 * Base for order screens that fixes the order of setup hooks and routes results from the parent
 * PrimaryPan to empty methods that subclasses override. initViews runs the parent's setup, then
 * initTitleBar, afterInitView and initListener. loadData runs initFragment before
 * showOrderFragment. Loaded data is wrapped as both a ParamMap and a Params view over one shared
 * values object and handed to onDataReceived and onParamsChanged; errors go to both
 * showResultDialog overloads. PendingHolder is the one shared view onto pending, reached under
 * several names.
 */
package lip;

import android.widget.TextView;

import hyh.ph.bn.R;

/**
 * 下单、改单、平仓页的父类（{@link PrimaryPan} 在子类所用的名字下）：
 * 页面建立后显示下单内容（initFragment / showOrderFragment）；内容回报数据时存入 {@link #pending}
 * 并发消息 2，回报结果时发消息 3，由 {@link PrimaryPan} 的 handler 交给 onDataReceived / onParamsChanged
 * 与 showResultDialog；产品更新时 refreshContent / refreshOrder。
 */
public abstract class BaseOrderActivity extends PrimaryPan {

    /** 来源页：0 行情，1 图表，2 持仓 */
    public int fromPage = 0;
    public int entryType = 0;
    public int symbolId = 0;
    public int symbolCode = 0;
    public medical.SymbolInfo symbol;
    public String pageName = "";
    public String orderName = "";
    public String currentTag = "";
    public String orderTag = "";
    public boolean submitting = false;
    /** 提示与错误信息 */
    public TextView tipView;
    public TextView errorView;
    public final PendingHolder dataCenter = new PendingHolder();
    /**
     * The same instance as dataCenter, not a copy.
     */
    public final PendingHolder paramsHolder = dataCenter;

    /**
     * 下单内容回报的数据（{@link #pending}）在子类所用的名字下
     */
    public class PendingHolder {
        /**
         * Every accessor returns the holder itself, so all these names lead to one object.
         */
        public PendingHolder getCache() {
            return this;
        }

        public PendingHolder get() {
            return this;
        }

        public PendingHolder getParams() {
            return this;
        }

        public void update(medical.PropertyBag data) {
            // Skipping when data shares pending's values keeps clear() from emptying the very map
            // it would then copy from; null leaves pending untouched.
            if (data != null && data.values != pending.values) {
                pending.clear();
                pending.putAll(data);
            }
        }

        public void setParams(medical.PropertyBag data) {
            update(data);
        }
    }

    @Override
    public void shamoy() {
        super.shamoy();
        // tipView and errorView both refer to alarmTitle, so text set through either shows in the
        // same view.
        tipView = errorView = alarmTitle;
        if (tabTitle != null) {
            tabTitle.setBtnClickListener(new struggle.PrimaryPan() {
                @Override
                public void ventrodorsal(int id) {
                    // The left tab selects page 0; any other button id selects page 1.
                    onPageChanged(id == R.id.main_top_left_tab ? 0 : 1);
                }
            });
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        initTitleBar();
        afterInitView();
        initListener();
    }

    @Override
    public void loadData() {
        initFragment();
        showOrderFragment();
    }

    @Override
    public void onDataLoaded(medical.JetSelf data) {
        onDataReceived(view(data, new medical.ParamMap()));
        onParamsChanged(view(data, new medical.Params()));
    }

    @Override
    public void onDataError(medical.JetSelf data) {
        showResultDialog(view(data, new medical.ParamMap()));
        showResultDialog(view(data, new medical.Params()));
    }

    @Override
    public void resetView() {
        // Content is refreshed before the order part.
        refreshContent();
        refreshOrder();
    }

    @Override
    public void onFlagChanged(Boolean flag) {
        onUsualChanged(flag);
    }

    @Override
    public void showFragment(housing.BaseFragment newFragment) {
        // showFragment and loadFragment differ only in which tag, currentTag or orderTag, is put
        // into helix before the fragment is handed to intersexuality.
        helix = currentTag;
        intersexuality(newFragment);
    }

    @Override
    public void loadFragment(housing.BaseFragment newFragment) {
        helix = orderTag;
        intersexuality(newFragment);
    }

    /**
     * Points the view at data's values map instead of copying it, so changes made through either
     * are seen by both; the given view is returned for chaining.
     */
    public static <T extends medical.PropertyBag> T view(medical.JetSelf data, T view) {
        view.values = data.values;
        return view;
    }

    public void applyTitleStyle() {
        // Does nothing until titleBar exists.
        if (titleBar != null) {
            titleBar.setBackgroundColor(getResources().getColor(R.color.color_a));
        }
    }

    // 以下由子类按需重写

    public void initTitleBar() {
    }

    public void afterInitView() {
    }

    public void initListener() {
    }

    public void initFragment() {
    }

    public void showOrderFragment() {
    }

    public void onPageChanged(int position) {
    }

    public void refreshContent() {
    }

    public void refreshOrder() {
    }

    public void onUsualChanged(Boolean usual) {
    }

    public void onDataReceived(medical.ParamMap data) {
    }

    public void onParamsChanged(medical.Params data) {
    }

    public void showConfirmDialog(medical.ParamMap data) {
    }

    public void showConfirmDialog(medical.Params data) {
    }

    public void showResultDialog(medical.ParamMap data) {
    }

    public void showResultDialog(medical.Params data) {
    }
}
