/*
 * Hosts two list fragments, a create list and a pending list, under a top tab bar, and adds a
 * K-line chart fragment above them when the chart feature is enabled. initData reads the module
 * and extra parameters from the launching intent's bundle. initViews then sets up the title bar,
 * the tab bar and the chart, and initFragments looks up both list fragments from the layout, gives
 * them arguments and page listeners, and shows the tab named by tabType. Bus events update
 * statusCode and, for this page's module channel, the title and all three fragments. The exit and
 * confirm dialogs send the user to a page of the main activity and often close with result 120.
 */
package app.order.tabs;

import administrator.decision.efficient.MainActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import common.app.config.global.GlobalConfig;

import app.fragments.create.list.CreateFragment;

import data.FeatureConfig;
import data.PageNavigator;

import hyh.ph.bn.R;

import baseui.BaseActivity;

import pending.fragments.list.PendingFragment;

import stroke.ActivityStack;
import bus.RxBus;
import confirmdialog.ConfirmTipDialog;
import atmosphere.EventConsumer;
import exitdialog.ExitTipDialog;
import file.BitmapLoader;
import anything.IconRes;
import kline.KlineFragment;
import struggle.OnButtonClickListener;
import logging.LogUtil;
import model.DataBean;
import modules.ModuleRepository;
import page.BasePageFragment;
import suggest.FlagManager;
import previous.UiSchedulers;
import strings.StringDecoder;

/**
 * 类描述：主要类目页面
 */
public class OrderTabActivity extends BaseActivity {

    /**
     * Tag passed to LogUtil.info by the bus handler, the dialog button handlers and initData.
     */
    public String logTag = StringDecoder.decode("", "");
    /**
     * Last Integer received from the bus, or -1 if none has arrived yet. It is written into each
     * dialog's bean, and the confirm dialog's second button checks it against 1, 2 and 3.
     */
    public int statusCode = -1;

    /**
     * Filled from the intent bundle in initData and passed to both list fragments through
     * buildArguments.
     */
    public String extraText = "";
    /**
     * Appended to the sticky event key, so each pageKey listens on its own channel. It is also
     * passed to the module picker.
     */
    public String pageKey = StringDecoder.decode("", "");
    /**
     * Starts from the module in initData and is replaced by each sticky module event. It is sent
     * to the module picker when the title is tapped.
     */
    public int columnId = 0;
    /**
     * Stays null when the chart feature is off, and setupKlineFragment treats null as "no chart".
     */
    public FrameLayout chartContainer;
    /**
     * Created only by setupKlineFragment, so it stays null when the chart is disabled, which is
     * why every caller checks it.
     */
    public KlineFragment klineFragment;
    /**
     * This and pendingFragment are taken from the layout in initFragments. The event handlers
     * null-check them because an event may arrive before they are set.
     */
    public CreateFragment createFragment;
    public PendingFragment pendingFragment;

    /**
     * Both dialogs are kept so that repeated show calls reuse one instance. They are cleared on
     * dismiss and in onDestroy.
     */
    public ExitTipDialog exitDialog;
    public ConfirmTipDialog confirmDialog;


