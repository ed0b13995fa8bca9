/*
 * Screen for closing a market order, built on BaseOrderActivity. initData reads the entry type and
 * symbol id from a bundle extra and looks up the symbol. initView labels the title bar by entry
 * type and, when the user setting enables it, finds the kline container; afterInitView then
 * attaches a KlineFragment into that container. showOrderFragment loads an OrderFragment whose
 * callback drives the error text, the loading indicator and handler messages 2 and 3. The confirm
 * dialog forwards its first button to orderFragment.confirm(). Every close button of the result
 * dialog notifies MainActivity, sets result 120 and finishes. A FlagManager flag is toggled around
 * each dialog.
 */
package propose.born.lawyer.movie;

import administrator.decision.efficient.MainActivity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import jalvefen.steal.oiliness.lurch.AppState;

import data.UserSettings;

import hyh.ph.bn.R;

import immediate.StatusBarHelper;

import lip.BaseOrderActivity;

public class CloseOrderActivity extends BaseOrderActivity {
    /**
     * Stays null unless UserSettings enables the kline, and attachFragment does nothing while it
     * is null.
     */
    public FrameLayout klineContainer;
    public for_.KlineFragment klineFragment;
    /**
     * Both dialog fields are cleared in their dismiss listeners and dismissed in onDestroy, so at
     * most one of each is referenced at a time.
     */
    public party.ConfirmDialog confirmDialog;
    public tragedy.NoticeDialog resultDialog;
    public cholesterol.OrderFragment orderFragment;

