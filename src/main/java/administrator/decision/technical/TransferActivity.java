/*
 * Shows one wallet's transfer screen and offers title-bar actions. initIntent reads the wallet
 * type, and initData then loads the cached wallet for a fixed key, or builds one of that type, and
 * swaps in a TransferWalletFragment for it. The second right button fetches a device list and
 * shows it in a popup picker. Choosing an entry opens a detail page for that device.
 */
package administrator.decision.technical;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import cholesterol.WalletInfo;

import data.ResultCallback;

import hyh.ph.bn.R;

import propose.effort.approach.WalletModel;

public class TransferActivity extends sake.BaseActivity {

    public WalletInfo wallet = null;

    /**
     * Stays NONE only if there is no intent; loadWallet reads this value, so initIntent must run
     * first.
     */
    public WalletModel.WalletType walletType = WalletModel.WalletType.NONE;

    public final void showPicker(final comprehensive.DeviceList devices) {
        // The options are built in the same order as devices, so a picker position indexes devices
        // directly.
        String[] options = new String[devices.size()];
        // 动态构造选项数组
        for(int i = 0; i < devices.size(); i++) {

            options[i] = devices.get(i).lookup(patient.Text.safe("", ""));
        }

        final cloud.OptionPicker picker = new cloud.OptionPicker(hostActivity, this.titleBar.anchorView, "", -1,
                options, new car.ItemBinder() {
            @Override
            public void bind(int position, medical.DeviceInfo device) {

                // The entry is looked up from the captured list by position, not taken from the
                // device argument.
                final medical.DeviceInfo deviceInfo = devices.get(position);

                data.Navigator.openDetail(TransferActivity.this.hostActivity, deviceInfo.lookup(patient.Text.safe("", "")),
                        deviceInfo, "" + experiment.Settings.userType);
            }
        });

        // A drawable with a null bitmap is set as the popup background.
        picker.popup.setBackgroundDrawable(new BitmapDrawable(advantage.AppContext.get().getResources(), (Bitmap) null));
        picker.show(this.titleBar.anchorView);

    }

    public static void fetchPicker(TransferActivity activity, long devId) {
        activity.fetchDevices(devId);
    }

    public static void onDevicesLoaded(TransferActivity activity, comprehensive.DeviceList devices) {
        activity.showPicker(devices);
    }

    public final void fetchDevices(final long devId) {
        // The result is cast to a DeviceList. A null result shows no picker, and a failure is
        // silently dropped.
        new approximately.ApiClient().fetchList(this, experiment.Settings.userType, 15, devId, "", new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                comprehensive.DeviceList devices = (comprehensive.DeviceList) result;
                if (devices != null) {
                    TransferActivity.onDevicesLoaded(TransferActivity.this, devices);
                }
            }

            @Override
            public void onFailure(final String code, final String msg) {}
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initViews() {
        titleBar.setAppTitle(R.string.wallet_ut_title);
        titleBar.setRightResource2(R.mipmap.icon_transfer_image1, 0);
        titleBar.setRightResource(R.mipmap.icon_transfer_image2, 0);
        titleBar.setBtnClickListener(new struggle.ButtonListener() {
            @Override
            public void onClick(int id) {
                if (id == R.id.title_left_btn) {
                    finish();
                } else if (id == R.id.title_right_btn2) {

                    // The title-bar trigger always fetches with a device id of 0.
                    TransferActivity.fetchPicker(TransferActivity.this, 0L);
                } else if (id == R.id.title_right_btn) {
                    data.Navigator.openPage(TransferActivity.this, 10);
                }
            }
        });
    }

    public void loadWallet() {
        // cacheKey is set before the storage lookup, so the lookup uses this key.
        cacheKey = patient.Text.safe("", "");

        wallet = (WalletInfo) storage.get(cacheKey);

        // Fall back to a new wallet of the requested type when nothing is cached.
        if (wallet == null) {
            wallet = WalletInfo.of(walletType);
        }
        bindWallet(wallet);
    }

    // 显示该钱包的资产与划转
    public void bindWallet(WalletInfo wallet) {
        // Only the wallet's type is passed to the fragment, not the WalletInfo itself.
        switchFragment(cholesterol.TransferWalletFragment.newInstance(wallet.type));
    }

    @Override
    public void initIntent() {
        if (null != getIntent()) {
            // If the extra is missing, getSerializableExtra returns null and walletType becomes
            // null rather than NONE.
            walletType = (WalletModel.WalletType) (getIntent().getSerializableExtra(patient.Text.safe("", "")));
        }
    }

    @Override
    public void initData() {
        loadWallet();
    }
}
