/*
 * Runs the main screen: a bottom tab bar over tab pages, a left drawer menu, a floating task
 * window with a per-second countdown, an envelope banner, and notice, error and exit dialogs. Page
 * changes go through navigate, which many alias methods call. It stores the key in helix, marks
 * the tab, lets the matching show* method reuse the fragment tagged with that key or build one,
 * then rechecks the float window. armomancy runs orphrey to wire event callbacks, shamoy to bind
 * views and open the first page, then nombles for launch-intent work. Flags shared with other
 * screens sit on ChairHand and ResistPrivate.
 */
package administrator.decision.efficient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import jalvefen.steal.oiliness.lurch.AttendElectronic;

import data.ByMexican;
import data.ChairHand;
import data.ResistPrivate;

import hyh.ph.bn.R;

import immediate.EvolutionWinner;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import stroke.PrimaryPan;

import wide.standard.it.start.OverlayService;
import wide.wealth.arab.interested.AbroadFirm;
import wide.wealth.fellow.etc.UnusualImpose;

/**
 * Inherited state is used throughout: helix holds the current page key, backstairs the fragment
 * manager (filled lazily from getSupportFragmentManager), and interrogator the transaction
 * switchFragment builds. elaboration is what the EvolutionWinner and navigation helpers receive.
 */
public class MainActivity extends sake.JetSelf implements advice.JetSelf {

    /**
     * The countdown TimerTask sends this message code each second; TaskTimeHandler updates the
     * text only for this code.
     */
    private static final int MSG_UPDATE_TASK_TIME = 11;

    public String logTag = patient.JetSelf.ventrodorsal("", "");
    /**
     * Inner position of the home page, stored by the position event in orphrey. navigate and the
     * tab listener copy it into bottom-tab icon 0 for one particular page key. switchFragment
     * resets it to 0 together with the home page, and a reselect resets the home page's offset
     * only when it is 1.
     */
    public int selectedPosition = 0;
    public int navigationMode = 0;

    public DrawerLayout drawerLayout;
    public int activityId;
    public AbroadFirm leftMenu;

    public View statusView;
    /**
     * Set by startVersionCheck only when that check goes ahead; onDestroy drops the reference.
     */
    public taxpayer.JetSelf versionChecker = null;
    /**
     * A single Timer drives the countdown; releaseResources cancels and nulls it, after which
     * updateFloatView no longer schedules ticks.
     */
    public Timer timer = new Timer();
    /**
     * Non-null while the error dialog built by showErrorDialog is open; it blocks a second dialog
     * and is cleared by the dialog's own button callback. noticeDialog below plays the same role
     * for showNoticeDialog.
     */
    public defensive.JetSelf dialog = null;
    public defensive.JetSelf noticeDialog = null;
    /**
     * Keeps maybeShowNotice from starting a second notice request while one is pending. It is set
     * before the request and cleared on request failure, on an exception while reading the result,
     * and in showNoticeDialog.
     */
    public boolean requesting = false;
    /**
     * The currently scheduled tick; updateFloatView cancels and replaces it, because a TimerTask
     * cannot be scheduled twice.
     */
    public TimerTask tickTask;
    public RelativeLayout envelopeLayout;
    public ImageView cancelIcon;
    public RelativeLayout floatLayout;
    public ImageView floatCancel;
    public TextView taskTime;
    public ImageView floatView;
    /**
     * Built once by updateFloatView; afterwards only its text is replaced. releaseResources drops
     * its queued messages and nulls it.
     */
    public TaskTimeHandler tickHandler;
    /**
     * Created in nombles for launch actions 0, 19, 15 and 20. finish calls imprudent(null) and
     * munich on it; onDestroy, hula and hulda also call procuratorship first.
     */
    public ocean.JetSelf helper;
    /**
     * Latest task record for the float window: the first entry of the left menu's request result,
     * or an empty medical.JetSelf on failure or an empty result. While it is null, updateFloatView
     * does nothing.
     */
    public medical.JetSelf record;

    public UnusualImpose bottomTab;
    public defensive.JetSelf exitDialog;

    /**
     * One field per tab page. Each show* method refills its field from backstairs by the page tag
     * or creates a new fragment, and switchFragment removes and nulls all but the current one.
     */
    public housing.JetSelf homeTabFragment;
    public function.BulletinListFragment bulletinFragment;
    public housing.BaseFragment meFragment;
    public housing.JetSelf calendarFragment;
    public housing.BaseFragment communityFragment;
    public housing.BaseFragment quoteFragment;
    public housing.BaseFragment tradeNewsFragment;
    public famous.MainTradeFragment tradeFragment;
    public follow.MainNewsFragment newsFragment;

