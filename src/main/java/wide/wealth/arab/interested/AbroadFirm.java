/*
 * A RelativeLayout menu panel that inflates its own layout in every constructor and switches
 * between a guest section and an account section, using ChairHand's login state and hasAccount
 * flag. getLimitedTimeTask picks a path by login state. State 1 first verifies through LoginFlow
 * and fetches the account only from onError; state 2 clears hasAccount without fetching; any other
 * state fetches directly through getLimitedTimeTask2. Each path ends in updateView, which sets
 * visibility and texts, and reports to the optional ByMexican callback. Clicks from the buttons,
 * the task adapter, and the status and asset layouts all go through notifyClick to the listener
 * set by setBtnClick.
 */
package wide.wealth.arab.interested;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import about.VerifyCallback;

import advantage.Res;

import anything.Consts;

import block.animal.marry.museum.DailyCapability;

import campus.ClickGuard;

import collective.soup.they.they.OkScenario;

import comprehensive.AccountInfo;

import data.ChairHand;
import data.LoginCallback;
import data.ScreenRouter;

import file.BitmapUtils;

import hyh.ph.bn.R;

import login.LoginFlow;

import on.confident.economist.today.InvestmentSlip;

import patient.Texts;

import result.DemandParser;

import sell.TipDialog;

import send.AccountFormatter;

import struggle.BtnClickListener;

import whether.TaskAdapter;

import wide.standard.source.SeizeChicken;

public class AbroadFirm extends RelativeLayout implements View.OnClickListener {
    public String placeholder = Texts.text("", "");
    /**
     * loggedIn mirrors a stored boolean read in initViews and again in updateView; it decides
     * which label and which screen each of button1 and button2 gets. initialized ends true after
     * any constructor, because init runs last.
     */
    public boolean loggedIn = false, initialized;
    // login state; 0 is a guest
    public int accountType;
    public DailyCapability statusLayout;
    public TextView tipsTitleView, titleView, subTitleView, button1, button2;
    public OkScenario userLayout;

    public View timeTaskView, realLayout, assetIcon, topDivide, guestLayout;
    public Activity activity;
    public InvestmentSlip taskList;
    public BtnClickListener actionListener;
    public LinearLayoutManager layoutManager;
    public TaskAdapter taskAdapter;
    public LoginFlow loginFlow;
    public AccountInfo accountInfo;
    public RelativeLayout dialogLayout;
    public TextView depositView;
    public TipDialog dialog;
    public SeizeChicken assetLayout;
    /**
     * Set through setVisible; while false, a successful account fetch makes the task adapter show
     * all entries.
     */
    public boolean visible = true;
    /**
     * Receives hula(code, message) on every failure path and ventrodorsal(accountInfo) on success;
     * hula() on this class sets it back to null.
     */
    public data.ByMexican callback = null;

    public AbroadFirm(Context context) {
        super(context);
        initialized = false;
        init(context);
    }

    public AbroadFirm(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialized = false;
        init(context);
    }