    @Override
    public void showConfirmDialog(final medical.Params dialogParams) {
        // The flag is set with last argument true while the dialog is up. Any click sets it with
        // false, and clicking tv_dialog_btn1 while orderFragment exists sets it to true again just
        // before confirm().
        suggest.FlagManager.getInstance().setFlag(patient.StringDecoder.decode("", ""), false, true);
        confirmDialog = new party.ConfirmDialog(activity, dialogParams, new struggle.OnDialogClickListener() {
            @Override
            public void onClick(int btnId) {
                suggest.FlagManager.getInstance().setFlag(patient.StringDecoder.decode("", ""), false, false);
                if (btnId == R.id.tv_dialog_btn1 && orderFragment != null) {
                    suggest.FlagManager.getInstance().setFlag(patient.StringDecoder.decode("", ""), false, true);
                    orderFragment.confirm();
                }
            }
        });
        confirmDialog.show();
        // Cancels and nulls the field on dismiss, so onDestroy does not dismiss a dialog that is
        // already gone.
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (confirmDialog != null) {
                    confirmDialog.cancel();
                    confirmDialog = null;
                }
            }
        });
    }

    @Override
    public void initStatusBar() {
        StatusBarHelper.with(this).statusBarColor(R.color.color_a).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    @Override
    public void afterInitView() {
        attachFragment();
    }

    /**
     * Each call builds a new KlineFragment for symbolId and symbolCode. It adds the fragment under
     * the decoded tag only when no fragment holds that tag and this one is not yet added, and an
     * IllegalStateException from add is ignored. The show and commit still run after that, and the
     * container is then made visible.
     */
    public final void attachFragment() {
        if (klineContainer == null) {
            return;
        }
        String tag = patient.StringDecoder.decode("", "");
        klineFragment = for_.KlineFragment.newInstance(symbolId, symbolCode, true);
        // The fragment manager is fetched on first use here, because attachFragment can run before
        // the field is set.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        if (fragmentManager.findFragmentByTag(tag) == null && !klineFragment.isAdded()) {
            try {
                fragmentTransaction.add(R.id.klineFragment, klineFragment, tag);
            } catch (IllegalStateException ignored) {

            }
        }
        fragmentTransaction.show(klineFragment);
        fragmentTransaction.commit();
        klineContainer.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still showing, so it does not outlive the activity's window.
        if (resultDialog != null) {
            resultDialog.dismiss();
        }

        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

    }

    @Override
    public void initView() {
        super.initView();
        // The container is looked up only when the kline setting is on. That is what lets
        // attachFragment skip the kline when the setting is off.
        if (UserSettings.getInstance().isKlineEnabled()) {
            klineContainer = (FrameLayout) findViewById(R.id.klineFragment);
        }

        initTitleBar();
        // Entry type 0, 1 or 2 picks the left label (quote, chart or position); any other value
        // leaves the left resource unset.
        if (entryType == 0) {
            titleBar.setLeftResource(advantage.ResUtils.getString(R.string.main_menu_item_quote));
        } else if (entryType == 1) {
            titleBar.setLeftResource(advantage.ResUtils.getString(R.string.main_menu_item_chart));
        } else if (entryType == 2) {
            titleBar.setLeftResource(advantage.ResUtils.getString(R.string.order_type_position));
        }
        titleBar.setAppTitle(R.string.order_type_close_market);
        titleBar.setBackgroundColor(getResources().getColor(R.color.color_a));
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            Bundle mine = getIntent().getBundleExtra(patient.StringDecoder.decode("", ""));
            // Both values default to 0 when missing from the bundle, and the symbol is then looked
            // up by that id.
            entryType = mine.getInt(patient.StringDecoder.decode("", ""), 0);
            symbolId = mine.getInt(patient.StringDecoder.decode("", ""), 0);

            this.symbol = spread.SymbolManager.getInstance().getSymbol(symbolId);

        }

    }

    @Override
    public void refreshOrder() {
        if (orderFragment != null) {
            orderFragment.refresh();
        }
    }

    @Override
    public void onUsualChanged(Boolean isUsail) {
        if (klineFragment != null) {
            klineFragment.setUsual(isUsail);
        }
    }

    @Override
    public void onParamsChanged(medical.Params dialogParams) {
        super.onParamsChanged(dialogParams);
        if (orderFragment != null) {
            orderFragment.updateParams(dialogParams);
        }
    }

    /**
     * Returns the same bundle extra that initData reads, so the order fragment sees the entry type
     * and symbol id unchanged.
     */
    public final Bundle getOrderArguments() {
        Bundle mine = getIntent().getBundleExtra(patient.StringDecoder.decode("", ""));
        return mine;
    }

    @Override
    public void showOrderFragment() {
        orderName = patient.StringDecoder.decode("", "");
        orderTag = patient.StringDecoder.decode("", "");
        // The callback is attached only to a newly created fragment. A fragment found under
        // orderTag is loaded as it is.
        if (null == (orderFragment = (cholesterol.OrderFragment) fragmentManager.findFragmentByTag(orderTag))) {
            orderFragment = new cholesterol.OrderFragment();
            orderFragment.setArguments(getOrderArguments());
            orderFragment.setCallback(new wire.OrderContract.Callback() {

                @Override
                public void onError(String errInfo) {
                    // The error text is shown only when errInfo is non-empty and orderTag is
                    // neither of the two decoded tags, compared with ==. Otherwise the error view
                    // is hidden.
                    if (!"".equals(errInfo) && !(orderTag == patient.StringDecoder.decode("", "")
                            || orderTag == patient.StringDecoder.decode("", ""))) {
                        errorView.setText(errInfo);
                        errorView.setVisibility(View.VISIBLE);
                    } else {
                        errorView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onUpdate(medical.Params permission) {
                    // Copies the new params into the shared holder, then posts message 2 so the
                    // handler reacts on its own thread.
                    paramsHolder.getParams().setParams(permission);
                    handler.sendEmptyMessage(2);
                }

                @Override
                public void onLoading() {
                    // The loading indicator is skipped only when orderTag is == to both decoded
                    // values.
                    if (orderTag == patient.StringDecoder.decode("", "")
                            && orderTag == patient.StringDecoder.decode("", "")) {
                        return;
                    }
                    showLoading();
                }

                @Override
                public void onComplete(medical.Params permission) {
                    // Clears submitting before the params copy and message 3, so a further submit
                    // is allowed once the handler runs.
                    submitting = false;
                    paramsHolder.getParams().setParams(permission);
                    handler.sendEmptyMessage(3);
                }


                @Override
                public void onFinish() {
                    hideLoading();
                }
            });
        }
        loadFragment(orderFragment);
    }

    @Override
    public void showResultDialog(final medical.Params dialogParams) {
        // Same flag pattern as the confirm dialog: true while showing, false on any click, then
        // true again for each of the three close buttons.
        suggest.FlagManager.getInstance().setFlag(patient.StringDecoder.decode("", ""), false, true);
        resultDialog = new tragedy.NoticeDialog(activity, dialogParams, new struggle.OnDialogClickListener() {
            @Override
            public void onClick(int btnId) {
                suggest.FlagManager.getInstance().setFlag(patient.StringDecoder.decode("", ""), false, false);
                if (btnId == R.id.icon_view_close) {
                    suggest.FlagManager.getInstance().setFlag(patient.StringDecoder.decode("", ""), false, true);
                    // Looks up the main activity on the ActivityStack by its simple class name
                    // plus AppState.mainNum and notifies it only if it is present. All three
                    // buttons then set result 120 and finish.
                    MainActivity mKlineActivity = (MainActivity) stroke.ActivityStack.get(MainActivity.class.getSimpleName() + AppState.mainNum);
                    if (null != mKlineActivity) {
                        mKlineActivity.notifyChange(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
                    }
                    setResult(120);
                    finish();
                } else if (btnId == R.id.tv_dialog_btn1) {
                    suggest.FlagManager.getInstance().setFlag(patient.StringDecoder.decode("", ""), false, true);
                    MainActivity mKlineActivity = (MainActivity) stroke.ActivityStack.get(MainActivity.class.getSimpleName() + AppState.mainNum);
                    if (null != mKlineActivity) {
                        mKlineActivity.notifyChange(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
                    }
                    setResult(120);
                    finish();
                } else if (btnId == R.id.tv_dialog_btn2) {
                    suggest.FlagManager.getInstance().setFlag(patient.StringDecoder.decode("", ""), false, true);
                    MainActivity mKlineActivity = (MainActivity) stroke.ActivityStack.get(MainActivity.class.getSimpleName() + AppState.mainNum);
                    if (null != mKlineActivity) {
                        mKlineActivity.notifyChange(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
                    }
                    setResult(120);
                    finish();
                }
            }

        });

        resultDialog.show();
        resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (resultDialog != null) {
                    resultDialog.cancel();
                    resultDialog = null;
                }
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
    }
}