    /**
     * Both subscriptions go through addDisposable and are observed on the main scheduler, because
     * their handlers touch views and fragments.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        addDisposable(RxBus.getDefault().toObservable(StringDecoder.decode("", ""), Integer.class)
                .observeOn(UiSchedulers.main())
                .subscribe(new EventConsumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        LogUtil.info(logTag, StringDecoder.decode("", "") + integer);
                        // Only stored here; the value is read later when a dialog is built.
                        statusCode = integer;
                    }
                }));
        // The key is a decoded prefix plus pageKey, so only module events posted for this page
        // reach this handler.
        addDisposable(RxBus.getDefault().toStickyObservable(StringDecoder.decode("", "") + pageKey, DataBean.class)
                .observeOn(UiSchedulers.main())
                .subscribe(new EventConsumer<DataBean>() {
                    @Override
                    public void accept(DataBean userInfoBean) throws Exception {
                        // columnId is updated first, so a title tap after this event opens the
                        // picker with the new column.
                        columnId = userInfoBean.getInt(StringDecoder.decode("", ""));
                        // updateTitle also sets moduleId before updateViews runs, so the views are
                        // redrawn for the new module.
                        updateTitle(userInfoBean);
                        updateViews();
                        if (createFragment != null) {
                            createFragment.onModuleChanged(userInfoBean);
                        }
                        if (pendingFragment != null) {
                            pendingFragment.onModuleChanged(userInfoBean);
                        }
                        // The chart reloads only once its view exists, with two ints read from the
                        // new module bean.
                        if (klineFragment != null && klineFragment.chartView != null) {
                            klineFragment.reload(userInfoBean.getInt(StringDecoder.decode("", "")), userInfoBean.getInt(StringDecoder.decode("", "")));
                        }
                    }
                }));
    }

    @Override
    public void initViews() {
        super.initViews();
        // When the feature flag is off, chartContainer stays null and setupKlineFragment returns
        // without adding anything.
        if (FeatureConfig.getInstance().isChartEnabled()) {
            chartContainer = findViewById(R.id.klineFragment);
            chartContainer.setVisibility(View.VISIBLE);
        }
        // Restores the tab saved in onSaveInstanceState, so initFragments reselects the same tab
        // after the activity is recreated.
        if (savedState != null) {
            tabType = savedState.getString(StringDecoder.decode("", ""));
        }
        updateViews();
        // Relies on the module that initData looked up, so initData must run before this.
        titleBar.setAppTitle(ModuleRepository.getInstance().getTitle(module));
        titleBar.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jkh_pro_arraw_down, 0);
        titleBar.setRightBitmap(BitmapLoader.load(this, IconRes.titleRight), 0);
        topTabBar.setVisibility(View.VISIBLE);
        topTabBar.setBtnClickListener(new OnButtonClickListener() {
            @Override
            public void onButtonClick(int btnId) {
                // Each tab button clears a flag and then switches fragments. The left button is
                // the create list and the right button is the pending list.
                if (btnId == R.id.main_top_left_tab) {
                    FlagManager.getInstance().setFlag(StringDecoder.decode("", ""), false, false);
                    showCreateTab();
                } else if (btnId == R.id.main_top_right_tab) {
                    long startTime = System.currentTimeMillis();
                    FlagManager.getInstance().setFlag(StringDecoder.decode("", ""), false, false);
                    showPendingTab();
                    long endTime = System.currentTimeMillis();
                }
            }
        });
        // Runs last, after chartContainer may have been assigned above.
        setupKlineFragment();
    }

    /**
     * 类描述：仅在K线容器存在时添加K线fragment
     */
    public final void setupKlineFragment() {
        // A null container means the chart feature is off, so no fragment is created.
        if (chartContainer == null) {
            return;
        }
        String tag = StringDecoder.decode("", "");
        // A new instance is built on every call, using the module and function type set in
        // initData.
        klineFragment = KlineFragment.newInstance(moduleId, functionType, true);
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        transaction = fragmentManager.beginTransaction();
        // The fragment is added only when none with this tag is registered. An
        // IllegalStateException from add is swallowed, so show and commit still run.
        if (fragmentManager.findFragmentByTag(tag) == null && !klineFragment.isAdded()) {
            try {
                transaction.add(R.id.klineFragment, klineFragment, tag);
            } catch (IllegalStateException ignored) {
            }
        }
        transaction.show(klineFragment);
        transaction.commit();
        chartContainer.setVisibility(View.VISIBLE);

    }

