/*
 * A home-screen header view with two top tabs that switch between a horizontally paged
 * card-package product list and a recommendation list, plus a scrolling notice bar and a "more"
 * link. onFinishInflate looks up the child views, builds both lists through initLists and picks
 * the starting tab through updateTopTabs. selectTab sets tabType, swaps which list container is
 * visible and calls refreshView, which relabels the tabs and redraws the visible list. tabType (14
 * or 16) is the shared state that decides which adapter, data source and notice ids the other
 * methods use. Page-dot indicators are recomputed from item counts at three items per page.
 */
package administrator.decision.character;

import administrator.decision.efficient.MainActivity;

import advantage.ResUtil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import collective.grant.strength.carrier.PageRecyclerView;

import cut.ProductAdapter;

import data.Navigator;
import data.UserStore;

import hyh.ph.bn.R;

import java.util.ArrayList;

import management.sister.mountain.lawyer.AnimLayout;

import on.port.before.TabTextView;

import patient.StringCodec;

import script.provision.adventure.rare.ScrollPointsView;

import so.RecommendManager;

import spread.TypeDataManager;

import stroke.ScreenUtil;

import struggle.OnTabSelectListener;

/**
 * Tab, "more", empty-view and animation-layout clicks are all routed to this view's onClick, and a
 * single OnTabSelectListener is told about every tab switch.
 */
public class HomeTabLayout extends RelativeLayout implements View.OnClickListener {
    /** 父容器 */
    public View rootLayout;
    /** 左侧标签 */
    public TabTextView topLeftTab;
    /** 右侧标签 */
    public TabTextView topRightTab;
    /** 左侧标签指示器 */
    public View topLeftIndicator;
    /** 右侧标签指示器 */
    public View topRightIndicator;
    /** 当前选项卡 14-self 16-recommend */
    public int tabType = 14;
    /** 动画布局 */
    public AnimLayout animLayout;
    /** 查看更多 */
    public TextView moreView;
    /** 卡包列表 */
    public View selfListLayout;
    /** 产品列表 */
    public PageRecyclerView productList;
    /** 产品为空 */
    public TextView emptyLayout;
    /** 指示图标 */
    public ScrollPointsView scrollPoints;
    /**推荐卡片列表*/
    public View recommendListLayout;
    /** 友情推荐列表*/
    public PageRecyclerView recommendProductList;
    /** 推荐列表为空*/
    public TextView recommendEmptyLayout;
    /** 指示图标 */
    public ScrollPointsView recommendScrollPoints;
    /** 公告消息 */
    public View notifyLayout;
    /** 公告标题 */
    public NoticeView notifyTitleView;
    /** 事件监听器 */
    public OnTabSelectListener listener;
    /** 上下文 */
    public Activity activity;
    /** 产品适配器 */
    public ProductAdapter productAdapter;
    /** 推荐适配器 */
    public ProductAdapter recommendAdapter;


    /**
     * 构造方法
     * @param context 上下文
     */
    public HomeTabLayout(Context context) {
        super(context);
        // The cast means the view must be created with an Activity context; any other context
        // throws ClassCastException, in every constructor alike.
        activity = (Activity) context;
    }