    public AbroadFirm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialized = false;
        init(context);
    }

    /**
     * Does nothing for guests (login state 0), so the status layout keeps its previous visibility.
     */
    public void showStatus(int status) {
        if (ChairHand.get().getLoginState() != 0) {
            statusLayout.setAccountStatus(status, Texts.text("", ""));
            statusLayout.setVisibility(VISIBLE);
            userLayout.setAccountStaus();
        }
    }

    public void getLimitedTimeTask() {
        if (ChairHand.get().getLoginState() == 1) {
            loginFlow.verify(new VerifyCallback() {
                @Override
                public void onResult(int error, String message) {
                    // A verify result counts as a failure here: hasAccount is cleared, and the
                    // integer error is passed to the callback as a string.
                    ChairHand.get().hasAccount = false;
                    if (callback != null) {
                        callback.hula("" + error, message);
                    }
                    updateView();
                }
                @Override
                public void onError(int errorCode) {
                    // A verify error falls through to the same account fetch that other login
                    // states use.
                    AbroadFirm.this.getLimitedTimeTask2();
                }
            });
        } else {
            if (ChairHand.get().getLoginState() == 2) {
                // State 2 never queries the server and only reports through the callback with an
                // empty message.
                ChairHand.get().hasAccount = false;
                if (callback != null) {
                    callback.hula(Texts.text("", ""), "");
                }
                updateView();
            } else {
                getLimitedTimeTask2();
            }
        }
    }

    private void getLimitedTimeTask2() {
        loginFlow.fetchAccount(activity, new LoginCallback() {
            @Override
            public void onFail(String code, String message) {
                ChairHand.get().hasAccount = false;
                if (callback != null) {
                    callback.hula(code, message);
                }
                updateView();

            }

            @Override
            public void onSuccess(Object data) {
                // The one AccountInfo instance is reset and refilled on each fetch; hasAccount
                // becomes true only when its count is above 0, so a count of 0 leads to the
                // layouts with the task list cleared.
                accountInfo.reset();
                DemandParser.fill(accountInfo, data);
                if (accountInfo.getCount() > 0) {
                    ChairHand.get().hasAccount = true;
                } else {
                    ChairHand.get().hasAccount = false;
                }
                if (taskAdapter != null) {
                    taskAdapter.setData(accountInfo);
                    // setVisible(false) starts this fetch, so in that case showAll runs once the
                    // data arrives.
                    if (!visible) {
                        taskAdapter.showAll();
                    }
                }
                // updateView runs before the success callback, so the callback sees the views
                // already updated.
                updateView();
                if (callback != null) {
                    callback.ventrodorsal(accountInfo);
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * activity must already be set, since the layout manager, TaskAdapter and LoginFlow all take
     * it; init assigns it before calling here. loggedIn is read first because initTexts picks its
     * labels from it.
     */
    public void initViews(View view) {
        loggedIn = ChairHand.get().getBoolean(Texts.text("", ""), false);
        dialogLayout = (RelativeLayout) view.findViewById(R.id.dialog_layout);
        depositView = (TextView) view.findViewById(R.id.asset_deposit_view);
        depositView.setOnClickListener(this);
        topDivide = view.findViewById(R.id.top_divide);
        timeTaskView = view.findViewById(R.id.time_task_view);
        taskList = (InvestmentSlip) view.findViewById(R.id.lv_task_list);
        layoutManager = new LinearLayoutManager(activity);
        taskList.setLayoutManager(layoutManager);
        taskAdapter = new TaskAdapter(activity, taskList);
        taskList.setAdapter(taskAdapter);
        taskAdapter.setOnLoginClick(new BtnClickListener() {
            @Override
            public void onAction(int action) {
                notifyClick();
            }
        });
        accountInfo = new AccountInfo();
        loginFlow = new LoginFlow(activity);
        initTexts(view);
        bindViews(view);
    }

    public void refresh() {
        if (taskAdapter != null) {
            taskAdapter.refresh();
        }
    }

    public final void bindViews(View view) {
        realLayout = view.findViewById(R.id.real_layout);
        userLayout = (OkScenario) view.findViewById(R.id.real_user_layout);
        statusLayout = (DailyCapability) view.findViewById(R.id.real_statu_layout);
        assetLayout = (SeizeChicken) view.findViewById(R.id.real_asset_layout);
        // assetIcon is the same view as assetLayout, so the assetIcon visibility changes in
        // updateView show or hide the whole asset layout.
        assetIcon = view.findViewById(R.id.real_asset_layout);
        realLayout.setVisibility(VISIBLE);
        statusLayout.setBtnClick(new BtnClickListener() {
            @Override
            public void onAction(int action) {
                notifyClick();
            }
        });
        assetLayout.setBtnClick(new BtnClickListener() {
            @Override
            public void onAction(int action) {
                notifyClick();
            }
        });
        // Called while accountType still holds its default 0, so userLayout.setKYCStatus is not
        // reached from this call.
        setKYCStatus();
    }

    /**
     * When loggedIn is set, button1 reads login and button2 open account; otherwise button1 reads
     * add account and button2 login. onClick routes each button to the screen that matches these
     * labels, and updateView writes the same texts again.
     */
    public final void initTexts(View view) {
        guestLayout = view.findViewById(R.id.guest_layout);
        tipsTitleView = (TextView) view.findViewById(R.id.tips_title_view);
        titleView = (TextView) view.findViewById(R.id.title_view);
        subTitleView = (TextView) view.findViewById(R.id.sub_title_view);
        button1 = (TextView) view.findViewById(R.id.button1);
        button2 = (TextView) view.findViewById(R.id.button2);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        if (loggedIn) {
            tipsTitleView.setText(Res.getString(R.string.menu_title_tips1));
            button1.setText(Res.getString(R.string.btn_login));
            button2.setText(Res.getString(R.string.guide_open_account));
            titleView.setText(Res.getString(R.string.menu_guest_title1));
            subTitleView.setText(Res.getString(R.string.menu_title_sub1));
        } else {
            tipsTitleView.setText(Res.getString(R.string.menu_title_tips2));
            button1.setText(Res.getString(R.string.btn_add_account));
            button2.setText(Res.getString(R.string.btn_login));
            titleView.setText(Res.getString(R.string.menu_guest_title2));
            subTitleView.setText(Res.getString(R.string.menu_title_sub1));
        }
    }

    /**
     * The context must be an Activity. Inflating with attachToRoot true adds the layout's children
     * to this view and returns this view, so initViews finds them by id.
     */
    public void init(Context context) {
        activity = (Activity) context;
        initialized = true;
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_main_menu_view, this, true);
        initViews(rootView);
    }

    public void setReqCallBack(data.ByMexican callback) {
        this.callback = callback;
    }

    /**
     * Four cases. A guest with an account sees the guest layout and the task list. A guest without
     * one sees the guest layout and divider, with the list cleared. A nonzero state with an
     * account sees the real layout, the deposit view and the task list, with the asset layout
     * hidden. A nonzero state without one sees the real layout and the asset layout, with the list
     * cleared.
     */
    public void updateView() {
        accountType = ChairHand.get().getLoginState();
        loggedIn = ChairHand.get().getBoolean(Texts.text("", ""), false);
        if (accountType == 0) {
            if (ChairHand.get().hasAccount) {
                topDivide.setVisibility(GONE);
                guestLayout.setVisibility(VISIBLE);
                realLayout.setVisibility(GONE);
                depositView.setVisibility(GONE);
                timeTaskView.setVisibility(VISIBLE);
                taskList.setVisibility(VISIBLE);
            } else {
                topDivide.setVisibility(VISIBLE);
                guestLayout.setVisibility(VISIBLE);
                realLayout.setVisibility(GONE);
                depositView.setVisibility(GONE);
                timeTaskView.setVisibility(GONE);
                taskList.setVisibility(GONE);
                if (taskAdapter != null) {
                    taskAdapter.clear();
                }
            }

            if (loggedIn) {
                tipsTitleView.setText(Res.getString(R.string.menu_title_tips1));
                button1.setText(Res.getString(R.string.btn_login));
                button2.setText(Res.getString(R.string.guide_open_account));
                titleView.setText(Res.getString(R.string.menu_guest_title1));
                subTitleView.setText(Res.getString(R.string.menu_title_sub1));
            } else {
                tipsTitleView.setText(Res.getString(R.string.menu_title_tips2));
                button1.setText(Res.getString(R.string.btn_add_account));
                button2.setText(Res.getString(R.string.btn_login));
                titleView.setText(Res.getString(R.string.menu_guest_title2));
                subTitleView.setText(Res.getString(R.string.menu_title_sub1));
            }
        } else {
            if (ChairHand.get().hasAccount) {
                guestLayout.setVisibility(GONE);
                topDivide.setVisibility(GONE);
                realLayout.setVisibility(VISIBLE);
                depositView.setVisibility(VISIBLE);
                assetIcon.setVisibility(GONE);
                timeTaskView.setVisibility(VISIBLE);
                taskList.setVisibility(VISIBLE);
            } else {
                guestLayout.setVisibility(GONE);
                topDivide.setVisibility(GONE);
                realLayout.setVisibility(VISIBLE);
                assetIcon.setVisibility(VISIBLE);
                depositView.setVisibility(VISIBLE);
                timeTaskView.setVisibility(GONE);
                taskList.setVisibility(GONE);
                if (taskAdapter != null) {
                    taskAdapter.clear();
                }
            }
            if (userLayout != null) {
                // Non-guest states show the ChairHand prefix, run through AccountFormatter, as the
                // user name.
                userLayout.nameView.setText(AccountFormatter.format(ChairHand.get().prefix));
            }
            // Only state 2 gets the fixed avatar icon; other states leave the avatar view as it
            // is.
            if (accountType == 2) {
                userLayout.avatarView.setImageBitmap(BitmapUtils.decodeResource(Res.getContext(), Consts.avatarIcon));
                userLayout.avatarView.setVisibility(VISIBLE);
            }
            if (assetLayout != null) {
                assetLayout.setAccountType(accountType);
            }
            // true also asks the asset layout for the balance, beyond its plain refresh.
            updateAsset(true);
        }
    }

    /**
     * Showing the panel clears the task list, and hiding it starts a new account query through
     * getLimitedTimeTask.
     */
    public void setVisible(boolean isVisible) {
        visible = isVisible;
        if (visible) {
            if (taskAdapter != null) {
                taskAdapter.clear();
            }
        } else {
            getLimitedTimeTask();
        }
    }

    public void setBtnClick(BtnClickListener l) {
        actionListener = l;
    }

    // 主界面销毁时：停掉任务列表的倒计时，不再回调主界面
    public void hula() {
        if (taskAdapter != null) {
            taskAdapter.release();
        }
        // With the callback cleared, a fetch still in flight updates the views when it finishes
        // but reports to nobody.
        callback = null;
    }

    /**
     * Always forwards action 0, whatever the source was, so the listener cannot tell the clicks
     * apart.
     */
    public void notifyClick() {
        if (actionListener != null) {
            actionListener.onAction(0);
        }
    }

    /**
     * Each call creates a new TipDialog and replaces the one held in the dialog field.
     */
    public final void showDialog(Activity activity, String message) {
        dialog = new TipDialog(activity);
        dialog.show(1, message);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before any routing, so notifyClick does not fire for
        // them either.
        if (ClickGuard.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.button1) {
            if (loggedIn) {
                ScreenRouter.openAccount(activity, 200, 1);
            } else {
                ScreenRouter.openLogin(activity, "");
            }
            notifyClick();
        } else if (id == R.id.button2) {
            if (loggedIn) {
                ScreenRouter.openLogin(activity, "");
            } else {
                ScreenRouter.openAccount(activity, 200, 1);
            }
            notifyClick();
        } else if (id == R.id.image_edit_view) {
            // State 2 accounts get a tip dialog instead of the edit screen; notifyClick fires in
            // both cases.
            if (ChairHand.get().getLoginState() == 2) {
                showDialog(activity, Texts.text("", ""));
            } else {
                ScreenRouter.openEdit(activity);
            }
            notifyClick();
        } else if (id == R.id.asset_deposit_view) {
            // As for editing, state 2 accounts get the tip dialog instead of the deposit screen.
            if (ChairHand.get().getLoginState() == 2) {
                showDialog(activity, Texts.text("", ""));
            } else {
                ScreenRouter.openDeposit(activity, 0.0);
            }
            notifyClick();
        }
    }

    public void setKYCStatus() {
        if (userLayout != null) {
            // Acts only when accountType is 1, the value updateView last stored.
            if (accountType == 1) {
                userLayout.setKYCStatus();
            }
        }
    }

    /**
     * Does nothing until bindViews has found the asset layout.
     */
    public void updateAsset(boolean refreshStatus) {
        if (assetLayout != null) {
            assetLayout.refresh();
            if (refreshStatus) {
                assetLayout.getCnAssetBalance();
            }
        }
    }
}