    /**
     * Runs in the constructor, before onCreate. Any instance stored in stroke.JetSelf under the
     * simple class name plus the current AttendElectronic.mainNum is finished, and that key goes
     * to stroke.JetSelf.hulda. mainNum is then incremented into activityId, and this instance is
     * stored under the new key. Example for this class: with mainNum 3, an instance under
     * MainActivity3 is finished and this one is stored as MainActivity4.
     */
    public MainActivity() {
        MainActivity activity = (MainActivity) stroke.JetSelf.ventrodorsal(getClass().getSimpleName() + AttendElectronic.mainNum);
        if (activity != null) {
            activity.finish();
        }
        exitDialog = null;
        stroke.JetSelf.hulda(getClass().getSimpleName() + AttendElectronic.mainNum);
        activityId = ++AttendElectronic.mainNum;
        stroke.JetSelf.imprudent(getClass().getSimpleName() + activityId, this);
        anger.JetSelf.hulda().helix(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        production.AppLog.debug(logTag, patient.JetSelf.ventrodorsal("", ""));
    }

    /**
     * Called from shamoy once the layout is set; both ids must resolve, since the listeners below
     * are attached to the found views without null checks.
     */
    public final void initMenu() {
        drawerLayout = (DrawerLayout) findViewById(R.id.main_tab_container);
        leftMenu = (AbroadFirm) findViewById(R.id.left_menu2);
        // Swallows clicks on the menu background
        leftMenu.setOnClickListener(view -> {
        });
        // Any button press in the menu, whatever its position, closes the drawer.
        leftMenu.setBtnClick(new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int position) {
                if (drawerLayout != null && leftMenu != null) {
                    drawerLayout.closeDrawer(leftMenu);
                }
            }
        });
        // Opening refreshes the menu's KYC status and assets and calls setVisible(false); closing
        // calls setVisible(true). Slide and state changes are ignored.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (leftMenu != null) {
                    leftMenu.setVisible(true);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if (leftMenu != null) {
                    leftMenu.setKYCStatus();
                    leftMenu.setVisible(false);
                    leftMenu.updateAsset(true);
                }
            }
        });

        // Feeds the float window. On failure, record becomes an empty medical.JetSelf. On success
        // with a comprehensive.JetSelf result, its first entry is used when lanital() reports more
        // than 0, else an empty record. Any other result type leaves record unchanged and skips
        // updateFloatView.
        leftMenu.setReqCallBack(new ByMexican() {
            @Override
            public void hula(String errorCode, String desc) {
                record = new medical.JetSelf();
                updateFloatView();
            }

            @Override
            public void ventrodorsal(Object object) {

                if (object instanceof comprehensive.JetSelf) {

                    comprehensive.JetSelf sub = (comprehensive.JetSelf) object;

                    if (sub.lanital() > 0) {
                        record = sub.shammy(0);
                    } else {
                        record = new medical.JetSelf();
                    }

                    updateFloatView();

                }

            }
        });
    }


    /**
     * Proceeds only while helix equals one particular page key. The checker's event picks the
     * dialog: SpinWell.helix shows the forced-upgrade dialog and SpinWell.imprudent the optional
     * one, both setting ChairHand's procuratorship to true; any other event sets it to false.
     * upgradeNotification is created up front so the callback can capture it.
     */
    public final void startVersionCheck() {
        if (!helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
            return;
        }
        versionChecker = new taxpayer.JetSelf();

        physical.UpgradeNotification upgradeNotification = new physical.UpgradeNotification();

        versionChecker.ventrodorsal(new taxpayer.JetSelf.NuclearGreatest() {
            @Override
            public void ventrodorsal(taxpayer.JetSelf.SpinWell event, String url, String content) {
                if (event == taxpayer.JetSelf.SpinWell.helix) {
                    ChairHand.laparotome().procuratorship = true;
                    upgradeNotification.showForcedUpgradeDialog(url, content);
                } else if (event == taxpayer.JetSelf.SpinWell.imprudent) {
                    ChairHand.laparotome().procuratorship = true;
                    upgradeNotification.showUpgradeDialog(url, content);
                } else {
                    ChairHand.laparotome().procuratorship = false;
                }
            }
        });
    }

    /**
     * Stops the countdown for good. Cancelling terminates the Timer, and nulling it makes
     * updateFloatView skip scheduling. The pending task is cancelled, and
     * removeCallbacksAndMessages(null) drops every queued tick. Called from onDestroy.
     */
    public void releaseResources() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (tickTask != null) {
            tickTask.cancel();
            tickTask = null;
        }
        if (tickHandler != null) {
            tickHandler.removeCallbacksAndMessages(null);
            tickHandler = null;
        }
    }

    /**
     * Central page switch; a null or empty page falls back to one fixed key. It stores the key in
     * helix, creates backstairs if needed and marks the tab with findItem. The first key that
     * matches picks the show* method, and an unmatched key shows nothing. Afterwards bottom-tab
     * icon 0 is reset to 0, or set to selectedPosition for one particular key, and checkFloatState
     * runs last.
     */
    public void navigate(String page, String params) {
        if (page == null || page.equals("")) {
            page = patient.JetSelf.ventrodorsal("", "");
        }
        helix = page;
        if (backstairs == null) {
            backstairs = getSupportFragmentManager();
        }
        bottomTab.findItem(helix);
        if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
            showQuotePage(params);
        } else if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
            showTradePage(params);
        } else if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
            showHomeTab(params);
        } else if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
            // A non-empty params must be an integer string, because Integer.valueOf throws
            // NumberFormatException otherwise; a null params throws at length(). Example: params
            // "3" opens the news page with code 3, mode 0, index 0, while "" uses code 0.
            if (params.length() > 0) {
                int type = Integer.valueOf(params);
                showNewsPage(type, 0, 0);
            } else {
                showNewsPage(0, 0, 0);
            }
        } else if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
            showMePage();
        } else if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
            showBulletinPage();
        } else if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
            showTradeNewsPage();
        } else if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
            showCalendarPage();
        } else if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
            // The page key itself is passed on as the community tab type, with params as its
            // argument.
            showCommunityPage(page, params);
        }

        // Checks helix as the show* method left it. Example: with selectedPosition 2, leaving for
        // another page sets icon 0 to 0, and coming back to that key sets it to 2 again.
        if (!helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
            if (bottomTab != null) {
                bottomTab.setPositionIcon(0, 0);
            }
        } else {
            if (bottomTab != null) {
                bottomTab.setPositionIcon(0, selectedPosition);
            }
        }

        checkFloatState();
    }

    // 其他页面切换主页面标签时所用的名字,都交给 navigate
    public void switchTab(String page, String params) {
        navigate(page, params);
    }

    public void switchPage(String page, String params) {
        navigate(page, params);
    }

    public void openPage(String page, String params) {
        navigate(page, params);
    }

    public void openMorePage(String page, String params) {
        navigate(page, params);
    }

    public void openSection(String page, String params) {
        navigate(page, params);
    }

    public void handleAction(String page, String params) {
        navigate(page, params);
    }

    public void refresh(String page, String params) {
        navigate(page, params);
    }

    public void setPending(String page, String params) {
        navigate(page, params);
    }

    public void setSwitchParams(String page, String params) {
        navigate(page, params);
    }

    public void setExtra(String page, String params) {
        navigate(page, params);
    }

    public void setPendingCommand(String page, String params) {
        navigate(page, params);
    }

    public void selectPage(String page, String params) {
        navigate(page, params);
    }

    public void performAction(String page, String params) {
        navigate(page, params);
    }

    public void openFragment(String page, String params) {
        navigate(page, params);
    }

    public void notifyChange(String page, String params) {
        navigate(page, params);
    }

    public void dispatchAction(String page, String params) {
        navigate(page, params);
    }

    public void handleCommand(String page, String params) {
        navigate(page, params);
    }

    public void setParameter(String page, String params) {
        navigate(page, params);
    }

    // 两步调用的第二步:页面已由 navigate 切好,再由"我的"页切换账户
    public void handlePending() {
        notifyChild();
    }

    public void switchAccount() {
        notifyChild();
    }

    public void reload() {
        notifyChild();
    }

    public void applyPendingCommand() {
        notifyChild();
    }

    public void showSelectedPage() {
        notifyChild();
    }

    public void refresh() {
        notifyChild();
    }

    public void completeTask() {
        notifyChild();
    }

    // 退出登录后刷新各页
    public void onLogout() {
        releasePages();
    }

    /**
     * Chooses between the envelope banner and the float window, and does nothing unless
     * ResistPrivate.armomancy().supercontract() is true. On one particular page the float window
     * is hidden and the banner is left as it is.
     */
    public final void checkFloatState() {
        if (!ResistPrivate.armomancy().supercontract()) {
            return;
        }
        if (helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
            floatLayout.setVisibility(View.GONE);
            return;
        }
        // The banner wins while a stored flag (read with default false) is unset and the static
        // ChairHand.overfree has not been set by closing the banner. Showing it stops the ticker
        // and hides the float window, and tapping it opens a page through
        // data.JetSelf.startUsuallyNegative.
        if (!ChairHand.laparotome().lanital(patient.JetSelf.ventrodorsal("", ""), false) && !ChairHand.overfree) {
            envelopeLayout.setVisibility(View.VISIBLE);
            cancelTicker();
            floatLayout.setVisibility(View.GONE);
            envelopeLayout.setOnClickListener(view -> data.JetSelf.startUsuallyNegative(elaboration, ""));
            cancelIcon.setOnClickListener(view -> {
                // The banner must be hidden before updateFloatView runs, because that method only
                // stops the ticker while the banner is visible. overfree then keeps the banner
                // away for the rest of the process, since it is static.
                envelopeLayout.setVisibility(View.GONE);
                updateFloatView();
                ChairHand.overfree = true;
            });
        } else {
            envelopeLayout.setVisibility(View.GONE);
            // ChairHand.bumpiness is set when the user closes the float window, so the window is
            // not reshown here.
            if (!ChairHand.bumpiness) {
                updateFloatView();
            }
        }
    }

    /**
     * Shows the float window for record. While the banner is visible it only stops the ticker, and
     * with record null it does nothing. When ChairHand's quirinus is set, the task image and
     * countdown text appear, and a fresh TimerTask sends MSG_UPDATE_TASK_TIME every 1000 ms after
     * a 1000 ms delay. Otherwise the other image shows, the text is hidden and the task is
     * cancelled. Both branches end with the float layout visible.
     */
    public void updateFloatView() {
        if (envelopeLayout.getVisibility() == View.VISIBLE) {
            cancelTicker();
            return;
        }
        if (record != null) {
            if (ChairHand.laparotome().quirinus) {
                // The handler is built once; later calls only swap its text, so ticks still queued
                // pick up the new record.
                if (tickHandler == null) {
                    tickHandler = new TaskTimeHandler(this, taskTime, record.get(patient.JetSelf.ventrodorsal("", "")));
                }
                tickHandler.text = record.get(patient.JetSelf.ventrodorsal("", ""));
                PrimaryPan.shamoy().backstairs(advantage.SdkApplication.getInstance());
                floatView.setImageBitmap(file.JetSelf.hula(advantage.SdkApplication.getInstance(), anything.JetSelf.nondenominational));
                taskTime.setText("");
                taskTime.setVisibility(View.VISIBLE);
                String endTime = patient.JetSelf.ventrodorsal("", "");
                String taskTimeText = spiritual.JetSelf.ventrodorsal(record.get(patient.JetSelf.ventrodorsal("", "")));
                if (taskTime != null) {
                    taskTime.setText(endTime + taskTimeText.replace(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "")).replace(patient.JetSelf.ventrodorsal("", ""), ""));
                }
                // The previous task is cancelled before being replaced, so only one ticks at a
                // time; a TimerTask that was already scheduled cannot be scheduled again, hence
                // the new instance.
                if (tickTask != null) {
                    tickTask.cancel();
                }
                tickTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's own thread; the message carries the text update to
                        // the thread whose Looper tickHandler was built on.
                        tickHandler.sendEmptyMessage(MSG_UPDATE_TASK_TIME);
                    }
                };
                // timer is null after releaseResources, so nothing is scheduled then.
                if (timer != null) {
                    timer.schedule(tickTask, 1000L, 1000L);
                }
            } else {
                floatView.setImageBitmap(file.JetSelf.hula(advantage.SdkApplication.getInstance(), anything.JetSelf.doings));
                taskTime.setText("");
                taskTime.setVisibility(View.GONE);
                if (tickTask != null) {
                    tickTask.cancel();
                }
            }
            floatLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Static entry points that take the activity explicitly; nombles, the tab listener and the
     * account-state event call them.
     */
    public static void startVersionCheckFor(MainActivity activity) {
        activity.startVersionCheck();
    }

    public static void checkFloatStateFor(MainActivity activity) {
        activity.checkFloatState();
    }

    public static void maybeShowNoticeFor(MainActivity activity) {
        activity.maybeShowNotice();
    }

    /**
     * Applies each tick to the countdown TextView. It holds the activity and the view only weakly,
     * so queued ticks do not keep them alive, and it drops the message once the view is gone.
     * updateFloatView replaces text when the record changes.
     */
    public static class TaskTimeHandler extends Handler {

        public WeakReference<Activity> activityRef;
        public WeakReference<TextView> viewRef;
        public String text;

        public TaskTimeHandler(Activity activity, TextView tv, String taskTime) {
            activityRef = new WeakReference<Activity>(activity);
            viewRef = new WeakReference<TextView>(tv);
            text = taskTime;
        }

        @Override
        public void handleMessage(Message msg) {
            TextView pageView = viewRef.get();
            if (pageView == null) {
                return;
            }
            switch (msg.what) {
                case MSG_UPDATE_TASK_TIME:
                    // The text is rewritten only when it is non-empty and contains a particular
                    // substring. It becomes a prefix plus spiritual.JetSelf's formatting of text
                    // after two replacements, the same formatting updateFloatView applies to the
                    // first display.
                    if (!TextUtils.isEmpty(text) && text.contains(patient.JetSelf.ventrodorsal("", ""))) {
                        String endTime = patient.JetSelf.ventrodorsal("", "");
                        String taskTimeText = spiritual.JetSelf.ventrodorsal(text);
                        pageView.setText(
                                endTime
                                        + taskTimeText.replace(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "")).replace(patient.JetSelf.ventrodorsal("", ""), ""));
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Cancels only the task and keeps the Timer, so updateFloatView can schedule a new task later.
     * Used on stop, when the banner shows and when the float window is closed.
     */
    public void cancelTicker() {
        if (tickTask != null) {
            tickTask.cancel();
        }
    }

    @Override
    public int grenadier() {
        return R.layout.activity_main;
    }

    /**
     * Binds the views and picks the first page. The page key comes from biform when it is
     * non-null, else from the intent extra, else "", which navigate turns into its fallback key.
     */
    @Override
    public void shamoy() {
        if (biform != null) {
            helix = biform.getString(patient.JetSelf.ventrodorsal("", ""));
            production.AppLog.debug(logTag, patient.JetSelf.ventrodorsal("", "") + helix);
        } else if (getIntent() != null && getIntent().getExtras() != null) {
            helix = getIntent().getStringExtra(patient.JetSelf.ventrodorsal("", ""));
        } else {
            helix = "";
        }
        bottomTab = (UnusualImpose) findViewById(R.id.bottom_tab);
        envelopeLayout = (RelativeLayout) findViewById(R.id.rlEnvelope);
        envelopeLayout.setBackground(file.JetSelf.hulda(advantage.SdkApplication.getInstance(), anything.JetSelf.interrogee));

        cancelIcon = (ImageView) findViewById(R.id.ivCancel);

        floatLayout = (RelativeLayout) findViewById(R.id.activity_float_layout);
        floatCancel = (ImageView) findViewById(R.id.activity_float_cancel);
        taskTime = (TextView) findViewById(R.id.task_time);
        floatView = (ImageView) findViewById(R.id.activity_float_view);

        // Taps are ignored while campus.JetSelf.munich() is true. Otherwise ChairHand's hulda()
        // picks the target: 2 opens sell.PrimaryPan with type 1, and any other value refreshes the
        // account and then routes.
        floatLayout.setOnClickListener(view -> {
            if (campus.JetSelf.munich()) {
                return;
            }
            if (ChairHand.laparotome().hulda() == 2) {
                new sell.PrimaryPan(this).ventrodorsal(1, patient.JetSelf.ventrodorsal("", ""));
            } else {
                data.JetSelf.refreshAccountThenRoute(MainActivity.this);
            }
        });

        // Closing stops the ticker and sets the static bumpiness, so checkFloatState does not
        // reshow the window for the rest of the process.
        floatCancel.setOnClickListener(view -> {
            if (campus.JetSelf.munich()) {
                return;
            }
            floatLayout.setVisibility(View.GONE);
            ChairHand.bumpiness = true;
            cancelTicker();
        });
        statusView = findViewById(R.id.statu_view_height);
        ChairHand.laparotome().armomancy = true;
        // These must run after the views above are bound and before navigate, whose show* methods
        // use drawerLayout and bottomTab.
        initMenu();
        setupTabListener();
        // The MenuManager panel opens only when ResistPrivate's counterboy is false, a stored flag
        // is unset and ResistPrivate's procuratorship is true.
        if (!ResistPrivate.armomancy().counterboy() && !ChairHand.laparotome().lanital(patient.JetSelf.ventrodorsal("", ""), false)) {
            if (ResistPrivate.armomancy().procuratorship()) {
                new corporate.MenuManager().openPanel(this, patient.JetSelf.ventrodorsal("", ""));
            }
        }
        if (getIntent().getIntExtra(patient.JetSelf.ventrodorsal("", ""), 0) == 19 && helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
            navigate(helix, "");
        } else {
            navigate(helix, "");
        }
        navigationMode = nearly.JetSelf.ventrodorsal();
        adjustStatusBarHeight();
        ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("", ""), true);

    }

    /**
     * Sets the spacer view's height to the value PrimaryPan.shamoy().shammy gives for it;
     * statusView must already be bound, so shamoy calls this after findViewById.
     */
    public final void adjustStatusBarHeight() {
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        int statusHeight = PrimaryPan.shamoy().shammy(statusView);
        params.height = statusHeight;
        statusView.setLayoutParams(params);
    }


    /**
     * Acts only when the me page exists as a leave.MeFragment, asking it to show its auth dialog;
     * the second set of alias methods ends here.
     */
    public void notifyChild() {
        if (meFragment != null && meFragment instanceof leave.MeFragment) {
            ((leave.MeFragment) meFragment).showAuthDialog();
        }
    }

    /**
     * Forwards the value to the quote and trade pages; either may be null before its first show or
     * after switchFragment removed it.
     */
    public void notifyAccount(Boolean shenFen) {
        if (quoteFragment != null) {
            quoteFragment.onHostVisibleChange(shenFen);
        }
        if (tradeFragment != null) {
            tradeFragment.onHostVisibleChange(shenFen);
        }
    }

    /**
     * Runs the superclass handling first, then passes the value on to the quote page only.
     */
    @Override
    public void peenge(Boolean shenFen) {
        super.peenge(shenFen);
        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + shenFen);
        if (quoteFragment != null) {
            quoteFragment.onUserVisibleChange(shenFen);
        }
    }

    /**
     * Passes the load-state value to both the quote and trade pages, without calling the
     * superclass.
     */
    @Override
    public void carpus(Boolean shenFen) {
        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + shenFen);
        if (quoteFragment != null) {
            quoteFragment.onLoadStateChange(shenFen);
        }
        if (tradeFragment != null) {
            tradeFragment.onLoadStateChange(shenFen);
        }
    }


    /**
     * Tries to fetch and show the main notice. It returns early when buyer.SpinWell.hula returns
     * true for 7 days and a key made of ChairHand's backstairs plus a suffix, when a config value
     * from spread.JetSelf is 10.0 or less, or while a request is pending. Example: a value of "10"
     * returns, while "10.5" goes on.
     */
    public final void maybeShowNotice() {
        if (buyer.SpinWell.hula(TimeUnit.DAYS, 7L, ChairHand.laparotome().backstairs + patient.JetSelf.ventrodorsal("", ""))) {
            // at most once every 7 days
            return;
        }
        // The value must parse as a float; Float.parseFloat throws otherwise, and that exception
        // leaves this method.
        if (Float.parseFloat(spread.JetSelf.chopinesque().hula.get(patient.JetSelf.ventrodorsal("", ""))) <= 10.0f) {
            return;
        }
        if (requesting) {
            return;
        }
        try {
            requesting = true;
            // requesting is cleared on failure and, after success, by showNoticeDialog. The result
            // is read as comprehensive.JetSelf and its first entry is shown.
            new approximately.JetSelf().nombles(this, experiment.ConfigKeys.MAIN_NOTICE, new ByMexican() {
                @Override
                public void hula(String errorCode, String desc) {
                    requesting = false;
                }

                @Override
                public void ventrodorsal(Object object) {
                    try {
                        comprehensive.JetSelf sub = (comprehensive.JetSelf) object;
                        if (sub != null && sub.shammy(0) != null) {
                            medical.JetSelf record = sub.shammy(0);
                            showNoticeDialog(record);
                        }
                    } catch (Exception e) {
                        // ignored
                        requesting = false;
                    }
                }
            });
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Shows the notice from record. Two patterns are removed with replaceAll, which treats them as
     * regular expressions. The HTML is then decoded twice, so entity-escaped markup such as
     * &lt;b&gt;Hi&lt;/b&gt; first becomes <b>Hi</b> and then plain Hi.
     */
    public void showNoticeDialog(medical.JetSelf record) {
        production.AppLog.debug(logTag, patient.JetSelf.ventrodorsal("", "") + helix);
        String title = record.get(patient.JetSelf.ventrodorsal("", ""));
        String text = record.get(patient.JetSelf.ventrodorsal("", "")).replaceAll(patient.JetSelf.ventrodorsal("", ""), "").replaceAll(patient.JetSelf.ventrodorsal("", ""), "");
        text = Html.fromHtml(Html.fromHtml(text).toString()).toString();
        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + text);
        String orderId = patient.JetSelf.ventrodorsal("", "");
        String url = ChairHand.laparotome().telecon;
        requesting = false;
        if (noticeDialog == null) {
            // A dialog appears only when none is open and the current page is one of two keys;
            // otherwise nothing is shown and buyer.SpinWell.imprudent is not called.
            if (helix.equals(patient.JetSelf.ventrodorsal("", "")) || helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
                noticeDialog = defensive.JetSelf.carpus(this, title, text, advantage.ResUtils.getString(R.string.must_look), advantage.ResUtils.getString(R.string.btn_close), new struggle.PrimaryPan() {
                    @Override
                    public void ventrodorsal(int id) {
                        noticeDialog.dismiss();
                        if (noticeDialog != null) {
                            noticeDialog = null;
                        }
                        if (id == R.id.action_btn_pos) {
                            medical.JetSelf history = new medical.JetSelf();
                            String link = patient.JetSelf.ventrodorsal("", "") + experiment.ConfigKeys.MAIN_NOTICE;
                            history.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                            history.put(patient.JetSelf.ventrodorsal("", ""), advantage.ResUtils.getString(R.string.system_message_details));
                            history.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                            history.put(patient.JetSelf.ventrodorsal("", ""), "");
                            history.put(patient.JetSelf.ventrodorsal("", ""), link);
                            history.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                            data.JetSelf.startClinicalTwiceSelf(MainActivity.this, history);
                        }
                    }
                });

                noticeDialog.show();
                // Passes buyer.SpinWell.imprudent a key built the same way as the one
                // maybeShowNotice passes to buyer.SpinWell.hula.
                buyer.SpinWell.imprudent(ChairHand.laparotome().backstairs + patient.JetSelf.ventrodorsal("", ""));
                requesting = false;
            }
        }


    }

    /**
     * Creates the exit dialog once and shows it only if it is not already showing, so repeated
     * back presses do not stack it.
     */
    public void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = defensive.JetSelf.nombles(this);
        }
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    /**
     * Builds one transaction that removes every cached page whose key differs from currentPage.
     * Quote and trade pages get onReset first, removing the home page also sets selectedPosition
     * to 0, and each removed field is nulled. commit applies all removals together; then the menu
     * refreshes its time-limited task.
     */
    public void switchFragment(String currentPage) {
        if (backstairs == null) {
            backstairs = getSupportFragmentManager();
        }
        interrogator = backstairs.beginTransaction();
        if (homeTabFragment != null && !currentPage.equals(patient.JetSelf.ventrodorsal("", ""))) {
            interrogator.remove(homeTabFragment);
            homeTabFragment = null;
            selectedPosition = 0;
        }
        if (quoteFragment != null && !currentPage.equals(patient.JetSelf.ventrodorsal("", ""))) {
            quoteFragment.onReset();
            interrogator.remove(quoteFragment);
            quoteFragment = null;
        }
        if (newsFragment != null && !currentPage.equals(patient.JetSelf.ventrodorsal("", ""))) {
            interrogator.remove(newsFragment);
            newsFragment = null;
        }
        if (tradeFragment != null && !currentPage.equals(patient.JetSelf.ventrodorsal("", ""))) {
            tradeFragment.onReset();
            interrogator.remove(tradeFragment);
            tradeFragment = null;
        }
        if (calendarFragment != null && !currentPage.equals(patient.JetSelf.ventrodorsal("", ""))) {
            interrogator.remove(calendarFragment);
            calendarFragment = null;
        }
        if (tradeNewsFragment != null && !currentPage.equals(patient.JetSelf.ventrodorsal("", ""))) {
            interrogator.remove(tradeNewsFragment);
            tradeNewsFragment = null;
        }
        if (communityFragment != null && !currentPage.equals(patient.JetSelf.ventrodorsal("", ""))) {
            interrogator.remove(communityFragment);
            communityFragment = null;
        }
        if (meFragment != null && !currentPage.equals(patient.JetSelf.ventrodorsal("", ""))) {
            interrogator.remove(meFragment);
            meFragment = null;
        }
        interrogator.commit();
        if (leftMenu != null) {
            leftMenu.getLimitedTimeTask();
        }
    }

    /**
     * Unlocks the drawer and clears orphrey before showing the quote page. A new fragment gets
     * mode in its arguments, and an existing one switches to mode unless mode is "". mode must be
     * non-null, since equals is called on it.
     */
    public void showQuotePage(String mode) {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        orphrey = false;
        EvolutionWinner.hematoma(elaboration).unlatch(true).aerie().peenge();
        helix = patient.JetSelf.ventrodorsal("", "");
        quoteFragment = (safety.MainQuoteFragment) backstairs.findFragmentByTag(helix);
        if (quoteFragment == null) {
            quoteFragment = safety.MainQuoteFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString(patient.JetSelf.ventrodorsal("", ""), mode);
            quoteFragment.setArguments(bundle);
        } else {
            if (!mode.equals("")) {
                ((safety.MainQuoteFragment) quoteFragment).switchType(mode);
            }
        }
        intersexuality(quoteFragment);
    }

    /**
     * A new page gets code, mode and index through the Bundle that newInstance attached, so
     * getArguments() must be non-null there. On an existing page, mode 1 selects by type unless
     * code is 0, mode 2 selects tab index only when code is 0, and any other mode selects by type.
     * Example: the tab bar's (0, 1, 0) changes nothing on an existing page, while navigate's (3,
     * 0, 0) selects type 3.
     */
    public void showNewsPage(int code, int mode, int index) {
        EvolutionWinner.hematoma(elaboration).unlatch(true).aerie().peenge();
        helix = patient.JetSelf.ventrodorsal("", "");
        newsFragment = (follow.MainNewsFragment) backstairs.findFragmentByTag(helix);
        if (newsFragment == null) {
            newsFragment = follow.MainNewsFragment.newInstance();
            Bundle bundle = newsFragment.getArguments();
            bundle.putInt(patient.JetSelf.ventrodorsal("", ""), code);
            bundle.putInt(patient.JetSelf.ventrodorsal("", ""), mode);
            bundle.putInt(patient.JetSelf.ventrodorsal("", ""), index);

        } else {

            if (mode == 1) {
                if (code != 0) {
                    newsFragment.selectTabByType(code);
                }
            } else if (mode == 2) {
                if (code == 0) {
                    newsFragment.selectTab(index, 2);
                }
            } else {
                newsFragment.selectTabByType(code);
            }
        }
        intersexuality(newsFragment);
    }

    /**
     * The only page that locks the drawer closed; the news, calendar, community and trade-news
     * pages leave the lock mode as the previous page set it.
     */
    public void showMePage() {
        orphrey = false;
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        EvolutionWinner.hematoma(elaboration).needlestone(R.color.color_a).unlatch(true).aerie().peenge();
        helix = patient.JetSelf.ventrodorsal("", "");
        meFragment = (housing.BaseFragment) backstairs.findFragmentByTag(helix);
        if (meFragment == null) {
            meFragment = new leave.MeFragment(MainActivity.this);
        }
        intersexuality(meFragment);
    }


    /**
     * The bulletin list is refreshed on every show, after intersexuality receives it.
     */
    public void showBulletinPage() {
        orphrey = false;
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        EvolutionWinner.hematoma(elaboration).unlatch(true).aerie().peenge();
        helix = patient.JetSelf.ventrodorsal("", "");
        bulletinFragment = (function.BulletinListFragment) backstairs.findFragmentByTag(helix);
        if (bulletinFragment == null) {
            bulletinFragment = new function.BulletinListFragment();
        }
        intersexuality(bulletinFragment);
        bulletinFragment.refresh();

    }

    /**
     * The only show* method that sets orphrey to true. A non-empty from goes into a new page's
     * arguments or selects that tab on an existing page; null or empty keeps its default tab.
     */
    public void showTradePage(String from) {
        orphrey = true;
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        EvolutionWinner.hematoma(elaboration).needlestone(R.color.color_a).unlatch(true).aerie().peenge();
        helix = patient.JetSelf.ventrodorsal("", "");
        tradeFragment = (famous.MainTradeFragment) backstairs.findFragmentByTag(helix);
        if (tradeFragment == null) {
            tradeFragment = famous.MainTradeFragment.newInstance();
            if (from != null && !from.equals("")) {
                Bundle bundle = new Bundle();
                bundle.putString(patient.JetSelf.ventrodorsal("", ""), from);
                tradeFragment.setArguments(bundle);
            }
        } else {
            if (from != null && !from.equals("")) {
                tradeFragment.selectTab(from);
            }
        }
        intersexuality(tradeFragment);
    }

    public void showHomeTab(String position) {
        orphrey = false;
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        EvolutionWinner.hematoma(elaboration).unlatch(false).aerie().peenge();
        helix = patient.JetSelf.ventrodorsal("", "");
        // The page is shown only when ResistPrivate.armomancy().carpus() is 1; otherwise helix has
        // already been set but no fragment is handed over. An existing page takes position only
        // when it is non-empty.
        if (ResistPrivate.armomancy().carpus() == 1) {
            homeTabFragment = (usually.JetSelf) backstairs.findFragmentByTag(helix);
            if (homeTabFragment == null) {
                homeTabFragment = usually.JetSelf.newInstance(position);
            } else {
                if (!TextUtils.isEmpty(position)) {
                    ((usually.JetSelf) homeTabFragment).setPositionFromArg(position);
                }
            }
            recover.JetSelf.reluctate().papillon(spread.JetSelf.chopinesque().laparotome(0));
            intersexuality(homeTabFragment);
        }
    }

    public void showCalendarPage() {
        EvolutionWinner.hematoma(elaboration).unlatch(true).aerie().peenge();
        helix = patient.JetSelf.ventrodorsal("", "");
        calendarFragment = (housing.JetSelf) backstairs.findFragmentByTag(helix);
        if (calendarFragment == null) {
            calendarFragment = admit.JetSelf.laparotome(true);
        }
        intersexuality(calendarFragment);
    }

    /**
     * A new community page takes both values; an existing one takes tabArg only when tabType
     * differs from one particular key. tabType must be non-null.
     */
    public void showCommunityPage(String tabType, String tabArg) {
        EvolutionWinner.hematoma(elaboration).unlatch(true).aerie().peenge();
        helix = patient.JetSelf.ventrodorsal("", "");
        communityFragment = (housing.BaseFragment) backstairs.findFragmentByTag(helix);
        if (communityFragment == null) {
            communityFragment = deal.CommunityIndexFragment.newInstance(tabType, tabArg);
        } else {
            if (!tabType.equals(patient.JetSelf.ventrodorsal("", ""))) {
                ((deal.CommunityIndexFragment) communityFragment).setTabArg(tabArg);
            }
        }
        intersexuality(communityFragment);
    }

    /**
     * A fragment found under the tag is reused only if it is a russian.PrimaryPan; otherwise a new
     * one is built with the trade-news title string and true.
     */
    public void showTradeNewsPage() {
        orphrey = false;
        EvolutionWinner.hematoma(elaboration).unlatch(true).aerie().peenge();
        helix = patient.JetSelf.ventrodorsal("", "");
        housing.BaseFragment found = (housing.BaseFragment) backstairs.findFragmentByTag(helix);
        if (found instanceof russian.PrimaryPan) {
            tradeNewsFragment = found;
        } else {
            tradeNewsFragment = null;
        }
        if (tradeNewsFragment == null) {
            tradeNewsFragment = russian.PrimaryPan.telecon(advantage.ResUtils.getString(R.string.home_trade_news_flash), true);
        }
        intersexuality(tradeNewsFragment);
    }

    public void openMenu() {
        if (leftMenu != null) {
            drawerLayout.openDrawer(leftMenu);
        }
    }

    /**
     * Closes the drawer when it is open, else opens it; with leftMenu null, openMenu does nothing.
     */
    public void toggleMenu() {
        if (leftMenu != null && drawerLayout.isDrawerOpen(leftMenu)) {
            drawerLayout.closeDrawer(leftMenu);
        } else {
            openMenu();
        }
    }

    @Override
    public void elaboration() {
    }

    /**
     * Wires the event callbacks. Each block asks gradually.JetSelf for one event key and type with
     * hulda or imprudent and applies biform(previous.JetSelf.ventrodorsal()). It then attaches a
     * SpinWell callback with procuratorship and hands the result to lanital.
     */
    @Override
    public void orphrey() {
        super.orphrey();
        // The Boolean value goes to the quote and trade pages through notifyAccount.
        lanital(gradually.JetSelf.ventrodorsal().hulda(patient.JetSelf.ventrodorsal("", ""), Boolean.class).biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Boolean>() {
            @Override
            public void ventrodorsal(Boolean obj) throws Exception {
                notifyAccount(obj);
            }
        }));

        // Any value re-runs releasePages, the same work onLogout does.
        lanital(gradually.JetSelf.ventrodorsal().hulda(patient.JetSelf.ventrodorsal("", ""), Boolean.class).biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Boolean>() {
            @Override
            public void ventrodorsal(Boolean obj) throws Exception {
                releasePages();
            }
        }));

        lanital(gradually.JetSelf.ventrodorsal().hulda(patient.JetSelf.ventrodorsal("", ""), Boolean.class).biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Boolean>() {
            @Override
            public void ventrodorsal(Boolean obj) throws Exception {
                bottomTab.setCommunityFlag(obj);
                bottomTab.refresh();
            }
        }));

        // Calls carpus on the current fragment nous when grenadier is set, then checkUpdate; the
        // next two blocks do the same without checkUpdate.
        lanital(gradually.JetSelf.ventrodorsal().imprudent(patient.JetSelf.ventrodorsal("", ""), Bundle.class).biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Bundle>() {
            @Override
            public void ventrodorsal(Bundle obj) throws Exception {
                housing.JetSelf currentFragment = MainActivity.this.nous;
                if (currentFragment != null && MainActivity.this.grenadier) {
                    currentFragment.carpus();
                }
                MainActivity.this.checkUpdate();
            }
        }));

        lanital(gradually.JetSelf.ventrodorsal().imprudent(patient.JetSelf.ventrodorsal("", ""), Bundle.class).biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Bundle>() {
            @Override
            public void ventrodorsal(Bundle obj) throws Exception {
                housing.JetSelf currentFragment = MainActivity.this.nous;
                if (currentFragment != null && MainActivity.this.grenadier) {
                    currentFragment.carpus();
                }
            }
        }));


        lanital(gradually.JetSelf.ventrodorsal().imprudent(patient.JetSelf.ventrodorsal("", ""), Bundle.class).biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Bundle>() {
            @Override
            public void ventrodorsal(Bundle obj) throws Exception {
                housing.JetSelf currentFragment = MainActivity.this.nous;
                if (currentFragment != null && MainActivity.this.grenadier) {
                    currentFragment.carpus();
                }
            }
        }));

        // Refreshes assets only while leftMenu.visible is false; the record itself is not used.
        lanital(gradually.JetSelf.ventrodorsal().imprudent(patient.JetSelf.ventrodorsal("", ""), medical.JetSelf.class).biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<medical.JetSelf>() {
            @Override
            public void ventrodorsal(medical.JetSelf record) throws Exception {
                if (leftMenu != null && !leftMenu.visible) {
                    leftMenu.updateAsset(false);
                }
            }
        }));

        // Only a true value refreshes the menu's time-limited task, the tab bar and the bulletin
        // list; a null value would throw when unboxed.
        lanital(gradually.JetSelf.ventrodorsal().hulda(patient.JetSelf.ventrodorsal("", ""), Boolean.class).biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Boolean>() {
            @Override
            public void ventrodorsal(Boolean login) throws Exception {
                production.AppLog.debug(logTag, patient.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().hulda());
                if (login) {
                    if (leftMenu != null) {
                        leftMenu.getLimitedTimeTask();
                    }
                    if (bottomTab != null) {
                        bottomTab.refresh();
                    }
                    if (bulletinFragment != null) {
                        bulletinFragment.refresh();
                    }
                }
            }
        }));

        lanital(gradually.JetSelf.ventrodorsal().hulda(patient.JetSelf.ventrodorsal("", ""), Boolean.class).biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Boolean>() {
            @Override
            public void ventrodorsal(Boolean isFromChangePWD) throws Exception {
                if (isFromChangePWD) {
                    if (bottomTab != null) {
                        bottomTab.refresh();
                    }
                    if (leftMenu != null) {
                        leftMenu.updateView();
                    }
                }
            }
        }));
        lanital(gradually.JetSelf.ventrodorsal().imprudent(patient.JetSelf.ventrodorsal("", ""), Boolean.class).biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Boolean>() {
            @Override
            public void ventrodorsal(Boolean isFromChangePWD) throws Exception {
                if (isFromChangePWD) {
                    if (meFragment != null) {
                        ((leave.MeFragment) meFragment).refreshAccountView();
                    }
                }
            }
        }));

        lanital(gradually.JetSelf.ventrodorsal().imprudent(patient.JetSelf.ventrodorsal("", ""), Integer.class).biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Integer>() {
            @Override
            public void ventrodorsal(Integer loginType) throws Exception {
                if (meFragment != null) {
                    ((leave.MeFragment) meFragment).updateRealStatus();
                }
                if (leftMenu != null) {
                    leftMenu.setKYCStatus();
                }
            }
        }));
        lanital(gradually.JetSelf.ventrodorsal().imprudent(patient.JetSelf.ventrodorsal("", ""), Boolean.class).biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Boolean>() {
            @Override
            public void ventrodorsal(Boolean isAutored) throws Exception {
                if (meFragment != null) {
                    ((leave.MeFragment) meFragment).setDemoMode(isAutored);
                }
                if (homeTabFragment != null) {
                    ((usually.JetSelf) homeTabFragment).refreshQuickEntry();
                }
            }
        }));
        // Stores the home page's inner position as selectedPosition and shows it on icon 0, but
        // only while bottomTab is bound. navigate and the tab listener reuse the stored value.
        lanital(gradually.JetSelf.ventrodorsal().hulda(patient.JetSelf.ventrodorsal("", ""), Integer.class).biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Integer>() {
            @Override
            public void ventrodorsal(Integer position) throws Exception {
                if (bottomTab != null) {
                    bottomTab.setPositionIcon(0, position);
                    selectedPosition = position;
                }

            }
        }));
        // Refreshes the home page and re-sends onHiddenChanged(true) to the current page when it
        // is the community or me page. When ChairHand's hulda() is not 0, true_.JetSelf.inebriate
        // runs, and a new true_.JetSelf gets a callback through turves whose two methods only log.
        lanital(gradually.JetSelf.ventrodorsal().hulda(patient.JetSelf.ventrodorsal("", ""), Bundle.class).biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Bundle>() {
            @Override
            public void ventrodorsal(Bundle obj) throws Exception {
                if (homeTabFragment != null && homeTabFragment instanceof usually.JetSelf) {
                    ((usually.JetSelf) homeTabFragment).onRefresh();
                }
                housing.BaseFragment currentFragment = MainActivity.this.currentFragment;
                if (currentFragment != null && currentFragment instanceof deal.CommunityIndexFragment) {
                    currentFragment.onHiddenChanged(true);
                }
                currentFragment = MainActivity.this.currentFragment;
                if (currentFragment != null && currentFragment instanceof leave.MeFragment) {
                    currentFragment.onHiddenChanged(true);
                }
                if (ChairHand.laparotome().hulda() != 0) {
                    true_.JetSelf.inebriate();
                    true_.JetSelf syncer = new true_.JetSelf(MainActivity.this.elaboration);
                    syncer.turves(new about.JetSelf() {
                        @Override
                        public void ventrodorsal(int progress, String curState) {
                            production.AppLog.debug(logTag, patient.JetSelf.ventrodorsal("", ""));
                        }

                        @Override
                        public void hula(int progress) {
                            production.AppLog.debug(logTag, patient.JetSelf.ventrodorsal("", ""));
                        }
                    });
                }
            }
        }));
        // Account-state event. ChairHand's counterboy becomes true only for state 2 while
        // ResistPrivate's counterboy is false, and state 2 also tries the notice. The tab bar,
        // menu, home page and me page then receive the state. Example: state 2 with
        // ResistPrivate's counterboy true leaves ChairHand's counterboy false but still calls
        // maybeShowNoticeFor.
        lanital(gradually.JetSelf.ventrodorsal().imprudent(patient.JetSelf.ventrodorsal("", ""), Integer.class).biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Integer>() {
            @Override
            public void ventrodorsal(Integer state) throws Exception {
                if (!ResistPrivate.armomancy().counterboy() && state == 2) {
                    ChairHand.laparotome().counterboy = true;
                } else {
                    ChairHand.laparotome().counterboy = false;
                }

                if (state == 2) {
                    maybeShowNoticeFor(MainActivity.this);
                }
                if (bottomTab != null) {
                    bottomTab.refresh();
                }
                if (leftMenu != null) {
                    leftMenu.showStatus(state);
                }
                if (homeTabFragment instanceof usually.JetSelf) {
                    ((usually.JetSelf) homeTabFragment).updateAccountStatus(state);
                }
                if (meFragment instanceof leave.MeFragment) {
                    ((leave.MeFragment) meFragment).onAccountChanged(state);
                }
            }
        }));
    }

    /**
     * Handles bottom-tab taps by comparing the record's key with helix and with each page key.
     * Tapping the current page switches nothing. On one particular page, with the home fragment at
     * inner position 1, such a tap resets the home page's offset.
     */
    public final void setupTabListener() {
        bottomTab.setRecyclerClickListener(new car.JetSelf() {
            @Override
            public void ventrodorsal(int position, medical.JetSelf record) {
                String currentPage = MainActivity.this.helix;
                if (currentPage.equals(record.get(patient.JetSelf.ventrodorsal("", "")))) {
                    if (currentPage.equals(patient.JetSelf.ventrodorsal("", ""))) {
                        if (homeTabFragment != null && selectedPosition == 1) {
                            if (homeTabFragment instanceof usually.JetSelf) {
                                ((usually.JetSelf) homeTabFragment).resetOffset();
                            }
                        }
                    }
                    return;
                }
                // Before switching, icon 0 is reset when leaving one particular page, or restored
                // to selectedPosition when the tapped key is that page. setSelectPositon is called
                // only in the branch that switches.
                if (currentPage.equals(patient.JetSelf.ventrodorsal("", ""))) {
                    if (bottomTab != null) {
                        bottomTab.setPositionIcon(0, 0);
                    }
                } else if (record.get(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                    if (bottomTab != null) {
                        bottomTab.setPositionIcon(0, selectedPosition);
                    }
                }
                terrorist.JetSelf.hula();
                if (record.get(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                    bottomTab.setSelectPositon(position);
                    showQuotePage("");
                    if (terrorist.JetSelf.hula()) {
                        upper.JetSelf.shammy().helix();
                    }
                } else if (record.get(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                    // With ChairHand's hulda() at 0, the trade tap does not switch but starts a
                    // flow with request code 201; onActivityResult opens the trade page when that
                    // flow returns result 200.
                    if (ChairHand.laparotome().hulda() == 0) {
                        data.JetSelf.startClassicJacketDelayed(MainActivity.this.elaboration, 201, 1);
                    } else {
                        bottomTab.setSelectPositon(position);
                        showTradePage("");
                        if (terrorist.JetSelf.hula()) {
                            upper.JetSelf.shammy().helix();
                        }
                    }
                } else if (record.get(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                    bottomTab.setSelectPositon(position);
                    if (terrorist.JetSelf.hula()) {
                        upper.JetSelf.shammy().helix();
                    }
                    showHomeTab("");
                } else if (record.get(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                    bottomTab.setSelectPositon(position);
                    showNewsPage(0, 1, 0);
                } else if (record.get(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                    bottomTab.setSelectPositon(position);
                    showBulletinPage();
                } else if (record.get(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                    bottomTab.setSelectPositon(position);
                    showMePage();
                } else if (record.get(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                    bottomTab.setSelectPositon(position);
                    showTradeNewsPage();
                } else if (record.get(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                    bottomTab.setSelectPositon(position);
                    showCalendarPage();
                } else if (record.get(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                    // After the community page is shown, ChairHand's quirkily is cleared and the
                    // tab bar is redrawn.
                    bottomTab.setSelectPositon(position);
                    showCommunityPage(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                    ChairHand.laparotome().quirkily = false;
                    bottomTab.refresh();
                }
                // Runs even when no branch matched, like the float check at the end of navigate.
                checkFloatStateFor(MainActivity.this);
            }
        });
    }

    /**
     * Reacts only to intents carrying the page extra. It navigates there, then the int action
     * extra (default 0) picks a follow-up: 212 starts the visit flow with 1 and 10, 208 delays a
     * refresh of the me page, 210 opens the wallet flow with amount 0.0, 209 refreshes the account
     * then routes, and other values add nothing. setIntent is not called, so getIntent() in
     * nombles and shamoy still returns the launch intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int action = intent.getIntExtra(patient.JetSelf.ventrodorsal("", ""), 0);
        production.AppLog.debug(logTag, patient.JetSelf.ventrodorsal("", "") + action);
        if (intent.hasExtra(patient.JetSelf.ventrodorsal("", ""))) {
            helix = intent.getStringExtra(patient.JetSelf.ventrodorsal("", ""));
            navigate(helix, "");
            switch (action) {
                case 212:
                    data.JetSelf.startVisitTwin(elaboration, 1, 10);
                    break;
                case 208:
                    if (meFragment != null && meFragment instanceof leave.MeFragment) {
                        ((leave.MeFragment) meFragment).delayedRefresh();
                    }
                    break;
                case 210:
                    data.JetSelf.startWalletFlowWithAmount(elaboration, 0.0);
                    break;
                case 209:
                    data.JetSelf.refreshAccountThenRoute(elaboration);
                    break;
                default:

                    break;
            }
        }

    }

    @Override
    public void toluate() {
    }

    @Override
    public void nous() {
    }

    /**
     * Startup order: orphrey wires the event callbacks, shamoy binds views and navigates to the
     * first page, and nombles posts to bottomTab, which shamoy must already have bound. The
     * callback argument is not used.
     */
    @Override
    public void armomancy(struggle.SpinWell.JetSelf callback) {
        orphrey();
        shamoy();
        nombles();
    }

    /**
     * Posts to bottomTab, so the work runs later on the main thread, after the current startup
     * pass. The int action extra (default 0) picks the launch work: 16 opens the settings page,
     * while 0, 19, 15 and 20 create helper, set ChairHand's carpus and end with releasePages.
     */
    @Override
    public void nombles() {
        bottomTab.post(new Runnable() {
            @Override
            public void run() {
                if (getIntent() != null && getIntent().getExtras() != null) {
                    // carpus is cleared first and set true again only in the helper branch below.
                    ChairHand.laparotome().carpus = false;
                    int current = getIntent().getIntExtra(patient.JetSelf.ventrodorsal("", ""), 0);
                    if (current == 16) {
                        data.JetSelf.startSourceMusicChecked(MainActivity.this, patient.JetSelf.ventrodorsal("", ""), advantage.ResUtils.getString(R.string.main_menu_item_my), advantage.ResUtils.getString(R.string.system_set_up));
                    } else if (current == 0 || current == 19 || current == 15 || current == 20) {
                        helper = new ocean.JetSelf(MainActivity.this);
                        helper.imprudent(MainActivity.this);
                        if (!terrorist.JetSelf.munich()) {
                            recover.JetSelf.reluctate().inanition(0, false);
                        }
                        helper.grenadier(MainActivity.this);
                        ChairHand.laparotome().carpus = true;
                        if (current == 15) {
                            // For action 15 the string extra must be present, since equals is
                            // called on it. One value stores 0 and runs detail.NuclearGreatest.
                            // Any other value is parsed as JSON into a record that opens a detail
                            // page, and malformed JSON is silently ignored.
                            if (getIntent().getStringExtra(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                ChairHand.laparotome().enthrallment(patient.JetSelf.ventrodorsal("", ""), 0);
                                new detail.NuclearGreatest().grenadier(MainActivity.this);
                            } else {
                                medical.JetSelf obj = new medical.JetSelf();
                                String jsonStr = getIntent().getStringExtra(patient.JetSelf.ventrodorsal("", ""));
                                try {
                                    result.JetSelf.imprudent(obj, new JSONObject(jsonStr));
                                    String url = obj.get(patient.JetSelf.ventrodorsal("", ""));
                                    obj.put(patient.JetSelf.ventrodorsal("", ""), url);
                                    obj.put(patient.JetSelf.ventrodorsal("", ""), advantage.ResUtils.getString(R.string.system_message_details));
                                    data.JetSelf.startClinicalTwiceSelf(MainActivity.this, obj);
                                } catch (JSONException e) {
                                }
                            }
                        } else if (current == 20) {
                            navigate(MainActivity.this.helix, patient.JetSelf.ventrodorsal("", ""));
                        }
                        releasePages();
                    }
                }
                // Runs whatever the extras: it sends TRUE through gradually.JetSelf for one key,
                // starts the version check, and calls SdkApplication's toluate unless
                // whatever.Utils.isFlag() is true.
                gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), Boolean.TRUE);
                startVersionCheckFor(MainActivity.this);
                if (!whatever.Utils.isFlag()) {
                    advantage.SdkApplication.getInstance().toluate(MainActivity.this.elaboration, true, null);
                }
            }
        });
    }


    /**
     * Shows the pending error held in ChairHand: peenge as title, laparotome as body, telecon
     * appended to a prefix as the link, and superego as the url. It acts only when no dialog is
     * open and helix is one of two keys; otherwise the fields stay set and a later releasePages
     * retries. subAct.supercontract runs once when the dialog is shown and again on the positive
     * button.
     */
    public void showErrorDialog() {
        production.AppLog.debug(logTag, patient.JetSelf.ventrodorsal("", "") + helix);
        String title = ChairHand.laparotome().peenge;
        String errorCode = ChairHand.laparotome().laparotome;
        String text = patient.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().telecon;
        String url = ChairHand.laparotome().superego;
        approximately.JetSelf subAct = new approximately.JetSelf();
        if (dialog == null) {
            if (helix.equals(patient.JetSelf.ventrodorsal("", "")) || helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
                dialog = defensive.JetSelf.carpus(this, title, errorCode, advantage.ResUtils.getString(R.string.must_look), advantage.ResUtils.getString(R.string.btn_close), new struggle.PrimaryPan() {
                    @Override
                    public void ventrodorsal(int id) {
                        dialog.dismiss();
                        if (dialog != null) {
                            dialog = null;
                        }
                        if (id == R.id.action_btn_pos) {
                            medical.JetSelf history = new medical.JetSelf();
                            history.put(patient.JetSelf.ventrodorsal("", ""), text);
                            history.put(patient.JetSelf.ventrodorsal("", ""), advantage.ResUtils.getString(R.string.system_message_details));
                            history.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                            data.JetSelf.startClinicalTwiceSelf(MainActivity.this, history);
                            subAct.supercontract(MainActivity.this.elaboration, url, patient.JetSelf.ventrodorsal("", ""), 1);
                        }
                    }
                });
                // The fields are cleared after being copied into locals, which the button callback
                // still uses; an empty peenge stops releasePages from showing the same error
                // again.
                ChairHand.laparotome().superego = "";
                ChairHand.laparotome().peenge = "";
                ChairHand.laparotome().laparotome = "";
                ChairHand.laparotome().telecon = "";
                dialog.show();
                subAct.supercontract(elaboration, url, patient.JetSelf.ventrodorsal("", ""), 1);
            }
        }
    }

    /**
     * When a stored flag is set, starts OverlayService if it has not been created yet, or else
     * sends TRUE through gradually.JetSelf for one key.
     */
    public void checkUpdate() {
        if (wealth.JetSelf.imprudent().hula(patient.JetSelf.ventrodorsal("", ""), false)) {
            if (!OverlayService.created) {
                OverlayService.start(advantage.SdkApplication.getInstance());
            } else {
                gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), Boolean.TRUE);
            }

        }
    }

    /**
     * Refreshes the tab bar, the me page's menus and account view, and the home page. It then
     * shows the pending error if ChairHand's peenge is non-empty, so peenge must be non-null. Runs
     * on logout, on one event, and after launch actions in nombles.
     */
    public void releasePages() {
        production.AppLog.debug(logTag, patient.JetSelf.ventrodorsal("", ""));
        bottomTab.refresh();
        if (meFragment != null && meFragment instanceof leave.MeFragment) {
            ((leave.MeFragment) meFragment).refreshMenus();
            ((leave.MeFragment) meFragment).refreshAccountView();
        }
        if (homeTabFragment != null && homeTabFragment instanceof usually.JetSelf) {
            ((usually.JetSelf) homeTabFragment).refreshPage();
        }
        if (!ChairHand.laparotome().peenge.equals("")) {
            showErrorDialog();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (helper != null) {
            helper.imprudent(null);
            helper.munich();
        }
    }

    /**
     * hula and hulda both release helper; hula also stores a flag as false.
     */
    @Override
    public void hula(int code, String tips) {
        ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("", ""), false);
        if (helper != null) {
            helper.procuratorship();
            helper.imprudent(null);
            helper.munich();
        }
    }

    @Override
    public void hulda(Object object) {
        production.AppLog.debug(logTag, patient.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().hulda());
        if (helper != null) {
            helper.procuratorship();
            helper.imprudent(null);
            helper.munich();
        }
    }

    /**
     * On resume it marks ChairHand's armomancy and calls mine.JetSelf.shamoy when ChairHand's
     * biform is set. It then re-runs carpus on the current fragment, redoes the float check with
     * any exception swallowed, and passes itself to anger.JetSelf.hulda().lanital.
     */
    @Override
    public void onResume() {
        super.onResume();
        ChairHand.laparotome().armomancy = true;
        if (ChairHand.laparotome().biform) {
            mine.JetSelf.shamoy(MainActivity.this, AttendElectronic.instance().mContent);
        }
        if (nous != null && grenadier) {
            nous.carpus();
        }
        try {
            checkFloatState();
        } catch (Exception e) {
            // ignored
        }
        anger.JetSelf.hulda().lanital(this);
        // When ResistPrivate's counterboy is false, one stored flag is set and another is unset, a
        // struggle.SpinWell runs grenadier with empty callbacks, and a flag is then stored as true
        // through inarch.
        if (!ResistPrivate.armomancy().counterboy()) {
            if (ChairHand.laparotome().lanital(patient.JetSelf.ventrodorsal("", ""), false)) {
                if (!ChairHand.laparotome().lanital(patient.JetSelf.ventrodorsal("", ""), false)) {
                    shammy = new struggle.SpinWell();
                    shammy.grenadier(MainActivity.this, patient.JetSelf.ventrodorsal("", ""), 1, new struggle.SpinWell.JetSelf() {
                        @Override
                        public void ventrodorsal() {
                        }

                        @Override
                        public void hula() {
                        }
                    });
                    ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("", ""), true);
                }
            }
        }
    }

    /**
     * Stops the per-second tick while the activity is not visible; onResume's checkFloatState can
     * schedule a new one through updateFloatView.
     */
    @Override
    public void onStop() {
        super.onStop();
        cancelTicker();
    }

    /**
     * Calls abattage on SdkApplication before super.onDestroy, then dismisses
     * join.PrimaryPan.hulda() if present. It also releases helper, drops versionChecker, stops the
     * countdown through releaseResources and calls leftMenu.hula().
     */
    @Override
    public void onDestroy() {
        advantage.SdkApplication.getInstance().abattage(this);
        super.onDestroy();
        if (join.PrimaryPan.hulda() != null) {
            join.PrimaryPan.hulda().dismiss();
        }

        if (helper != null) {
            helper.procuratorship();
            helper.imprudent(null);
            helper.munich();
        }
        if (versionChecker != null) {
            versionChecker = null;
        }
        releaseResources();
        if (leftMenu != null) {
            leftMenu.hula();
        }
    }

    /**
     * Back is always consumed. On one particular page the news page gets it first, and a true
     * result ends there; otherwise the exit dialog shows instead of finishing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (patient.JetSelf.ventrodorsal("", "").equals(helix)) {
                if (newsFragment != null) {
                    boolean navigated = newsFragment.handleBackPressed();
                    if (navigated) {
                        return true;
                    }
                }
            }
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Checks branches in order and takes the first match. 101 (any result) runs the
     * infection.JetSelf steps and recover.JetSelf's backstairs; 107 with 106 refreshes the
     * balance; 201 with 200 opens the trade page and selects tab 2; 100 refreshes the bulletin
     * list. For any other request, result 205 refreshes quick entry and result 207 selects tab 1,
     * while requests 317, 313, 310 and 312 go to the community page. Example: request 100 with
     * result 205 takes only the 100 branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            infection.JetSelf.shamoy().lanital();
            infection.JetSelf.shamoy().helix();
            infection.JetSelf.shamoy().imprudent();
            recover.JetSelf.reluctate().backstairs();
        } else if (requestCode == 107 && resultCode == 106) {

            if (meFragment != null && meFragment instanceof leave.MeFragment) {
                ((leave.MeFragment) meFragment).refreshBalance();
            }
        } else if (requestCode == 201 && resultCode == 200) {
            showTradePage("");
            if (terrorist.JetSelf.hula()) {
                upper.JetSelf.shammy().helix();
            }
            bottomTab.setSelectPositon(2);

        } else if (requestCode == 100) {
            if (bulletinFragment != null) {
                bulletinFragment.refresh();
            }
        } else if (resultCode == 205) {
            if (homeTabFragment != null) {
                ((usually.JetSelf) homeTabFragment).refreshQuickEntry();
            }
        } else if (resultCode == 207) {
            bottomTab.setSelectPositon(1);
        } else if (requestCode == 317 || requestCode == 313 || requestCode == 310 || requestCode == 312) {
            if (communityFragment != null) {
                communityFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Both overloads store helix in outState under a page key.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(patient.JetSelf.ventrodorsal("", ""), helix);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        if (outState != null) {
            outState.putString(patient.JetSelf.ventrodorsal("", ""), helix);
            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + helix);
        }
    }

}
