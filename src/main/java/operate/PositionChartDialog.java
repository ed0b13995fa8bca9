/*
 * Shows the open positions for one symbol as a bottom-anchored dialog over a quote chart, with a
 * Mine tab and an All tab. The constructor sizes the window first, then initView inflates the
 * layout, attaches a BottomSheetBehavior and calls bindViews, which finds the widgets, installs
 * the list adapter and footer, and registers this class as the click listener. refresh reads both
 * position lists for symbolId from PositionRepository, gives the adapter the list that matches
 * mode, and fills the lot, profit and count labels. selectTab and applyTheme set mode and
 * nightMode, which refresh, the tab colouring and the navigation handlers all read. Some widgets
 * live in headerView, a view the caller passes in from outside the dialog layout.
 */
package operate;

import administrator.decision.efficient.MainActivity;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import jalvefen.steal.oiliness.lurch.AppGlobals;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import data.FontManager;

import hyh.ph.bn.R;

import pie.PositionListAdapter;

import prime.communication.tobacco.painting.FullHeightListView;

import struggle.PositionActionCallback;

/**
 * 报价图表页持仓对话框
 * Position chart dialog for quote chart page
 */
public class PositionChartDialog extends Dialog implements View.OnClickListener {
    /**
     * Cast from the constructor's context, so constructing with a Context that is not a
     * FragmentActivity throws ClassCastException.
     */
    public FragmentActivity activity;
    public Context context = null;
    /**
     * Receives the clicked view id for the warning and price taps in onClick; while it is null
     * those taps only dismiss the dialog.
     */
    public PositionActionCallback callback = null;
    public View dialogLayout = null;
    /**
     * Caller-supplied view outside the dialog layout; bindViews takes the collapsed bar widgets
     * and totalProfitBottomText from it, and applyTheme changes its background.
     */
    public View headerView;
    /**
     * Key for both repository lookups in refresh.
     */
    public int symbolId;
    /**
     * Rebuilt by every setupBottomSheet call, so it is replaced each time show runs.
     */
    public BottomSheetBehavior bottomSheetBehavior;

    // 持仓展示模式 mode: 1(Mine)、2(All),默认展示 Mine 下持仓
    // mode: 1(Mine)、2(All)
    public int mode = 1;
    /**
     * Last value passed to applyTheme; selectTab reads it to choose the active tab's text colour.
     */
    public boolean nightMode = false;

    /**
     * Created in bindViews, so it stays null only when initView found no layout inflater.
     */
    public PositionListAdapter adapter;
    public TextView buyLotText;// 买入手数
    public TextView sellLotText;// 卖出手数
    public TextView buyLotText2;// 买入手数
    public TextView sellLotText2;// 卖出手数
    public TextView buyProfitText;// 买入盈利
    public TextView sellProfitText;// 卖出盈利
    public TextView totalProfitText;// 合计盈利
    public TextView totalProfitBottomText;// 合计盈利
    public TextView positionText1;// 展示持仓 tab my
    public TextView positionText2;// 展示持仓 tab all

    public RelativeLayout collapsedLayout;// 藏起持仓按钮
    public ImageView switchIcon = null;// 藏起按钮
    public ImageView switchUpIcon = null;// 藏起按钮
    public FullHeightListView listView;
    public TextView collapsedText;// 藏起按钮文字
    public TextView positionText;// 标题文字
    public TextView chartQuoteFootText;
    public View headView;
    public View emptyLayout;// 空持仓布局
    public TextView emptyTitle;// 空持仓标题
    public TextView emptyFootText;// 空持仓底部黄底文字:查看已完结订单
    public View topDivide;// 仓位组件最顶部分隔线
    public View positionTextLine1;// 标题tab下方的分隔线1
    public View positionTextLine2;// 标题tab下方的分隔线2
    public View positionBuyLayout1;// 底部点击买卖tab布局1
    public View positionBuyLayout2;// 底部点击买卖tab布局2
    public View scrollLayout;// 滚动外层布局
    public View contentLayout;// 默认布局
    public View divideBottom1;

    // 点击浏览过的
    public View warnSet1;// 警示设置
    public View buyPriceLayout1;// 买卖不同时，买入，买入价格部分
    public View sellPriceLayout1;// 买卖不同时，卖出，卖出价格部分
    public View layout1 = null;

