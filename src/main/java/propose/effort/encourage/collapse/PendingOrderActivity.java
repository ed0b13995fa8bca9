/*
 * Hosts an order form fragment for a pending order and shows the two dialogs that follow a server
 * response. initData reads the item id from the launch intent and looks the item up in ItemCache,
 * initFragment creates or reuses the OrderFormFragment, and responses reaching the activity are
 * forwarded to that fragment. An event subscription keeps orderType current, and both dialogs copy
 * it into their response map and use it to choose which page to open next. Each dialog clears its
 * own field when dismissed, and onDestroy dismisses any dialog still held.
 */
package propose.effort.encourage.collapse;

import administrator.decision.efficient.MainActivity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import jalvefen.steal.oiliness.lurch.AppState;

import data.UserSettings;

import hyh.ph.bn.R;

import lip.BaseActivity;

public class PendingOrderActivity extends BaseActivity {
    /**
     * Held only while shown; the dismiss listener sets it back to null.
     */
    public tragedy.ActionDialog actionDialog;
    /**
     * Same lifecycle as actionDialog, for the dialog built in showResultDialog.
     */
    public party.ResultDialog secondDialog;

    /**
     * Stays -1 until the first event arrives; -1 matches no branch in either dialog, so the
     * type-specific pages are not opened.
     */
    public int orderType = -1;   // updated by the event subscription in initEvents()
    /**
     * Either found by tag or created in initFragment; null-checked wherever it is used.
     */
    public farm.OrderFormFragment fragment;

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            // The item id falls back to 0 when the bundle has no value for the key.
            itemId = getIntent().getBundleExtra(patient.StringDecoder.decode("", "")).getInt(patient.StringDecoder.decode("", ""), 0);
            item = spread.ItemCache.getInstance().get(itemId);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        super.initView();
        initTitleBar();
        titleBar.setLeftResource(advantage.ResUtils.getString(R.string.order_type_pending));
        titleBar.setAppTitle(R.string.order_type_modity_pending);
        // The right button opens the options view for this item, passing itemId, an int read from
        // the cached item, and the constant 2.
        titleBar.setRightBitmap(file.BitmapLoader.load(this, anything.ImageAssets.rightIcon), 0);
        titleBar.setBtnClickListener(new struggle.OnViewClickListener() {
            @Override
            public void onViewClick(int viewId) {
                if (viewId == R.id.title_left_btn) {
                    finish();
                } else if (viewId == R.id.title_right_btn) {
                    data.Pages.showOptions(PendingOrderActivity.this, itemId, item.getInt(patient.StringDecoder.decode("", "")), 2,
                            new comprehensive.OptionsHandler());
                }
            }
        });


    }

    @Override
    public void showActionDialog(final medical.DataMap response) {
        suggest.FlagRecorder.getInstance().record(patient.StringDecoder.decode("", ""), false, false);
        // orderType is written into the response map before the dialog is built, so the dialog
        // receives the current value.
        response.put(patient.StringDecoder.decode("", ""), orderType);
        actionDialog = new tragedy.ActionDialog(context, response, new struggle.OnViewClickListener() {
            @Override
            public void onViewClick(int viewId) {
                suggest.FlagRecorder.getInstance().record(patient.StringDecoder.decode("", ""), false, true);
                if (viewId == R.id.icon_view_close) {
                    suggest.FlagRecorder.getInstance().record(patient.StringDecoder.decode("", ""), false, true);
                    finish();
                } else if (viewId == R.id.tv_dialog_btn1) {
                    suggest.FlagRecorder.getInstance().record(patient.StringDecoder.decode("", ""), false, true);
                    MainActivity mainActivity = (MainActivity) stroke.ActivityRegistry.get(MainActivity.class.getSimpleName() + AppState.mainNum);
                    if (mainActivity != null) {
                        mainActivity.navigate(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
                    }
                    finish();
                } else if (viewId == R.id.tv_dialog_btn2) {
                    // This button only acts when the order mode is 1; otherwise the dialog stays
                    // open and the activity keeps running.
                    if (UserSettings.getInstance().getOrderMode() == 1) {
                        if (orderType == 1) {
                            suggest.FlagRecorder.getInstance().record(patient.StringDecoder.decode("", ""), false, true);
                            // Type 1 opens the list page with the arguments 1 and 10, while types
                            // 2 and 3 open the amount page with 0.0; any other type skips both,
                            // but the activity still finishes.
                            data.Pages.startListPage(context, 1, 10);
                        } else if (orderType == 2 || orderType == 3) {
                            suggest.FlagRecorder.getInstance().record(patient.StringDecoder.decode("", ""), false, true);
                            data.Pages.startAmountPage(context, 0.0);
                        }
                        finish();
                    }
                }
            }
        });
        actionDialog.show();
        // The listener is attached after show(); it cancels the dialog and clears the field so
        // onDestroy has nothing left to dismiss.
        actionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (actionDialog != null) {
                    actionDialog.cancel();
                    actionDialog = null;
                }
            }
        });
    }

    @Override
    public void showResultDialog(final medical.DataMap response) {
        suggest.FlagRecorder.getInstance().record(patient.StringDecoder.decode("", ""), false, true);
        // Same hand-off of orderType into the response as in showActionDialog.
        response.put(patient.StringDecoder.decode("", ""), orderType);
        secondDialog = new party.ResultDialog(context, response, new struggle.OnViewClickListener() {
            @Override
            public void onViewClick(int viewId) {
                suggest.FlagRecorder.getInstance().record(patient.StringDecoder.decode("", ""), false, false);
                if (viewId == R.id.icon_view_close) {
                    suggest.FlagRecorder.getInstance().record(patient.StringDecoder.decode("", ""), false, true);
                    finish();
                } else if (viewId == R.id.tv_dialog_btn1) {
                    suggest.FlagRecorder.getInstance().record(patient.StringDecoder.decode("", ""), false, true);
                    // The first button resubmits through the fragment and leaves the dialog and
                    // activity open.
                    if (fragment != null)
                        fragment.submit();

                } else if (viewId == R.id.tv_dialog_btn2) {
                    // The second button does nothing unless the response carries 39 under this
                    // key; the early return keeps the dialog on screen.
                    if (response.getInt(patient.StringDecoder.decode("", "")) != 39) {
                        return;
                    }

                    // Order types 1 to 3 open the next page; every other value, including the
                    // initial -1, navigates the main activity and sets result code 120 before
                    // finishing.
                    if (orderType == 1 || orderType == 2 || orderType == 3) {
                        suggest.FlagRecorder.getInstance().record(patient.StringDecoder.decode("", ""), false, true);
                        data.Pages.startNextPage(context);
                    } else {
                        suggest.FlagRecorder.getInstance().record(patient.StringDecoder.decode("", ""), false, true);
                        // The main activity is looked up by its simple name plus AppState.mainNum;
                        // navigation is skipped if none is registered.
                        MainActivity mainActivity = (MainActivity) stroke.ActivityRegistry.get(MainActivity.class.getSimpleName() + AppState.mainNum);
                        if (mainActivity != null) {
                            mainActivity.navigate(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
                        }
                        setResult(120);
                    }
                    finish();
                }
            }
        });
        secondDialog.show();
        secondDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (secondDialog != null) {
                    secondDialog.cancel();
                    secondDialog = null;
                }
            }
        });
    }

    @Override
    public void onResponse(medical.DataMap response) {
        super.onResponse(response);
        if (fragment != null) {
            // The fragment receives every response after the base class has handled it.
            fragment.onResponse(response);
        }
    }

    @Override
    public void onStatusChanged(int status) {
        super.onStatusChanged(status);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dialogs still showing are dismissed here; already dismissed ones were set to null by
        // their listeners.
        if (actionDialog != null) {
            actionDialog.dismiss();
        }
        if (secondDialog != null) {
            secondDialog.dismiss();
        }
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // Integer events on this channel pass through ThreadSwitcher before the handler runs, and
        // each one overwrites orderType.
        addSubscription(gradually.EventChannel.getInstance().observe(patient.StringDecoder.decode("", ""), Integer.class)
                .transform(previous.ThreadSwitcher.create())
                .subscribe(new atmosphere.EventHandler<Integer>() {
                    @Override
                    public void handle(Integer itemUpdated) throws Exception {
                        orderType = itemUpdated;
                    }
                }));
    }

    @Override
    public void onReload() {

        if (fragment != null) {
            // A reload goes to the fragment; nothing happens if no fragment exists yet.
            fragment.reload();
        }
    }

    @Override
    public void initFragment() {

        pageName = patient.StringDecoder.decode("", "");
        fragmentTag = patient.StringDecoder.decode("", "");
        // A fragment already registered under this tag is reused, so a recreated activity does not
        // add a second form.
        fragment = (farm.OrderFormFragment) fragmentFinder.findByTag(fragmentTag);

        // The arguments and callback are set only on a newly created fragment, not on one found by
        // tag.
        if (fragment == null) {
            fragment = new farm.OrderFormFragment();
            fragment.setArguments(getOrderParams());
            fragment.setCallback(new wire.FormFragment.Callback() {
                @Override
                public void onLoadStart() {
                    if (fragmentTag != patient.StringDecoder.decode("", "") || fragmentTag != patient.StringDecoder.decode("", ""))
                        showLoading();
                }

                @Override
                public void onLoadEnd() {
                    hideLoading();
                }

                @Override
                public void onMessage(String error) {
                    // An empty error hides the message view, as do the two tag matches; any other
                    // text is shown.
                    if ("".equals(error) || fragmentTag == patient.StringDecoder.decode("", "")
                            || fragmentTag == patient.StringDecoder.decode("", "")) {
                        messageView.setVisibility(View.GONE);
                    } else {
                        messageView.setText(error);
                        messageView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResult(medical.DataMap maps) {
                    // Both intermediate and final results are merged into the shared data holder,
                    // then signalled to the handler as message 2 for intermediate results and 3
                    // for final ones.
                    dataHolder.get().update(maps);
                    handler.sendEmptyMessage(2);
                }

                @Override
                public void onFinalResult(medical.DataMap response) {
                    dataHolder.get().update(response);
                    handler.sendEmptyMessage(3);
                }
            });
        }
        showFragment(fragment);
    }

    //接收到参数
    public final Bundle getOrderParams() {
        // The launch intent's bundle extra becomes the fragment's arguments without changes.
        return getIntent().getBundleExtra(patient.StringDecoder.decode("", ""));
    }
}
