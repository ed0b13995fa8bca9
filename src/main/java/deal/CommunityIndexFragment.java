/*
 * Builds the main home screen: a title bar with up to four tab buttons and a right-hand button, a
 * scrolling notice strip, and a content area that holds one child fragment per tab. The selected
 * tab key lives in tabType. onCreate or setTabArg derive it from a tab argument, and selectTab
 * stores it, recolors the buttons and asks getFragment for that tab's child. getFragment creates
 * each child on first use and keeps it in its own field, so later visits reuse it and only pass on
 * a page argument. Notices are fetched by loadNotice each time the subscribed event fires, and the
 * strip's switching is started and stopped as visibility and the lifecycle change.
 */
package deal;

import administrator.decision.character.TextNoticeView;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import atmosphere.SpinWell;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import move.WebPageFragment;

import stroke.DisplayHelper;

/**
 * 主tab首页
 *
 */
public class CommunityIndexFragment extends housing.BaseFragment implements View.OnClickListener {

    //tab分类
    public String tabType = patient.StringDecoder.decode("","");

    //记录当前tab所加载的Fragment
    public housing.BaseFragment currentFragment = null;

    /**
     * Spacer at the top whose height adjustStatusHeight sets from the measured status bar height.
     */
    public View statusBarView;

    /**
     * updateTabColors gives the selected tab's button color_b and a bold typeface, and gives the
     * other three color_c and the default typeface.
     */
    public TextView tabButton1;

    public TextView tabButton2;

    public TextView tabButton3;

    public TextView tabButton4;

    /**
     * Opens one of two destinations depending on the stored user state; see onTabClick.
     */
    public TextView rightButton;

    /**
     * Badge that updateNewTips shows or hides from the stored hasNewTips flag.
     */
    public View newTipsView;

    /**
     * Container of the notice strip; loadNotice shows it when at least one notice arrives and
     * hides it when the request fails.
     */
    public View noticeLayout;

    public TextNoticeView noticeView;

    //广播 notify 滚动条
    public counselor.NoticeHelper noticeAdapter = null;

    /**
     * Child for the second tab key. It is the only child that receives full activity results, in
     * onActivityResult.
     */
    public solve.CommunityManagementFragment webFragment = null;

    /**
     * Child for the first tab key, created once with the bundle from buildArguments.
     */
    public WebPageFragment mainFragment = null;

    /**
     * Child for the third tab key; its initial page index comes from a numeric page argument.
     */
    public crucial.MainTabFragment numberFragment;

    /**
     * Child for the fourth tab key; onActivityResult refreshes it while it is the current child.
     */
    public proof.NewsListFragment proofFragment;

    /**
     * Page argument that goes with the tab. onCreate and setTabArg also map it to a tab key.
     */
    public String tabArg = patient.StringDecoder.decode("", "");

    /**
     * Stays non-null once the tip has been shown, which keeps repeated layout callbacks from
     * showing it again.
     */
    public overcome.TipsPopup tipsDialog;

    /**
     * Kept in a field so the anonymous listener can remove itself after its first callback.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Wrapper of the fourth tab; initView shows it only when AppSettings enables the fourth tab.
     */
    public View tabLayout4;