    /**
     * Order matters: activity must be assigned before setContentView, which measures the screen
     * through it, and headerView before initView, whose bindViews reads widgets from it.
     */
    public PositionChartDialog(Context context, View headerView, int symbolId) {
        super(context, R.style.BottomAnimDialogStyle2);
        this.activity = (FragmentActivity) context;
        this.context = context;
        this.symbolId = symbolId;
        this.headerView = headerView;
        setContentView();
        initView();
    }

    /**
     * Dismisses only while visible, so calling it on a hidden dialog does nothing.
     */
    public void dismissIfShowing(boolean cache) {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Looks widgets up in three places: the inflated root, the headView inside it, and the
     * external headerView.
     */
    public void bindViews(View root) {
        listView = root.findViewById(R.id.lv_expandable);

        emptyTitle = root.findViewById(R.id.empty_title);
        emptyLayout = root.findViewById(R.id.empty_layout);
        emptyFootText = root.findViewById(R.id.empty_foot_text);
        topDivide = root.findViewById(R.id.top_divide);
        contentLayout = root.findViewById(R.id.content_layout);
        scrollLayout = root.findViewById(R.id.scroll_layout);

        layout1 = root.findViewById(R.id.layout1);
        warnSet1 = root.findViewById(R.id.warn_set1);
        sellPriceLayout1 = root.findViewById(R.id.sell_price_layout1);
        buyPriceLayout1 = root.findViewById(R.id.buy_price_layout1);
        headView = root.findViewById(R.id.head_view);
        // The summary header itself takes no click action; only the tabs and icons inside it get
        // listeners further down.
        headView.setClickable(false);
        headView.setEnabled(false);
        buyLotText = headView.findViewById(R.id.tv_buy_lot);
        sellLotText = headView.findViewById(R.id.tv_sell_lot);
        buyProfitText = headView.findViewById(R.id.tv_buy_profit);
        sellProfitText = headView.findViewById(R.id.tv_sell_profit);
        totalProfitText = headView.findViewById(R.id.tv_total_profit);
        switchUpIcon = headView.findViewById(R.id.iv_switch_up);
        divideBottom1 = headView.findViewById(R.id.divide_bottom1);
        positionText1 = headView.findViewById(R.id.position_text1);
        positionText2 = headView.findViewById(R.id.position_text2);
        positionTextLine1 = headView.findViewById(R.id.position_text_line1);
        positionTextLine2 = headView.findViewById(R.id.position_text_line2);
        positionBuyLayout1 = headView.findViewById(R.id.position_buy_layout1);
        positionBuyLayout2 = headView.findViewById(R.id.position_buy_layout2);
        buyLotText2 = headView.findViewById(R.id.tv_buy_lot2);
        sellLotText2 = headView.findViewById(R.id.tv_sell_lot2);

        totalProfitBottomText = headerView.findViewById(R.id.tv_total_profit_bottom);
        collapsedLayout = headerView.findViewById(R.id.rl_collapsed);
        collapsedText = headerView.findViewById(R.id.tv_collapsed_text);
        switchIcon = headerView.findViewById(R.id.iv_switch);
        positionText = headerView.findViewById(R.id.position_text);

        // Inflated with no parent, so the ListView supplies its layout params when the view is
        // added as a footer.
        View footView = activity.getLayoutInflater().inflate(R.layout.view_position_in_chart_footer, null);
        chartQuoteFootText = footView.findViewById(R.id.chart_quote_foot_text);
        // The footer is added before setAdapter, which ListView required before API 19.
        listView.addFooterView(footView);
        adapter = new PositionListAdapter(activity, listView);
        listView.setAdapter(adapter);
        listView.setListViewHeightBasedOnChildren();

        // 改变Typeface
        if (FontManager.getInstance().numberTypeface != null) {
            buyLotText.setTypeface(FontManager.getInstance().numberTypeface);
            sellLotText.setTypeface(FontManager.getInstance().numberTypeface);
            buyProfitText.setTypeface(FontManager.getInstance().numberTypeface);
            sellProfitText.setTypeface(FontManager.getInstance().numberTypeface);
            totalProfitText.setTypeface(FontManager.getInstance().numberTypeface);
            totalProfitBottomText.setTypeface(FontManager.getInstance().numberTypeface);
            buyLotText2.setTypeface(FontManager.getInstance().numberTypeface);
            sellLotText2.setTypeface(FontManager.getInstance().numberTypeface);
        }

        // 查看已结仓单跳转页面点击事件
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                struggle.PageNavigator.getInstance().backTo(MainActivity.class.getSimpleName());
                MainActivity directionGoodsActivity =
                        (MainActivity) stroke.ActivityRegistry.
                                find(MainActivity.class.getSimpleName() +
                                        AppGlobals.mainNum);
                if (directionGoodsActivity != null) {
                    if (mode == 1) {
                        directionGoodsActivity.switchPage(patient.StringDecoder.decode("", ""),
                                patient.StringDecoder.decode("", ""));
                    } else {
                        directionGoodsActivity.switchPage(patient.StringDecoder.decode("", ""),
                                patient.StringDecoder.decode("", ""));
                    }
                }
                activity.finish();
            }
        });

        switchIcon.setOnClickListener(this);
        switchUpIcon.setOnClickListener(this);
        layout1.setOnClickListener(this);
        // dialogLayout is the outer sheet area, and onClick treats a tap on it as a request to
        // close.
        dialogLayout.setOnClickListener(this);
        warnSet1.setOnClickListener(this);
        buyPriceLayout1.setOnClickListener(this);
        sellPriceLayout1.setOnClickListener(this);
        positionText1.setOnClickListener(this);
        positionText2.setOnClickListener(this);
        emptyFootText.setOnClickListener(this);
        // Starts on the Mine tab (mode 1). This must come after every lookup above, because
        // selectTab writes to the footer, empty-state and tab views.
        selectTab(positionText1);
    }

    /**
     * 夜间模式
     *
     * @param enable
     */
    public void applyTheme(boolean enable) {
        nightMode = enable;
        if (enable) {
            collapsedText.setTextColor(context.getResources().getColor(R.color.color_night_text));
            topDivide.setBackgroundColor(context.getResources().getColor(R.color.color_night_line_bg));
            contentLayout.setBackgroundResource(R.drawable.common_border_white_bg7);
            headerView.setBackgroundResource(R.drawable.common_border_white_bg5);
            divideBottom1.setBackgroundColor(context.getResources().getColor(R.color.color_night_line_bg));
            chartQuoteFootText.setTextColor(context.getResources().getColor(R.color.color_h));
            switchIcon.setImageResource(R.mipmap.a_popup_night_up);
            switchUpIcon.setImageResource(R.mipmap.liou_trade_open_night);
            positionText.setTextColor(context.getResources().getColor(R.color.color_e));
            scrollLayout.setBackgroundColor(context.getResources().getColor(R.color.color_night_btn_bg_dark));
        } else {
            collapsedText.setTextColor(context.getResources().getColor(R.color.color_h));
            topDivide.setBackgroundColor(context.getResources().getColor(R.color.color_chart_line_bg));
            contentLayout.setBackgroundResource(R.drawable.common_border_white_bg6);
            headerView.setBackgroundResource(R.drawable.common_border_white_bg4);
            chartQuoteFootText.setTextColor(context.getResources().getColor(R.color.color_b));
            divideBottom1.setBackgroundColor(context.getResources().getColor(R.color.color_chart_line_bg));
            switchIcon.setImageResource(R.mipmap.a_popup_up);
            switchUpIcon.setImageResource(R.mipmap.liou_trade_open);
            positionText.setTextColor(context.getResources().getColor(R.color.color_b));
            scrollLayout.setBackgroundColor(context.getResources().getColor(R.color.color_e));
        }
        if (adapter != null) {
            adapter.setNightMode(enable);
        }

        // Recolours the tabs exactly as selectTab does for the current mode, so the active tab
        // keeps its highlight after a theme switch.
        if (mode == 1) {
            if (enable) {
                positionText1.setTextColor(context.getResources().getColor(R.color.color_e));
            } else {
                positionText1.setTextColor(context.getResources().getColor(R.color.color_b));
            }
            positionText2.setTextColor(context.getResources().getColor(R.color.color_c));
        } else {
            if (enable) {
                positionText2.setTextColor(context.getResources().getColor(R.color.color_e));
            } else {
                positionText2.setTextColor(context.getResources().getColor(R.color.color_b));
            }
            positionText1.setTextColor(context.getResources().getColor(R.color.color_c));
        }
    }

    /**
     * 刷新持仓
     *
     * @return true 有持仓数据
     */
    public boolean refresh(boolean onlyAdapter) {
        comprehensive.PositionList myOrderList = spread.PositionRepository.getInstance().getMyPositions(symbolId);
        comprehensive.PositionList orderList = spread.PositionRepository.getInstance().getAllPositions(symbolId);
        // 没有持仓则不显示
        if (myOrderList.getCount() < 1 && orderList.getCount() < 1) {
            return false;
        }

        // The mode is set on the adapter in both branches, so a data-only redraw still uses the
        // current tab's presentation.
        adapter.setMode(mode);
        // With onlyAdapter the existing adapter data is just redrawn and list/empty visibility is
        // left as it is; the labels below are still rewritten.
        if (onlyAdapter) {
            adapter.notifyDataSetChanged();
        } else {
            if (mode == 1) {// 点击Mine tab
                adapter.setData(myOrderList);
            } else {// 点击All tab
                adapter.setData(orderList);
            }
            // Checked after setData, so it reflects the list for the selected tab, not the
            // combined totals tested above.
            if (adapter.getCount() > 0) {
                listView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                if (mode == 1) {
                    positionBuyLayout1.setVisibility(View.VISIBLE);
                } else {
                    positionBuyLayout2.setVisibility(View.VISIBLE);
                }
            } else {
                listView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                if (mode == 1) {
                    positionBuyLayout1.setVisibility(View.GONE);
                } else {
                    positionBuyLayout2.setVisibility(View.GONE);
                }
            }
        }

        // Total profit and the per-side lots and profit always come from the Mine list's summary,
        // whatever the mode. Only buyVolume2 and sellVolume2 below come from the All list.
        double profit = roll.NumberFormatUtils.parseDouble(myOrderList.summary.getValue(patient.StringDecoder.decode("", "")));
        double buyVolume = roll.NumberFormatUtils.parseDouble(myOrderList.summary.getValue(patient.StringDecoder.decode("", "")));
        double buyProfit = roll.NumberFormatUtils.parseDouble(myOrderList.summary.getValue(patient.StringDecoder.decode("", "")));
        double sellVolume = roll.NumberFormatUtils.parseDouble(myOrderList.summary.getValue(patient.StringDecoder.decode("", "")));
        double sellProfit = roll.NumberFormatUtils.parseDouble(myOrderList.summary.getValue(patient.StringDecoder.decode("", "")));
        // 总持仓手数
        double buyVolume2 = roll.NumberFormatUtils.parseDouble(orderList.summary.getValue(patient.StringDecoder.decode("", "")));
        double sellVolume2 = roll.NumberFormatUtils.parseDouble(orderList.summary.getValue(patient.StringDecoder.decode("", "")));
        int mineCount = myOrderList.getCount();
        int allCount = orderList.getCount();
        String mineCountStr = mineCount + "";
        String allCountStr = allCount + "";

        // A count above 99 is replaced by a fixed label from StringDecoder. For example, 120
        // positions show that label, while 99 shows "99".
        if (mineCount > 99) {
            mineCountStr = patient.StringDecoder.decode("", "");
        }
        if (allCount > 99) {
            allCountStr = patient.StringDecoder.decode("", "");
        }
        positionText.setText(advantage.ResourceUtils.getFormattedString(R.string.quote_position_my_title, mineCountStr, allCountStr));
        positionText1.setText(advantage.ResourceUtils.getFormattedString(R.string.quote_position_my_title1, mineCountStr));
        positionText2.setText(advantage.ResourceUtils.getFormattedString(R.string.quote_position_my_title2, allCountStr));
        // Rounded to two decimals, and the same text goes into the dialog header and into the
        // caller's collapsed bar.
        totalProfitText.setText(roll.NumberFormatUtils.format(profit, 2));
        totalProfitBottomText.setText(roll.NumberFormatUtils.format(profit, 2));
        // Sign of the profit as -1, 0 or 1, which TrendColorHelper uses to pick the colour.
        // Example: -3.5 gives -1 and 0.0 gives 0.
        int trend = profit > 0 ? 1 : profit < 0 ? -1 : 0;
        shoulder.TrendColorHelper.getInstance().applyTrendColor(totalProfitText, trend);
        shoulder.TrendColorHelper.getInstance().applyTrendColor(totalProfitBottomText, trend);

        buyLotText.setText(advantage.ResourceUtils.getFormattedString(R.string.quote_position_buy_lots, roll.NumberFormatUtils.format(buyVolume, 2)));
        sellLotText.setText(advantage.ResourceUtils.getFormattedString(R.string.quote_position_sell_lots, roll.NumberFormatUtils.format(sellVolume, 2)));
        buyLotText2.setText(advantage.ResourceUtils.getFormattedString(R.string.quote_position_buy_lots2, roll.NumberFormatUtils.format(buyVolume2, 2)));
        sellLotText2.setText(advantage.ResourceUtils.getFormattedString(R.string.quote_position_sell_lots2, roll.NumberFormatUtils.format(sellVolume2, 2)));

        buyProfitText.setText(roll.NumberFormatUtils.format(buyProfit, 2));
        trend = buyProfit > 0 ? 1 : buyProfit < 0 ? -1 : 0;
        shoulder.TrendColorHelper.getInstance().applyTrendColor(buyProfitText, trend);

        sellProfitText.setText(roll.NumberFormatUtils.format(sellProfit, 2));
        trend = sellProfit > 0 ? 1 : sellProfit < 0 ? -1 : 0;
        shoulder.TrendColorHelper.getInstance().applyTrendColor(sellProfitText, trend);
        return true;
    }

    /**
     * 选择持仓tab--Mine tab或者 All tab
     *
     * @param view
     */
    public void selectTab(View view) {
        if (view.getId() == R.id.position_text1) {
            mode = 1;
            chartQuoteFootText.setText(advantage.ResourceUtils.getString(R.string.quote_position_see_all));
            emptyFootText.setText(advantage.ResourceUtils.getString(R.string.quote_position_see_all));
            emptyTitle.setText(advantage.ResourceUtils.getString(R.string.quote_position_empty1));
            positionTextLine1.setVisibility(View.VISIBLE);
            positionTextLine2.setVisibility(View.GONE);
            positionBuyLayout1.setVisibility(View.VISIBLE);
            positionBuyLayout2.setVisibility(View.GONE);
            if (nightMode) {
                positionText1.setTextColor(context.getResources().getColor(R.color.color_e));
            } else {
                positionText1.setTextColor(context.getResources().getColor(R.color.color_b));
            }
            positionText2.setTextColor(context.getResources().getColor(R.color.color_c));
        } else {
            mode = 2;
            chartQuoteFootText.setText(advantage.ResourceUtils.getString(R.string.quote_position_see_all2));
            emptyFootText.setText(advantage.ResourceUtils.getString(R.string.quote_position_see_all2));
            emptyTitle.setText(advantage.ResourceUtils.getString(R.string.quote_position_empty2));
            positionTextLine2.setVisibility(View.VISIBLE);
            positionTextLine1.setVisibility(View.GONE);
            positionBuyLayout1.setVisibility(View.GONE);
            positionBuyLayout2.setVisibility(View.VISIBLE);
            if (nightMode) {
                positionText2.setTextColor(context.getResources().getColor(R.color.color_e));
            } else {
                positionText2.setTextColor(context.getResources().getColor(R.color.color_b));
            }
            positionText1.setTextColor(context.getResources().getColor(R.color.color_c));
        }
    }

    /**
     * BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
     * carry a BottomSheetBehavior, as inside a CoordinatorLayout. With a peek height of 0 and
     * hiding allowed, the sheet opens fully expanded.
     */
    public void setupBottomSheet(View view) {
        if (view == null) return;
        bottomSheetBehavior = BottomSheetBehavior.from(view);
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // setBottomSheetCallback replaces any earlier callback, so repeated calls from show do not
        // stack dismiss handlers.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // peek height is 0, so collapsing hides the sheet, as a quick swipe down does
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    PositionChartDialog.this.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    /**
     * Inflates without attaching, then adds the view filling the dialog. dialogLayout is assigned
     * before bindViews, which registers a click listener on it.
     */
    public void initView() {
        LayoutInflater inflater = this.getLayoutInflater();
        if (inflater != null) {
            View view = inflater.inflate(R.layout.view_position_chart_dialog3, null, false);
            dialogLayout = view.findViewById(R.id.dialog_layout);
            setupBottomSheet(dialogLayout);
            bindViews(view);
            this.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 选择持仓tab + 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The toggle depends on listView.isShown(), which is true only while the list and all its
        // ancestors are visible and attached to a window. While the dialog is hidden it is false,
        // so the tap opens the dialog.
        if (v.getId() == R.id.iv_switch) {// 展开仓位
            if (!listView.isShown()) {// 展开仓位
                show();
            } else {// 不展开仓位
                dismiss();
            }
        } else if (v.getId() == R.id.iv_switch_up || v.getId() == R.id.layout1 || v.getId() == R.id.dialog_layout) {// 收起仓位
            dismiss();
        } else if (v.getId() == R.id.warn_set1 || v.getId() == R.id.buy_price_layout1 || v.getId() == R.id.sell_price_layout1) {// 点击浏览过的里面买卖不同时的分类,手数,盈亏等,或者点击改变警示
            // The dialog closes before the callback runs, so whatever the callback opens does not
            // appear beneath this dialog.
            dismiss();
            if (callback != null) {
                callback.onAction(v.getId());
            }
        } else if (v.getId() == R.id.position_text1 || v.getId() == R.id.position_text2) {// 点击tab 展示仓位或者 所有仓位
            // selectTab runs first so that refresh(false) loads the list matching the new mode.
            selectTab(v);
            refresh(false);
        } else if (v.getId() == R.id.empty_foot_text) {// 点击空仓位页面底部查看已完结订单跳转
            // Same navigation as the list footer's click handler, triggered from the empty-state
            // footer text.
            struggle.PageNavigator.getInstance().backTo(MainActivity.class.getSimpleName());
            MainActivity directionGoodsActivity =
                    (MainActivity) stroke.ActivityRegistry.
                            find(MainActivity.class.getSimpleName() +
                                    AppGlobals.mainNum);
            if (directionGoodsActivity != null) {
                if (mode == 1) {
                    directionGoodsActivity.switchPage(patient.StringDecoder.decode("", ""),
                            patient.StringDecoder.decode("", ""));
                } else {
                    directionGoodsActivity.switchPage(patient.StringDecoder.decode("", ""),
                            patient.StringDecoder.decode("", ""));
                }
            }
            activity.finish();
        }
    }

    /**
     * Anchors the window to the bottom with no decor padding and makes it full width. Its height
     * is the screen height minus the status bar, e.g. 2400 - 80 = 2320 px.
     */
    public void setContentView() {
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
            window.getDecorView().setPadding(0, 0, 0, 0);
            int statusHeight = stroke.ScreenUtils.getInstance().getStatusBarHeight(window.getDecorView());
            int screenHeight = stroke.ScreenUtils.getInstance().getScreenHeight(activity);
            screenHeight = screenHeight - statusHeight;

            // 获取对话框当前的参数值
            android.view.WindowManager.LayoutParams lps = window.getAttributes();
            lps.width = WindowManager.LayoutParams.MATCH_PARENT;
            lps.height = screenHeight;
            // Vertical offset converted from 0 dp, which leaves the window flush with the bottom
            // edge.
            lps.y = stroke.ScreenUtils.getInstance().dpToPx(0.0F, activity);
            window.setAttributes(lps);
            // no window animation on Android 8.0
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                // Only API level 26 matches the check above, so Android 8.1 (API 27) still gets
                // the animation.
                this.getWindow().setWindowAnimations(R.style.BottomAnimation);
            }
        }
    }

    /**
     * Safely shows the dialog with error handling
     * 安全显示对话框，包含错误处理
     */
    @Override
    public void show() {
        try {
            if (activity != null && !activity.isFinishing()) {
                setupBottomSheet(dialogLayout);
                super.show();
            }
        } catch (Exception e) {
            dismiss();
        }
    }

    /**
     * 刷新持仓弹框
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    /**
     * 设置symbolId
     *
     * @param symbolId
     */
    public void setSymbolId(int symbolId) {
        // Changes only the key; the shown data stays the same until refresh is called.
        this.symbolId = symbolId;
    }

    /**
     * 设置callback
     *
     * @param callback
     */
    public void setCallback(PositionActionCallback callback) {
        // A null value turns the warning and price taps into plain dismissals.
        this.callback = callback;
    }
}