    /**
     * 构造方法
     * @param context 上下文
     * @param attrs 属性配置
     */
    public HomeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
    }

    /**
     * 构造方法
     * @param context 上下文
     * @param attrs 属性配置
     * @param defStyle 默认样式
     */
    public HomeTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activity = (Activity) context;
    }

    /**
     * 设置条目宽度
     * @param view 父布局
     */
    private void setItemWidth(RelativeLayout view) {
        // Gives each item a third of the screen minus 44dp of margins, e.g. a 1080px screen at
        // density 3 gives (1080 − 132) / 3 = 316px, matching the three-items-per-page paging.
        int width = (int) (((ScreenUtil.getInstance().getScreenWidth(activity)) -
                ScreenUtil.getInstance().getDensity(activity) * 44.0F) / 3.0F);
        // The cast assumes RecyclerView layout params, and the width is changed in place without a
        // relayout, so this is meant to run before the view is attached to the list.
        RecyclerView.LayoutParams lparam = (RecyclerView.LayoutParams) view.getLayoutParams();
        lparam.width = width;
    }

    /**
     * 显示或隐藏公告
     */
    public void setNoticeShown(boolean isShow) {
        // Both branches check for null, so calling this before inflation has finished does
        // nothing.
        if (isShow) {
            if (null != notifyTitleView) {
                notifyTitleView.startScroll();
            }
        } else {
            if (null != notifyTitleView) {
                notifyTitleView.stopScroll();
            }
        }
    }

    /**
     * 更新推荐列表
     */
    public final void updateRecommendState() {
        // Returns early until initLists has created the adapter, so this is a no-op before
        // inflation completes.
        if (null == recommendAdapter || null == recommendProductList) {
            return;
        }
        // 对适配器数据进行刷新
        recommendAdapter.refreshData();
        int itemCount = recommendAdapter.getItemCount();
        // Ceiling division by three: 7 items give 2 + 1 = 3 pages, 6 give 2, and 0 give 0.
        int pages = itemCount % 3 != 0 ? (itemCount / 3) + 1 : itemCount / 3;
        recommendProductList.itemCount = itemCount;
        // Clamps the remembered page to the last page, e.g. page 3 with 2 pages becomes 1; with 0
        // pages the index passed on is −1.
        int nowIndex = recommendProductList.page >= pages ? pages - 1 : recommendProductList.page;
        // 刷新指示圆点
        recommendScrollPoints.initPoints(getContext(), pages, nowIndex,
                R.drawable.home_point_unselected, R.drawable.home_point_selected,
                false);
        // The list is shown only once RecommendManager has loaded and the type data holds the
        // decoded key; until then the animation layout stands in and the "more" link and notices
        // are hidden.
        if(RecommendManager.loaded && TypeDataManager.getInstance()
                .hasData(StringCodec.decode("", ""))){
            animLayout.setVisibility(View.GONE);
            moreView.setVisibility(View.VISIBLE);
            notifyLayout.setVisibility(View.VISIBLE);
            // 没有条目时显示空布局
            if (recommendAdapter.getItemCount() < 1) {
                recommendProductList.setVisibility(View.INVISIBLE);
                recommendEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                recommendProductList.setVisibility(View.VISIBLE);
                recommendEmptyLayout.setVisibility(View.GONE);
            }
        } else {
            recommendProductList.setVisibility(View.INVISIBLE);
            recommendEmptyLayout.setVisibility(View.GONE);
            animLayout.setVisibility(View.VISIBLE);
            moreView.setVisibility(View.INVISIBLE);
            notifyLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 更新顶部切换卡
     */
    public void updateTopTabs() {
        // With no cards the left tab is forced; otherwise the flag stored by onClick under
        // keyPrefix plus the decoded key picks the tab, defaulting to the left one when nothing
        // was stored.
        if (UserStore.getInstance().getCardCount() == 0) {
            selectTab(R.id.main_top_left_tab);
        } else {
            if (UserStore.getInstance().getBoolean(
                    UserStore.getInstance().keyPrefix + StringCodec.decode("", ""),
                    true)) {
                selectTab(R.id.main_top_left_tab);
            } else {
                selectTab(R.id.main_top_right_tab);
            }
        }
    }

    /**
     * 刷新公告Id列表
     * @param urgentNews 紧急新闻Id列表
     */
    public void refreshNoticeIds(ArrayList<Integer> urgentNews) {
        // Urgent ids come first, then the current tab's ids; null lists are skipped and duplicates
        // are not removed before the whole list goes to NoticeIdManager.
        ArrayList<Integer> newsIds = new ArrayList<>();
        if (null != urgentNews) {
            newsIds.addAll(urgentNews);
        }
        ArrayList<Integer> newNewsIds;
        // The recommendation tab reads its ids from RecommendManager, and the other tab reads them
        // from TypeDataManager keyed by tabType as text, e.g. "14".
        if (tabType == 16) {
            newNewsIds = RecommendManager.getNewsIds();
        } else {
            newNewsIds = TypeDataManager.getInstance().
                    getNewsIds(String.valueOf(tabType));
        }
        if (null != newNewsIds) {
            newsIds.addAll(newNewsIds);
        }
        recover.NoticeIdManager.getInstance()
                .refreshIds(newsIds);
    }

    /**
     * 通知指定适配器更新
     * @param position 条目位置
     */
    public void notifyAdapterItem(int position) {
        // The position is taken to belong to whichever adapter the current tab shows.
        if (tabType == 16) {
            if (null != recommendAdapter) {
                recommendAdapter.refreshItem(position);
            }
        } else {
            if (null != productAdapter) {
                productAdapter.refreshItem(position);
            }
        }
    }

    /**
     * 刷新界面
     */
    public void refreshView() {
        // With no cards the left tab is relabelled as the recommendation tab and the right tab is
        // hidden, which matches selectTab mapping the left tab to tabType 16 in that case.
        if (UserStore.getInstance().getCardCount() == 0) {
            topRightTab.setVisibility(View.GONE);
            topLeftTab.setText(ResUtil.getString(R.string.home_recommend_text));
            topRightTab.setText("");
        } else {
            topRightTab.setVisibility(View.VISIBLE);
            topLeftTab.setText(ResUtil.getString(R.string.home_self_text));
            topRightTab.setText(ResUtil.getString
                    (R.string.home_recommend_text));
        }
        // Only the list of the current tab is refreshed; the hidden list keeps its previous state
        // until its tab is selected.
        if (tabType == 16) {
            updateRecommendState();
        } else {
            updateProductState();
        }
        // Uses the same readiness test as updateRecommendState, so notices appear only after
        // recommendation data has loaded.
        if(RecommendManager.loaded
                && TypeDataManager.getInstance()
                .hasData(StringCodec.decode("", ""))){
            showNotice();
        }
    }

    /** 实例化列表 */
    public final void initLists() {
        // 卡包列表
        LinearLayoutManager productLayout = new LinearLayoutManager(activity,
                RecyclerView.HORIZONTAL, false);
        // 布局管理器
        productList.setLayoutManager(productLayout);
        // 适配器
        productAdapter = new ProductAdapter(StringCodec.decode("", ""), activity);
        // The product list must be created before selectTab runs, since updateProductState returns
        // early while productAdapter is null.
        productList.setAdapter(productAdapter);
        // 指示小点
        productList.setProRecyclerScroll(scrollPoints);
        // 点击空布局
        emptyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转页面
                Navigator.openProductPage(activity);
            }
        });
        // footer
        View footer = LayoutInflater.from(activity)
                .inflate(R.layout.list_footview_home_quote_item,
                        productList, false);
        RelativeLayout footView = (RelativeLayout) footer.findViewById(R.id.footer_layout);
        // 设置添加的尾部布局的宽度
        setItemWidth(footView);
        if (null != productAdapter) {
            productAdapter.addFooterView(footer);
        }
        // The footer opens the same product page as tapping the empty layout.
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转页面
                Navigator.openProductPage(activity);
            }
        });
        // 推荐列表
        RecommendManager.init(activity, false);
        // 布局管理器
        LinearLayoutManager recommendLayout = new LinearLayoutManager(activity,
                RecyclerView.HORIZONTAL, false);
        recommendProductList.setLayoutManager(recommendLayout);
        // 适配器
        recommendAdapter = new ProductAdapter(StringCodec.decode("", ""), activity);
        // The recommendation adapter is built after RecommendManager.init, and neither adapter
        // gets a footer except the product one.
        recommendProductList.setAdapter(recommendAdapter);
        // 指示小点
        recommendProductList.setProRecyclerScroll(recommendScrollPoints);
    }

    /**
     * 点击事件处理
     * @param v 控件
     */
    @Override
    public void onClick(View v) {
        // Clicks that arrive too fast after the previous one are dropped before any branch runs.
        if (campus.ClickUtil.isFastClick()) {
            return;
        }

        if (v.getId() == R.id.main_top_left_tab) {
            // Writes the same flag that updateTopTabs reads, so the chosen tab is restored on the
            // next refresh.
            UserStore.getInstance().putBoolean(UserStore.getInstance().keyPrefix
                    + StringCodec.decode("", ""), true);
            selectTab(R.id.main_top_left_tab);
        } else if (v.getId() == R.id.main_top_right_tab) {
            UserStore.getInstance().putBoolean(UserStore.getInstance().keyPrefix
                    + StringCodec.decode("", ""), false);
            selectTab(R.id.main_top_right_tab);
        } else if (v.getId() == R.id.more_view) {
            // The host must be a MainActivity; the cast throws otherwise, before the null check is
            // reached.
            MainActivity nowActivity =
                    (MainActivity) activity;
            if (null != nowActivity) {
                if (tabType == 16) {
                    nowActivity.openMorePage(StringCodec.decode("", ""),
                            StringCodec.decode("", ""));
                } else {
                    nowActivity.openMorePage(StringCodec.decode("", ""),
                            StringCodec.decode("", ""));
                }
            }
        } else if (v.getId() == R.id.empty_layout) {
            Navigator.openProductPage(activity);
        }
    }

    /**
     * 布局加载完毕
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // 父容器
        rootLayout = findViewById(R.id.root_layout);
        //左侧标签
        topLeftTab = (TabTextView) findViewById(R.id.main_top_left_tab);
        topLeftTab.setOnClickListener(this);
        // The left tab starts selected, and updateTopTabs below then sets the real choice.
        topLeftTab.setSelected(true);
        // 右侧标签
        topRightTab = (TabTextView) findViewById(R.id.main_top_right_tab);
        topRightTab.setOnClickListener(this);
        // 左侧选中文字指示器
        topLeftIndicator = findViewById(R.id.main_top_left_inc);
        topRightIndicator = findViewById(R.id.main_top_right_inc);
        // 查看更多
        moreView = (TextView) findViewById(R.id.more_view);
        moreView.setOnClickListener(this);
        // 卡包列表
        selfListLayout = findViewById(R.id.self_list_layout);
        // 产品列表
        productList = (PageRecyclerView) findViewById(R.id.lv_product_list);
        emptyLayout = (TextView) findViewById(R.id.empty_layout);
        emptyLayout.setOnClickListener(this);
        scrollPoints = (ScrollPointsView) findViewById(R.id.scrollPoints);
        //推荐更多列表
        recommendListLayout = findViewById(R.id.recommend_list_layout);
        recommendProductList = (PageRecyclerView) findViewById(R.id.recommend_product_list);
        recommendEmptyLayout = (TextView) findViewById(R.id.recommend_empty_layout);
        recommendScrollPoints = (ScrollPointsView) findViewById(R.id.recommend_scrollPoints);
        // 公告消息
        notifyLayout = findViewById(R.id.notify_layout);
        // 公告标题
        notifyTitleView = (NoticeView) findViewById(R.id.notify_title_view);
        // 动画布局
        animLayout = (AnimLayout) findViewById(R.id.animLayout);
        animLayout.setOnClickListener(this);
        // 初始化列表
        initLists();
        updateTopTabs();
        // Forces the loading state after the tab refresh, so the animation layout shows and the
        // "more" link and notices stay hidden until a later refresh finds data.
        animLayout.setVisibility(View.VISIBLE);
        moreView.setVisibility(View.INVISIBLE);
        notifyLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * 更新卡包列表
     */
    public final void updateProductState() {
        // Returns early until initLists has created the adapter and the list view exists.
        if (null == productAdapter || null == productList) {
            return;
        }
        // 对适配器数据进行刷新
        productAdapter.refreshData();
        int itemCount = productAdapter.getItemCount();
        // Same three-per-page ceiling and page clamping as the recommendation list, e.g. 4 items
        // give 2 pages.
        int pages = itemCount % 3 != 0 ? (itemCount / 3) + 1 : itemCount / 3;
        productList.itemCount = itemCount;
        int nowIndex =
                productList.page >= pages ? pages - 1
                        : productList.page;
        // 刷新指示圆点
        scrollPoints.initPoints(getContext(), pages, nowIndex,
                R.drawable.home_point_unselected, R.drawable.home_point_selected,
                false);
        // Treats the list as ready when TypeDataManager has data under the tab number as text,
        // e.g. "14".
        if(TypeDataManager.getInstance()
                .hasData("" + tabType)){
            animLayout.setVisibility(View.GONE);
            moreView.setVisibility(View.VISIBLE);
            notifyLayout.setVisibility(View.VISIBLE);
            // 条目不足时显示空布局
            if (productAdapter.getItemCount() < 2) {
                productList.setVisibility(View.INVISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                productList.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
        } else {
            animLayout.setVisibility(View.VISIBLE);
            moreView.setVisibility(View.INVISIBLE);
            notifyLayout.setVisibility(View.INVISIBLE);
            productList.setVisibility(View.INVISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 选择主页选项卡
     * @param id 控件Id
     */
    public void selectTab(int id) {
        // Selection state, indicators and bold typeface are always set as a pair so exactly one
        // tab looks active.
        if (id == R.id.main_top_left_tab) {
            topLeftTab.setSelected(true);
            topRightTab.setSelected(false);
            topLeftIndicator.setSelected(true);
            topRightIndicator.setSelected(false);
            topLeftTab.setTypeface(Typeface.DEFAULT_BOLD);
            topRightTab.setTypeface(Typeface.DEFAULT);
            // With no cards the left tab carries the recommendation list, so tabType becomes 16
            // rather than 14.
            if (UserStore.getInstance().getCardCount() == 0) {
                tabType = 16;
                selfListLayout.setVisibility(View.GONE);
                recommendListLayout.setVisibility(View.VISIBLE);
            } else {
                tabType = 14;
                selfListLayout.setVisibility(View.VISIBLE);
                recommendListLayout.setVisibility(View.GONE);
            }
        } else if (id == R.id.main_top_right_tab) {
            topRightTab.setSelected(true);
            topLeftTab.setSelected(false);
            topLeftIndicator.setSelected(false);
            topRightIndicator.setSelected(true);
            topRightTab.setTypeface(Typeface.DEFAULT_BOLD);
            topLeftTab.setTypeface(Typeface.DEFAULT);
            // The right tab always shows the recommendation list.
            tabType = 16;
            selfListLayout.setVisibility(View.GONE);
            recommendListLayout.setVisibility(View.VISIBLE);
        }
        // The view is refreshed before the listener is called, so the listener sees the new
        // tabType and visibility.
        refreshView();
        // 发送选项卡切换消息
        if (listener != null) {
            listener.onTabSelected(id);
        }
    }

    /** 展现公告 */
    public void showNotice() {
        // Pulls the notice list from RecommendManager, so it only has content once that manager
        // has loaded.
        notifyTitleView.setNoticeList(RecommendManager.getNoticeList(),
                R.color.color_c, 12.5f, 1, true);
    }

    /**
     * 设置按钮点击监听器
     * @param listener 事件监听器
     */
    public void setBtnClickListener(OnTabSelectListener listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.listener = listener;
    }
}
