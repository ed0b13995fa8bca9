/*
 * Hosts the screen for modifying an existing order: it reads the page origin and symbol code from
 * the launching intent's bundle, and shows one order fragment built from that same bundle. The
 * fragment's listener pushes changed order data into the shared cache and signals the handler. The
 * activity also drives two dialogs, a confirmation that asks the fragment to submit and a result
 * that closes the screen. Each dialog field is set when its dialog is created, cleared by its
 * dismiss listener, and dismissed in onDestroy if still set.
 */
package block.pair.differ.must;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import hyh.ph.bn.R;

import lip.BaseOrderActivity;

public class ModifyOrderActivity extends BaseOrderActivity {

    /**
     * Assigned only in initFragment, so onDataReceived and refreshContent null-check it in case
     * they run before the fragment exists.
     */
    public install.ModifyOrderFragment orderFragment;

    /**
     * Kept so onDestroy can dismiss a dialog that is still open; the dismiss listener resets it to
     * null.
     */
    public party.ConfirmDialog confirmDialog;

    public tragedy.ResultDialog resultDialog;

    /**
     * Reuses the bundle extra the activity was launched with and adds the current fromPage to it.
     * The intent must carry that extra, because a missing one makes getBundleExtra return null and
     * putInt then throws.
     */
    public final Bundle buildArguments() {
        Bundle bundle = getIntent().getBundleExtra(patient.StringCodec.decode("", ""));
        bundle.putInt(patient.StringCodec.decode("", ""), fromPage);
        return bundle;
    }

    @Override
    public void showResultDialog(medical.ParamMap userInfo) {
        suggest.BufferedLogger.getInstance().append(patient.StringCodec.decode("", ""), false, true);
        // Any click reported by the result dialog finishes the activity, whatever the code.
        resultDialog = new tragedy.ResultDialog(context, userInfo, new struggle.OnViewClickListener() {
            @Override
            public void onViewClick(int code) {
                suggest.BufferedLogger.getInstance().append(patient.StringCodec.decode("", ""), false, true);
                ModifyOrderActivity.this.finish();
            }
        });
        resultDialog.show();
        // The listener is attached after show(); it cancels the dialog and nulls the field, so
        // onDestroy won't act on a dialog that has already closed.
        resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (resultDialog != null) {
                    resultDialog.cancel();
                    resultDialog = null;
                }
            }
        });
    }

    @Override
    public void onDataReceived(medical.ParamMap userInfo) {
        // Lets the base class handle the data first, then forwards the same map to the fragment so
        // its view reflects it.
        super.onDataReceived(userInfo);
        if (orderFragment != null)
            orderFragment.updateData(userInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still showing so it doesn't outlive the activity.
        if (resultDialog != null)
            resultDialog.dismiss();
        if (confirmDialog != null)
            confirmDialog.dismiss();
    }

    @Override
    public void initFragment() {
        pageName = patient.StringCodec.decode("", "");
        currentTag = patient.StringCodec.decode("", "");
        // Looks the fragment up by tag first. Only a newly created fragment gets arguments and
        // this listener here; a fragment found by tag keeps whatever it already had.
        orderFragment = (install.ModifyOrderFragment) fragmentManager.findFragmentByTag(currentTag);
        if (orderFragment == null) {
            orderFragment = new install.ModifyOrderFragment();
            orderFragment.setArguments(buildArguments());
            orderFragment.setOrderListener(new wire.OrderCallbacks.OrderListener() {
                @Override
                public void onOrderRemoved(medical.ParamMap userInfo) {
                    // Both order callbacks write the map into the cache and then signal the
                    // handler. They differ only in the message: 3 here, 2 for an update.
                    dataCenter.getCache().update(userInfo);
                    handler.sendEmptyMessage(3);
                }

                @Override
                public void onLoadingStart() {
                    if (currentTag != patient.StringCodec.decode("", "") || currentTag != patient.StringCodec.decode("", ""))
                        showLoading();
                }

                @Override
                public void onTip(String account) {
                    // The tip shows only for a non-empty text while currentTag is neither of the
                    // two decoded values (compared by reference). Otherwise the tip view is
                    // hidden.
                    if (!"".equals(account) && currentTag != patient.StringCodec.decode("", "") && currentTag != patient.StringCodec.decode("", "")) {

                        tipView.setText(account);
                        tipView.setVisibility(View.VISIBLE);
                    } else
                        tipView.setVisibility(View.GONE);
                }

                @Override
                public void onOrderUpdated(medical.ParamMap userInfo) {
                    dataCenter.getCache().update(userInfo);
                    handler.sendEmptyMessage(2);
                }

                @Override
                public void onLoadingEnd() {
                    hideLoading();
                }
            });
        }
        showFragment(orderFragment);
    }

    @Override
    public void refreshContent() {
        if (orderFragment != null)
            orderFragment.refresh();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onPageChanged(int position) {
        super.onPageChanged(position);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        suggest.BufferedLogger.getInstance().append(patient.StringCodec.decode("", ""), true, false);
        applyTitleStyle();
        // fromPage 0, 1 and 2 choose the left button label; any other value leaves the label as
        // the base class set it.
        if (fromPage == 0) {
            titleBar.setLeftResource(advantage.ResUtils.getString(R.string.main_menu_item_quote));
        } else if (fromPage == 1) {
            titleBar.setLeftResource(advantage.ResUtils.getString(R.string.main_menu_item_chart));
        } else if (fromPage == 2)
            titleBar.setLeftResource(advantage.ResUtils.getString(R.string.order_type_position));

        titleBar.setAppTitle(R.string.order_type_modify_market);
        titleBar.setBtnClickListener(new struggle.OnViewClickListener() {
            @Override
            public void onViewClick(int type) {
                // Only the left title button is handled, and it closes the screen.
                if (type == R.id.title_left_btn) {
                    ModifyOrderActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void showConfirmDialog(medical.ParamMap userInfo) {
        suggest.BufferedLogger.getInstance().append(patient.StringCodec.decode("", ""), false, true);
        confirmDialog = new party.ConfirmDialog(context, userInfo, new struggle.OnViewClickListener() {
            @Override
            public void onViewClick(int code) {
                // Submits only for the first dialog button, and only while the fragment exists;
                // other click codes are ignored by this listener.
                if (code == R.id.tv_dialog_btn1 && orderFragment != null) {
                    suggest.BufferedLogger.getInstance().append(patient.StringCodec.decode("", ""), false, false);
                    orderFragment.submitOrder();
                }
            }
        });
        confirmDialog.show();
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (confirmDialog != null) {
                    confirmDialog.cancel();
                    confirmDialog = null;
                }
            }
        });
    }

    @Override
    public void initParams() {
        super.initParams();
        // Missing keys default fromPage and symbolCode to 0, and the symbol is then resolved from
        // that code. The bundle extra itself must be present, or the getInt calls throw.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra(patient.StringCodec.decode("", ""));
            fromPage = bundle.getInt(patient.StringCodec.decode("", ""), 0);
            symbolCode = bundle.getInt(patient.StringCodec.decode("", ""), 0);
            symbol = spread.SymbolManager.getInstance().getSymbol(symbolCode);
        }
    }
}