    /**
     * Ignores a null bean or a missing title bar. Otherwise it sets the title and moduleId from
     * the bean, and the title's right button later looks up the module by that moduleId.
     */
    public void updateTitle(DataBean userInfoBean) {
        if (null != titleBar && null != userInfoBean) {
            //设置title栏
            titleBar.setAppTitle(ModuleRepository.getInstance().getTitle(userInfoBean));
            moduleId = userInfoBean.getInt(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onTitleClick(int billBean) {
        // The right button opens the detail page with two ints from the current module and the
        // constant 5. Nothing happens if moduleId is not found in ModuleRepository.
        if (billBean == R.id.title_right_btn) {
            DataBean userInfoBean = ModuleRepository.getInstance().findById(moduleId);
            if (null != userInfoBean) {
                PageNavigator.openDetail(context, userInfoBean.getInt(StringDecoder.decode("", "")), userInfoBean.getInt(StringDecoder.decode("", "")),
                        5, null);
            }
        } else if (billBean == R.id.app_title) {
            // Either tab opens the module picker with the same arguments. With no current fragment
            // the tap is ignored.
            if (null != currentFragment) {
                if (currentFragment instanceof CreateFragment) {
                    PageNavigator.openModulePicker(context, pageKey, moduleId, columnId);
                } else if (currentFragment instanceof PendingFragment) {
                    PageNavigator.openModulePicker(context, pageKey, moduleId, columnId);
                }
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_base2;
    }

    @Override
    public void initFragments() {
        // Both fragments must be set up before a tab is shown, because each show method hides the
        // other fragment.
        setupCreateFragment();
        setupPendingFragment();
        // An empty tabType, or one equal to the decoded value here, selects the create tab. Any
        // other value selects the pending tab.
        if (TextUtils.isEmpty(tabType) || tabType.equals(StringDecoder.decode("", ""))) {
            topTabBar.selectTab(R.id.main_top_left_tab);
            showCreateTab();
        } else {
            topTabBar.selectTab(R.id.main_top_right_tab);
            showPendingTab();
        }
    }

    /**
     * 类描述：初始化createFragment并传参和监听
     */
    public final void setupCreateFragment() {
        // The layout must declare this fragment and fragmentManager must already be set, because
        // the result is used without a null check.
        createFragment = (CreateFragment) fragmentManager.findFragmentById(R.id.createFragment);
        // The arguments come from buildArguments, so they reflect moduleId, extraId and extraText
        // at the time initFragments runs.
        createFragment.setArguments(buildArguments());
        createFragment.enableLoad();//设置数据加载
        createFragment.setPageListener(new BasePageFragment.PageListener() {
            @Override
            public void onLoadStart() {
                if (tabType.equals(StringDecoder.decode("", "")) && tabType.equals(StringDecoder.decode("", ""))) {
                } else {
                    // Paired with hideLoading in onLoadEnd, so every load start needs a matching
                    // end to clear the indicator.
                    showLoading();
                }
            }

            @Override
            public void onTip(String message) {
                // The tip is hidden for an empty message or when tabType matches either decoded
                // value. Otherwise it shows the message text.
                if ("".equals(message) || tabType.equals(StringDecoder.decode("", ""))
                        || tabType.equals(StringDecoder.decode("", ""))) {
                    tipView.setVisibility(View.GONE);
                } else {
                    tipView.setText(message);
                    tipView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onUpdate(DataBean userInfoBean) {
                LogUtil.debug(StringDecoder.decode("", ""));
                // The bean is saved before message 2 is queued, so the store already holds it when
                // the handler processes that message.
                session.getStore().save(userInfoBean);
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onReset(DataBean userInfoBean) {
                LogUtil.debug(StringDecoder.decode("", ""));
                // Both refresh flags are cleared before the bean is stored and message 3 is
                // queued.
                needRefresh = false;
                needReload = false;
                session.getStore().save(userInfoBean);
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onLoadEnd() {
                hideLoading();
            }
        });

    }

    /**
     * 类描述：初始化pendingFragment并传参和监听
     */
    public final void setupPendingFragment() {
        // Same setup as setupCreateFragment, with the same layout and fragmentManager
        // preconditions.
        pendingFragment = (PendingFragment) fragmentManager.findFragmentById(R.id.pendingFragment);
        pendingFragment.setArguments(buildArguments());
        pendingFragment.enableLoad();
        pendingFragment.setPageListener(new BasePageFragment.PageListener() {
            @Override
            public void onLoadStart() {
                if (tabType.equals(StringDecoder.decode("", "")) && tabType.equals(StringDecoder.decode("", ""))) {
                } else {
                    showLoading();
                }
            }

            @Override
            public void onTip(String message) {
                if ("".equals(message) || tabType.equals(StringDecoder.decode("", ""))
                        || tabType.equals(StringDecoder.decode("", ""))) {
                    tipView.setVisibility(View.GONE);
                } else {
                    tipView.setText(message);
                    tipView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onUpdate(DataBean userInfoBean) {
                session.getStore().save(userInfoBean);
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onReset(DataBean userInfoBean) {
                // Unlike the create listener, this one clears only needRefresh and leaves
                // needReload unchanged.
                needRefresh = false;
                session.getStore().save(userInfoBean);
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onLoadEnd() {
                hideLoading();
            }
        });
    }

    /**
     * 类描述：切换到createFragment
     */
    public void showCreateTab() {
        long startTime = System.currentTimeMillis();
        // tabName and tabType change together. onActivityResult, the dialog handlers and
        // onSaveInstanceState all read tabType to find the active tab.
        tabName = StringDecoder.decode("", "");
        tabType = StringDecoder.decode("", "");
        // The manager is fetched lazily, so a tab switch works even if it was never assigned.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        transaction = fragmentManager.beginTransaction();
        // currentFragment is set before the asynchronous commit, so onTitleClick sees the new tab
        // right away.
        currentFragment = createFragment;
        // Both fragments must be non-null, which holds only after setupCreateFragment and
        // setupPendingFragment have run.
        transaction.hide(pendingFragment).show(createFragment).commit();
        long endTime = System.currentTimeMillis();
    }

    /**
     * 类描述：切换到pendingFragment
     */
    public void showPendingTab() {
        // Mirrors showCreateTab for the pending list: it updates tabType and currentFragment, then
        // hides the create fragment.
        tabName = StringDecoder.decode("", "");
        tabType = StringDecoder.decode("", "");
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        transaction = fragmentManager.beginTransaction();
        currentFragment = pendingFragment;
        transaction.hide(createFragment).show(pendingFragment).commit();
    }


    /**
     * Takes the intent's bundle under a decoded key and writes moduleId, extraId and extraText
     * into it. The intent must carry that bundle, because putInt is called on the result without a
     * check.
     */
    public final Bundle buildArguments() {
        Bundle bundle = getIntent().getBundleExtra(StringDecoder.decode("", ""));
        bundle.putInt(StringDecoder.decode("", ""), moduleId);
        bundle.putInt(StringDecoder.decode("", ""), extraId);
        bundle.putString(StringDecoder.decode("", ""), extraText);
        return bundle;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 with result 1 or 2 is forwarded to the fragment that tabType names. For
        // example, result 2 on the create tab calls onCreateResult(2). If tabType matches neither
        // value, nothing is forwarded.
        if (requestCode == 101 && resultCode == 1) {
            if (tabType.equals(StringDecoder.decode("", ""))) {
                createFragment.onCreateResult(1);
            } else if (tabType.equals(StringDecoder.decode("", ""))) {
                pendingFragment.onPendingResult(1);
            }
        } else if (requestCode == 101 && resultCode == 2) {
            if (tabType.equals(StringDecoder.decode("", ""))) {
                createFragment.onCreateResult(2);
            } else if (tabType.equals(StringDecoder.decode("", ""))) {
                pendingFragment.onPendingResult(2);
            }
        }
        // Result 120 from any request closes this activity too. The dialogs here set the same code
        // before finishing.
        if (resultCode == 120) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a shown dialog from staying tied to the destroyed window, and
        // nulling the fields lets the next show build a new dialog.
        if (null != exitDialog) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        if (null != confirmDialog) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (null != outState) {
            outState.putString(StringDecoder.decode("", ""), tabType);
            LogUtil.debug(StringDecoder.decode("", "") + tabType);
        }
    }

    @Override
    public void onChartStateChanged(Boolean isShow) {
        // klineFragment is null when the chart is disabled, so chart state changes are then
        // ignored.
        if (null != klineFragment) {
            klineFragment.setChartVisible(isShow);
        }
    }

    @Override
    public void onDataUpdated(DataBean userInfoBean) {
        // Passes the same bean to both list fragments and skips any that is not set yet.
        if (createFragment != null) {
            createFragment.updateData(userInfoBean);
        }
        if (pendingFragment != null) {
            pendingFragment.updateData(userInfoBean);
        }
    }

    @Override
    public void refreshFragments() {
        // Refreshes both fragments, not only the visible one.
        if (null != createFragment) {
            createFragment.refresh();
        }
        if (null != pendingFragment) {
            pendingFragment.refresh();
        }
    }

    @Override
    public void showExitDialog(DataBean userInfoBean) {
        // The flag is set to true and statusCode is copied into the bean on every call, even when
        // an existing dialog is reused.
        FlagManager.getInstance().setFlag(StringDecoder.decode("", ""), false, true);
        userInfoBean.putInt(StringDecoder.decode("", ""), statusCode);
        if (exitDialog == null) {
            // fromMain is written only when the dialog is first built, so a reused dialog keeps
            // the bean from its first creation.
            userInfoBean.putBoolean(StringDecoder.decode("", ""), fromMain);
            exitDialog = new ExitTipDialog(context, userInfoBean, new OnButtonClickListener() {
                @Override
                public void onButtonClick(int btnID) {
                    // Every button first clears the flag. The branches below may set it again
                    // before leaving.
                    FlagManager.getInstance().setFlag(StringDecoder.decode("", ""), false, false);
                    if (btnID == R.id.icon_view_close) {
                        FlagManager.getInstance().setFlag(StringDecoder.decode("", ""), false, true);
                        LogUtil.info(logTag, tabType + StringDecoder.decode("", "") + fromMain);
                        // Without fromMain, the close button switches the main activity to a page
                        // chosen by tabType and sets result 120. With fromMain, it only sets the
                        // flag. Both paths finish.
                        if (!fromMain) {
                            // The main activity is looked up by simple class name plus
                            // GlobalConfig.mainNum. If the lookup returns null, the page switch is
                            // skipped, but the result and finish still happen.
                            MainActivity activity = (MainActivity) ActivityStack.get(MainActivity.class.getSimpleName() + GlobalConfig.mainNum);
                            if (tabType.equals(StringDecoder.decode("", ""))) {
                                if (null != activity) {
                                    activity.switchPage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                }
                            } else if (tabType.equals(StringDecoder.decode("", ""))) {
                                if (null != activity) {
                                    activity.switchPage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                }
                            }
                            setResult(120);
                        } else {
                            FlagManager.getInstance().setFlag(StringDecoder.decode("", ""), false, true);
                        }
                        finish();

                    } else if (btnID == R.id.tv_dialog_btn2) {
                        // The second button follows the close button's logic, except that the flag
                        // is set only when the main activity was found.
                        if (!fromMain) {
                            MainActivity activity = (MainActivity) ActivityStack.get(MainActivity.class.getSimpleName() + GlobalConfig.mainNum);
                            if (tabType.equals(StringDecoder.decode("", ""))) {
                                if (null != activity) {
                                    FlagManager.getInstance().setFlag(StringDecoder.decode("", ""), false, true);
                                    activity.switchPage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                }
                            } else if (tabType.equals(StringDecoder.decode("", ""))) {
                                if (null != activity) {
                                    FlagManager.getInstance().setFlag(StringDecoder.decode("", ""), false, true);
                                    activity.switchPage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                }
                            }
                            setResult(120);
                        } else {
                            FlagManager.getInstance().setFlag(StringDecoder.decode("", ""), false, true);
                        }
                        finish();

                    } else if (btnID == R.id.tv_dialog_btn1) {
                        // The first button ignores fromMain. It always switches the page when
                        // possible, sets result 120 and finishes.
                        MainActivity activity = (MainActivity) ActivityStack.get(MainActivity.class.getSimpleName() + GlobalConfig.mainNum);
                        if (tabType.equals(StringDecoder.decode("", ""))) {
                            if (null != activity) {
                                FlagManager.getInstance().setFlag(StringDecoder.decode("", ""), false, true);
                                activity.switchPage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            }
                        } else if (tabType.equals(StringDecoder.decode("", ""))) {
                            if (null != activity) {
                                FlagManager.getInstance().setFlag(StringDecoder.decode("", ""), false, true);
                                activity.switchPage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            }
                        }
                        setResult(120);
                        finish();
                    }
                }
            });
        }
        exitDialog.show();
        // The dismiss listener is attached after show. It cancels the dialog and nulls the field,
        // so the next call builds a new dialog with a new bean.
        exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != exitDialog) {
                    exitDialog.cancel();
                    exitDialog = null;
                }
            }
        });
        // The tip text is hidden whenever the exit dialog appears.
        tipView.setVisibility(View.GONE);
    }

    @Override
    public void showConfirmDialog(DataBean userInfoBean) {
        FlagManager.getInstance().setFlag(StringDecoder.decode("", ""), false, true);
        // As in showExitDialog, statusCode is copied into the bean before the dialog is built or
        // reused.
        userInfoBean.putInt(StringDecoder.decode("", ""), statusCode);
        if (confirmDialog == null) {
            confirmDialog = new ConfirmTipDialog(context, userInfoBean, new OnButtonClickListener() {
                @Override
                public void onButtonClick(int btnID) {
                    FlagManager.getInstance().setFlag(StringDecoder.decode("", ""), false, false);
                    LogUtil.info(logTag, tabType + StringDecoder.decode("", "") + fromMain);
                    // The close button uses the same fromMain rule as the exit dialog: switch page
                    // and set result 120 only when not launched from main, then always finish.
                    if (btnID == R.id.icon_view_close) {
                        if (!fromMain) {
                            MainActivity activity = (MainActivity) ActivityStack.get(MainActivity.class.getSimpleName() + GlobalConfig.mainNum);
                            if (tabType.equals(StringDecoder.decode("", ""))) {
                                if (null != activity) {
                                    FlagManager.getInstance().setFlag(StringDecoder.decode("", ""), false, true);
                                    activity.switchPage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                }
                            } else if (tabType.equals(StringDecoder.decode("", ""))) {
                                if (null != activity) {
                                    FlagManager.getInstance().setFlag(StringDecoder.decode("", ""), false, true);
                                    activity.switchPage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                }
                            }
                            setResult(120);
                        } else {
                            FlagManager.getInstance().setFlag(StringDecoder.decode("", ""), false, true);
                        }
                        finish();

                    } else if (btnID == R.id.tv_dialog_btn1) {
                        FlagManager.getInstance().setFlag(StringDecoder.decode("", ""), false, true);
                        if (tabType.equals(StringDecoder.decode("", ""))) {
                            if (null != createFragment) {
                                createFragment.retry();
                            }
                        } else {
                            if (null != pendingFragment) {
                                pendingFragment.retry();
                            }
                        }
                    } else if (btnID == R.id.tv_dialog_btn2) {
                        // The second button acts only when the bean's int equals 39. Otherwise it
                        // does nothing.
                        if (userInfoBean.getInt(StringDecoder.decode("", "")) == 39) {
                            MainActivity activity = (MainActivity) ActivityStack.get(MainActivity.class.getSimpleName() + GlobalConfig.mainNum);
                            // A statusCode of 1, 2 or 3 opens the main page and finishes without
                            // result 120. Any other value, including the initial -1, switches the
                            // page by tabType and sets 120.
                            if (statusCode == 1 || statusCode == 2 || statusCode == 3) {
                                FlagManager.getInstance().setFlag(StringDecoder.decode("", ""), false, true);
                                PageNavigator.openMain(context);
                            } else {
                                if (tabType.equals(StringDecoder.decode("", ""))) {
                                    if (null != activity) {
                                        FlagManager.getInstance().setFlag(StringDecoder.decode("", ""), false, true);
                                        activity.switchPage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                    }
                                } else if (tabType.equals(StringDecoder.decode("", ""))) {
                                    if (null != activity) {
                                        FlagManager.getInstance().setFlag(StringDecoder.decode("", ""), false, true);
                                        activity.switchPage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                    }
                                }
                                setResult(120);
                            }
                            finish();
                        }
                    }
                }
            });
        }
        confirmDialog.show();
        // Same dismiss handling as the exit dialog, so each new showConfirmDialog call after a
        // dismiss gets a new dialog.
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != confirmDialog) {
                    confirmDialog.cancel();
                    confirmDialog = null;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Every read here assumes the intent carries the bundle extra, because data is used
        // without a null check.
        super.initData();
        if (null != getIntent()) {
            Bundle data = getIntent().getBundleExtra(StringDecoder.decode("", ""));
            // Both ids default to 0 when the bundle lacks them.
            mainModuleId = data.getInt(StringDecoder.decode("", ""), 0);
            moduleId = data.getInt(StringDecoder.decode("", ""), 0);
            // 模块对象
            module = ModuleRepository.getInstance().findById(moduleId);
            // Defaults to 14 when the intent has no such extra.
            functionType = getIntent().getIntExtra(StringDecoder.decode("", ""), 14);
            // The module must exist in ModuleRepository for moduleId, because its column is read
            // without a check.
            columnId = module.getInt(StringDecoder.decode("", ""));
            // 其他参数
            extraId = data.getInt(StringDecoder.decode("", ""));
            // 其他参数
            extraText = data.getString(StringDecoder.decode("", ""));
            // fromMain decides whether the dialog buttons switch the main activity's page and set
            // result 120.
            fromMain = data.getBoolean(StringDecoder.decode("", ""));
            LogUtil.info(logTag, StringDecoder.decode("", "") + moduleId + StringDecoder.decode("", "") + mainModuleId + StringDecoder.decode("", "") + functionType);
        }
    }

    /**
     * Intentionally empty: the tab bar and fragment listeners are set in initViews and
     * initFragments.
     */
    @Override
    public void initListeners() {
    }
}