    /**
     * Stores both strings in the arguments bundle under two decoded keys; onCreate reads them back
     * under the same keys, so the keys here and there must match.
     */
    public static CommunityIndexFragment newInstance(String tabType, String tabArg) {
        CommunityIndexFragment fragment = new CommunityIndexFragment();

        Bundle args = new Bundle();
        args.putString(patient.StringDecoder.decode("",""), tabType);
        args.putString(patient.StringDecoder.decode("",""), tabArg);
        fragment.setArguments(args);

        return fragment;
    }
    /**
     * 订阅事件
     */
    @Override
    public void initEvents() {
        //收到事件后重新加载广播消息
        addDisposable(gradually.EventDispatcher.getInstance().observe(
                patient.StringDecoder.decode("",""), Boolean.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean issus) throws Exception {
                        // The Boolean payload is not read; any emission of the event reloads the
                        // notice strip.
                        refreshNotice(CommunityIndexFragment.this);
                    };
                }));
    }

    //初始化tab或者更新tab
    public final void updateTabColors() {
        // tabType is checked against four keys in order and the first match wins; if none matches,
        // the buttons keep their previous colors and typefaces.
        if (tabType.equals(patient.StringDecoder.decode("",""))) {
            tabButton1.setTextColor(getResources().getColor(R.color.color_b));
            tabButton2.setTextColor(getResources().getColor(R.color.color_c));
            tabButton3.setTextColor(getResources().getColor(R.color.color_c));
            tabButton4.setTextColor(getResources().getColor(R.color.color_c));
            tabButton1.setTypeface(Typeface.DEFAULT_BOLD);
            tabButton2.setTypeface(Typeface.DEFAULT);
            tabButton3.setTypeface(Typeface.DEFAULT);
            tabButton4.setTypeface(Typeface.DEFAULT);
        } else if (tabType.equals(patient.StringDecoder.decode("",""))) {
            tabButton1.setTextColor(getResources().getColor(R.color.color_c));
            tabButton2.setTextColor(getResources().getColor(R.color.color_b));
            tabButton3.setTextColor(getResources().getColor(R.color.color_c));
            tabButton4.setTextColor(getResources().getColor(R.color.color_c));
            tabButton1.setTypeface(Typeface.DEFAULT);
            tabButton2.setTypeface(Typeface.DEFAULT_BOLD);
            tabButton3.setTypeface(Typeface.DEFAULT);
            tabButton4.setTypeface(Typeface.DEFAULT);
        } else if (tabType.equals(patient.StringDecoder.decode("",""))) {
            tabButton1.setTextColor(getResources().getColor(R.color.color_c));
            tabButton2.setTextColor(getResources().getColor(R.color.color_c));
            tabButton3.setTextColor(getResources().getColor(R.color.color_b));
            tabButton4.setTextColor(getResources().getColor(R.color.color_c));
            tabButton1.setTypeface(Typeface.DEFAULT);
            tabButton2.setTypeface(Typeface.DEFAULT);
            tabButton3.setTypeface(Typeface.DEFAULT_BOLD);
            tabButton4.setTypeface(Typeface.DEFAULT);
        } else if (tabType.equals(patient.StringDecoder.decode("",""))) {
            tabButton1.setTextColor(getResources().getColor(R.color.color_c));
            tabButton2.setTextColor(getResources().getColor(R.color.color_c));
            tabButton3.setTextColor(getResources().getColor(R.color.color_c));
            tabButton4.setTextColor(getResources().getColor(R.color.color_b));
            tabButton1.setTypeface(Typeface.DEFAULT);
            tabButton2.setTypeface(Typeface.DEFAULT);
            tabButton3.setTypeface(Typeface.DEFAULT);
            tabButton4.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_community_index;
    }

    @Override
    public void initData() {

        // Shows the tab that onCreate derived, with tabArg as the page argument. The tab buttons
        // must already be bound by initView, because updateTabColors uses them.
        selectTab(tabType, tabArg);
        loadData();
    }

    @Override
    public void loadData() {

    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {

        statusBarView = contentView.findViewById(R.id.statu_view_height);

        tabButton1 = (TextView) contentView.findViewById(R.id.title_tab_btn1);
        tabButton2 = (TextView) contentView.findViewById(R.id.title_tab_btn2);
        tabButton3 = (TextView) contentView.findViewById(R.id.title_tab_btn3);
        tabButton4 = (TextView) contentView.findViewById(R.id.title_tab_btn4);
        rightButton = (TextView) contentView.findViewById(R.id.title_right_btn);

        newTipsView = contentView.findViewById(R.id.item_new_tips);

        tabLayout4 = contentView.findViewById(R.id.title_tab_layout4);

        tabButton1.setOnClickListener(this);
        tabButton2.setOnClickListener(this);
        tabButton3.setOnClickListener(this);
        tabButton4.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        noticeLayout = contentView.findViewById(R.id.notify_layout);
        noticeView = (TextNoticeView) contentView.findViewById(R.id.notify_title_view);

        // Used later by the notice click listener to open the tapped notice.
        noticeAdapter = new counselor.NoticeHelper(getActivity());

        // The first-run tip points at the fourth tab, so it is only scheduled when that tab is
        // visible.
        if (data.AppSettings.getInstance().isFourthTabEnabled()) {
            tabLayout4.setVisibility(View.VISIBLE);
            showTipsIfNeeded();
        } else {
            tabLayout4.setVisibility(View.GONE);
        }

        adjustStatusHeight();

        // Sets the badge once at view setup; it changes again only when updateNewTips is called
        // again.
        updateNewTips();

    }

    /**
     * 检查有新消息的标志
     */
    public void updateNewTips() {
        if (data.UserPreferences.getInstance().hasNewTips) {
            newTipsView.setVisibility(View.VISIBLE);
        } else {
            newTipsView.setVisibility(View.GONE);
        }
    }


    /**
     * 根据参数切换tab
     */
    public void setTabArg(String arg) {
        // Maps the argument to a tab key: three values select one key, a fourth value selects
        // another, and any other non-empty value selects a third; null or empty selects the
        // default key. The mapping is the same as in onCreate, so both must change together.
        this.tabArg = arg;

        if ((tabArg != null) && (tabArg.length() >=1)) {

            if ((this.tabArg.equals(patient.StringDecoder.decode("",""))) ||
                    (this.tabArg.equals(patient.StringDecoder.decode("",""))) || (this.tabArg.equals(patient.StringDecoder.decode("",""))) ) {
                tabType = patient.StringDecoder.decode("","");
            } else if (this.tabArg.equals(patient.StringDecoder.decode("",""))) {
                tabType = patient.StringDecoder.decode("","");
            } else {
                tabType = patient.StringDecoder.decode("","");
            }
        } else {
            tabType = patient.StringDecoder.decode("","");
        }

        // Runs even when the key is unchanged, so a new page argument still reaches an existing
        // child, for example through restoreTab or setCurrentTab.
        selectTab(tabType, tabArg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the visible child is served: the second-tab child gets the full result, the
        // fourth-tab child just reloads, and the other children get nothing.
        if ((webFragment != null) && (currentFragment == webFragment)) {
            webFragment.onActivityResult(requestCode, resultCode, intent);
        } else if ((proofFragment != null) && (currentFragment == proofFragment)) {
            proofFragment.startRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // tabType is replaced below in every branch, so the tab shown after creation follows
            // tabArg.
            tabType = getArguments().getString(patient.StringDecoder.decode("",""));
            tabArg = getArguments().getString(patient.StringDecoder.decode("",""));

            // Same mapping as setTabArg: three values, one value, any other non-empty value, and
            // null or empty each lead to their own key.
            if ((tabArg != null) && (tabArg.length() >=1)) {
                if ((tabArg.equals(patient.StringDecoder.decode("",""))) ||
                        (tabArg.equals(patient.StringDecoder.decode("",""))) || (tabArg.equals(patient.StringDecoder.decode("",""))) ) {
                    tabType = patient.StringDecoder.decode("","");
                } else if (tabArg.equals(patient.StringDecoder.decode("",""))) {
                    tabType = patient.StringDecoder.decode("","");
                } else {
                    tabType = patient.StringDecoder.decode("","");
                }
            } else {
                tabType = patient.StringDecoder.decode("","");
            }
        }
    }

    //onCreateView在onCreate方法之后调用 创建容器内的ui
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return contentView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The new hidden state goes to every child that has been created, not only the current
        // one.
        if (webFragment != null) {
            webFragment.onHiddenChanged(hidden);
        }
        if (mainFragment != null) {
            mainFragment.onHiddenChanged(hidden);
        }
        if (numberFragment != null) {
            numberFragment.onHiddenChanged(hidden);
        }
        if (proofFragment != null) {
            proofFragment.onHiddenChanged(hidden);
        }
        // The notice strip animates only while this fragment is visible, so hidden screens do no
        // switching work.
        if (!hidden) {//如果显示了动画
            if (noticeView != null) {
                noticeView.startSwitching();
            }
        } else {
            if (noticeView != null) {
                noticeView.stopSwitching();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (noticeView != null) {
            noticeView.stopSwitching();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume while hidden leaves the strip stopped; onHiddenChanged starts it once the
        // fragment is shown.
        if (!isHidden()) {
            if (noticeView != null) {
                noticeView.startSwitching();
            }
        }
    }

    /**
     * 判断屏幕中状态栏高度, 重新适配标题栏的高度
     */
    public final void adjustStatusHeight() {
        // The spacer must already have layout params here; its height is replaced with the status
        // bar height reported for that view.
        final ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        params.height = DisplayHelper.getInstance().getStatusBarHeight(statusBarView);
        statusBarView.setLayoutParams(params);
    }

    /**
     * 根据当前tab的类型加载对应的Fragment
     */
    public final housing.BaseFragment getFragment(String tabType, String pageType) {
        // Branches on the field this.tabType rather than the parameter; selectTab sets the field
        // just before calling, so in that path both are the same.
        if (this.tabType.equals(patient.StringDecoder.decode("",""))) {
            if (mainFragment == null) {
                mainFragment = new WebPageFragment();
                mainFragment.setArguments(buildArguments());
            }
            return mainFragment;

        } else if (this.tabType.equals(patient.StringDecoder.decode("",""))) {
            if (webFragment == null) {
                // A new instance gets pageType, or a decoded default when pageType is empty. An
                // existing one is moved only for a non-empty pageType, so an empty argument keeps
                // its current inner tab.
                webFragment = solve.CommunityManagementFragment.newInstance( TextUtils.isEmpty(pageType) ? patient.StringDecoder.decode("","") : pageType );
            } else {
                if (!TextUtils.isEmpty(pageType)) {
                    webFragment.restoreTab(pageType);
                }
            }
            return webFragment;

        } else if (this.tabType.equals(patient.StringDecoder.decode("",""))) {
            if (numberFragment == null) {
                numberFragment = crucial.MainTabFragment.newInstance();

                // The bundle is the one newInstance attached, extended with a page index. For
                // example, pageType "2" gives index 2, while "" or a non-numeric value gives 0.
                Bundle bundle = numberFragment.getArguments();
                int pageIndex = 0;
                if (!TextUtils.isEmpty(pageType) && (result.JsonHelper.isNumeric(pageType))) {
                    pageIndex = Integer.valueOf(pageType);
                }
                bundle.putInt(patient.StringDecoder.decode("",""), pageIndex);
                numberFragment.setArguments(bundle);
            } else {
                // Once created, this child is moved only by a numeric page argument; otherwise it
                // stays on its current page.
                if (!TextUtils.isEmpty(pageType) && result.JsonHelper.isNumeric(pageType)) {
                    int personId = Integer.valueOf(pageType);
                    numberFragment.setCurrentTab(personId);
                }
            }

            return numberFragment;

        } else if (this.tabType.equals(patient.StringDecoder.decode("",""))) {
            if (proofFragment == null) {
                // Created once; the page argument is not used for this tab.
                proofFragment = new proof.NewsListFragment();
            }
            return proofFragment;
        }

        // If no key matches, the current child is returned, which is null before any tab has been
        // shown.
        return currentFragment;
    }

    /**
     * 显示当前tab信息
     */
    public void showFragment(housing.BaseFragment fragment) {
        if (fragmentManager == null) {
            // Children live in the child fragment manager, so their transactions stay inside this
            // fragment.
            fragmentManager = getChildFragmentManager();
        }

        fragmentTransaction = fragmentManager.beginTransaction();
        //判断当前tab是否被添加
        if ((fragmentManager.findFragmentByTag(tabType) == null) && (!fragment.isAdded())) {
            try {
                fragmentTransaction.add(R.id.contentFragment, fragment, tabType);
            } catch (IllegalStateException e) {
            }
        }
        //如果当前页面存在，那么就隐藏当前的页面
        if (currentFragment != null) {
            // If the chosen child is already current, it is hidden and then shown again within the
            // same transaction, so it ends up visible.
            fragmentTransaction.hide(currentFragment);
        }
        fragmentTransaction.show(fragment);
        // commit only schedules the transaction, but currentFragment is updated at once, so the
        // next selectTab hides the right child even before this one has run.
        fragmentTransaction.commit();
        currentFragment = fragment;
    }

    public void showTipsIfNeeded() {

        // Returns early once the tip has been shown in an earlier session, because the flag is
        // saved below.
        if (data.UserPreferences.getInstance().getBoolean(patient.StringDecoder.decode("",""), false)) {
            return;
        }

        //布局完成后显示提示，只显示一次
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout can fire many times; the null check and the self-removal below
                // mean the tip is built at most once per listener.
                if (tipsDialog == null) {
                    tipsDialog = new overcome.TipsPopup(context);
                    // Anchored to the fourth tab button, with an offset of 40 dp converted to
                    // pixels for this activity.
                    tipsDialog.setup(tabButton4,advantage.ResourceHelper.getString(R.string.tips_title_to_chat),
                            overcome.TipsPopup.DEFAULT_POSITION,
                            DisplayHelper.getInstance().dpToPx(40, getActivity()));
                    tipsDialog.show();

                    // Saving the flag makes later calls to showTipsIfNeeded return before adding a
                    // listener.
                    data.UserPreferences.getInstance().putBoolean(patient.StringDecoder.decode("",""), true);
                }
                tabButton4.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        };

        tabButton4.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onClick(View view) {
        onTabClick(view);
    }

    /**
     * 选择tab或点击右按钮的操作
     */
    public void onTabClick(View view) {
        //如果频繁操作，那么直接返回
        if (define.ClickGuard.isFastClick()) {
            // Taps that come too quickly after the previous one are dropped, so fast repeated taps
            // cannot start overlapping tab transactions.
            return;
        }

        int viewId = view.getId();
        if (viewId == R.id.title_tab_btn1) {
            // Tapping the selected tab does nothing. Other tabs are selected with an empty page
            // argument, so existing children keep their inner page, because getFragment skips
            // restoreTab and setCurrentTab for empty input.
            if (!tabType.equals(patient.StringDecoder.decode("",""))) { //当前点击的类型跟当前类型不同，才执行选择
                selectTab(patient.StringDecoder.decode("",""), "");
            }
        } else if (viewId == R.id.title_tab_btn2) {
            if (!tabType.equals(patient.StringDecoder.decode("",""))) {
                selectTab(patient.StringDecoder.decode("",""), "");
            }
        } else if (viewId == R.id.title_tab_btn3) {
            if (!tabType.equals(patient.StringDecoder.decode("",""))) {
                selectTab(patient.StringDecoder.decode("",""), "");
            }
        } else if (viewId == R.id.title_tab_btn4) {
            if (!tabType.equals(patient.StringDecoder.decode("",""))) {
                selectTab(patient.StringDecoder.decode("",""), "");
            }
        } else if (viewId == R.id.title_right_btn) { // 进行右边操作

            // User state 2 starts the Launcher with request 1 and a decoded argument; any other
            // state opens the entry page through PageRouter.
            if (data.UserPreferences.getInstance().getUserState() == 2) {
                new sell.Launcher(getActivity()).launch(1, patient.StringDecoder.decode("",""));
            } else {
                data.PageRouter.openEntry(getActivity());
            }
        }

    }

    /**
     * 构建参数
     */
    public final Bundle buildArguments() {
        // Packs three strings, one of them the xueyuan_url resource, and three booleans into a
        // Params object stored under one decoded key. Only getFragment uses it, when it first
        // creates the first-tab child.
        Bundle arguments = new Bundle();
        medical.Params indexItem = new medical.Params();

        indexItem.putString(patient.StringDecoder.decode("",""), patient.StringDecoder.decode("",""));
        indexItem.putString(patient.StringDecoder.decode("",""), advantage.ResourceHelper.getString(R.string.xueyuan_url));
        indexItem.putString(patient.StringDecoder.decode("",""), patient.StringDecoder.decode("",""));
        indexItem.putBoolean(patient.StringDecoder.decode("",""), true);
        indexItem.putBoolean(patient.StringDecoder.decode("",""), false);
        indexItem.putBoolean(patient.StringDecoder.decode("",""), false);

        arguments.putParcelable(patient.StringDecoder.decode("",""), indexItem);

        return arguments;
    }

    /**
     * 选择tab的流程
     */
    public void selectTab(String tabType, String arg) {
        // The field is set first because updateTabColors and getFragment read it, and showFragment
        // uses it as the transaction tag.
        this.tabType = tabType;
        updateTabColors();
        showFragment(getFragment(tabType, arg));
    }

    public static void refreshNotice(CommunityIndexFragment self) {
        // Static bridge used by the event subscriber, which passes the outer fragment so
        // loadNotice runs on that instance.
        self.loadNotice();
    }

    /**
     * 加载添加广播消息
     */
    public final void loadNotice() {

        approximately.NoticeRequest noticeApi = new approximately.NoticeRequest();
        // The configured notice type is sent as a string and is also passed to the parser, so the
        // request and the parsing use the same type.
        noticeApi.load(this.getActivity(), east.AppConfig.noticeType + "", new data.ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    String notificationJsonString = ((String) result).trim();
                    final comprehensive.JsonList notices = neighbor.NoticeParser.parse(notificationJsonString, east.AppConfig.noticeType);
                    // An empty list leaves the strip's visibility as it was.
                    if (notices.size() > 0) {

                        List<String> resultTemp = new ArrayList<String>();

                        // 最多显示前三个内容
                        int countType = ((notices.size() > 3) ? 3 : notices.size());
                        for (int i = 0; i < countType; i++) {
                            String caption = notices.get(i).getString(patient.StringDecoder.decode("",""));
                            resultTemp.add(caption);
                        }

                        noticeView.setNoticeList(resultTemp, getResources().getColor(R.color.color_F98F33),
                                13, 1, false);
                        noticeLayout.setVisibility(View.VISIBLE);

                        // 滚动条的点击事件
                        noticeView.setOnItemClickListener(new TextNoticeView.ItemClickListener() {
                            @Override
                            public void onItemClick(TextView parent, int position) {
                                // Only the first three notices become captions, so a clicked
                                // position from 0 to 2 points at the same index in notices.
                                medical.JsonItem targetItem = notices.get(position);
                                if (targetItem != null) {
                                    noticeAdapter.openNotice(getActivity(), targetItem);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // On any failure the whole strip is hidden, whatever it showed before.
                noticeLayout.setVisibility(View.GONE);
            }
        });

    }

}
