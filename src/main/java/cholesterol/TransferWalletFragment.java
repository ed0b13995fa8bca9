/*
 * Fragment that loads a wallet's asset and interest figures and shows them, with two buttons that
 * open other pages. initData builds the loader, and init shows a loading dialog and calls
 * requestData. The loader's success callback passes the response to onDataLoaded, which parses it
 * into the fragment's fields and then calls setAssetValue to write them to the views. Any Boolean
 * posted on the subscribed bus channel runs requestData again, without showing the dialog. The
 * views are bound in initView, and the data methods write to them.
 */
package cholesterol;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import atmosphere.EventConsumer;

import hyh.ph.bn.R;

import org.json.JSONObject;

import propose.effort.approach.FundFollow;

import struggle.LoadingDialog;

public class TransferWalletFragment extends housing.BaseFragment implements View.OnClickListener {

    public TextView assetTitle;

    public TextView assetValue;

    public TextView interestValue1;

    public TextView interestValue2;

    public TextView interestValue3;

    public TextView div1;

    public TextView goTransfer;

    public TextView interButton;

    public View interLayout1;

    /**
     * Stays null until a response carries this object. Later responses without it keep the
     * previous map.
     */
    public medical.ParamMap walletInfo = null;

    public medical.ParamMap secondaryInfo = null;

    /**
     * Filled with optDouble, so a response without the key sets NaN, which is then shown as the
     * text "NaN".
     */
    public double interestValue1Num = 0;

    public double interestValue2Num = 0;

    /**
     * Only onDataLoaded sets this, from walletInfo. The default 0 keeps the interest layout
     * hidden.
     */
    public int status = 0;

    /**
     * Empty until a response supplies a value. While empty, setAssetValue shows the fallback text
     * whatever the show flag is.
     */
    public String assetValueText = "";

    public String interestValueText = "";

    /**
     * Created in initData. requestData dereferences it, so requestData must not run before
     * initData.
     */
    public true_.WalletAssetLoader loader;

    /**
     * Puts the wallet type into the arguments bundle as a Serializable under a fixed key.
     */
    public static TransferWalletFragment newInstance(FundFollow.WalletType type) {
        TransferWalletFragment fragment = new TransferWalletFragment();
        Bundle args = new Bundle();
        args.putSerializable(patient.StringCipher.decode("", ""), type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void registerEvents() {
        // The Boolean's value is ignored, and every event reloads. Delivery is switched to the
        // main thread because the reload's result writes to views.
        addSubscription(gradually.RxBus.getInstance()
                .toObservable(patient.StringCipher.decode("", ""), Boolean.class)
                .observeOn(previous.UiScheduler.mainThread())
                .subscribe(new EventConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        requestData();
                    }
                }));
    }

    /**
     * show picks between the real text and the masking text. For example, show true with
     * assetValueText "12.5" displays "12.5".
     */
    public final void setAssetValue(Boolean show) {
        if (TextUtils.isEmpty(assetValueText)) {
            assetValue.setText(patient.StringCipher.decode("", ""));
        } else {
            assetValue.setText(show ? assetValueText : patient.StringCipher.decode("", ""));
        }
        // 状态为 1 时展示利息信息
        if (status == 1) {
            if (walletInfo != null) {
                // Inserts a string from walletInfo into the rate template resource. It is skipped
                // while no wallet object has arrived, but the layout still becomes visible.
                interestValue3.setText(String.format(advantage.ResUtil.getString(R.string.transfer_interest_rate), walletInfo.getString(patient.StringCipher.decode("", ""))));
                production.LogUtil.d(walletInfo.getString(patient.StringCipher.decode("", "")));
                production.LogUtil.d(assetValueText);
            }
            // String concatenation of a double, so 3 is displayed as "3.0".
            interestValue1.setText("" + interestValue1Num);
            interestValue2.setText("" + interestValue2Num);
            interLayout1.setVisibility(View.VISIBLE);
            div1.setVisibility(View.VISIBLE);
        } else {
            interLayout1.setVisibility(View.GONE);
            div1.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transfer_wa;
    }

    @Override
    public void initView() {
        assetTitle = (TextView) rootView.findViewById(R.id.tv_asset_title);
        assetValue = (TextView) rootView.findViewById(R.id.tv_asset_value);
        interestValue1 = (TextView) rootView.findViewById(R.id.tv_interest_value1);
        interestValue2 = (TextView) rootView.findViewById(R.id.tv_interest_value2);
        interestValue3 = (TextView) rootView.findViewById(R.id.tv_interest_value3);
        div1 = (TextView) rootView.findViewById(R.id.tv_div1);
        interButton = (TextView) rootView.findViewById(R.id.inter_btn);
        interLayout1 = rootView.findViewById(R.id.inter_layout1);
        goTransfer = (TextView) rootView.findViewById(R.id.tv_go_transfer);
        goTransfer.setOnClickListener(this);
        // The button gets a click listener only when this config entry is non-empty. Otherwise it
        // stays hidden and never reaches onClick.
        if (TextUtils.isEmpty(data.AppConfig.getInstance().config.optString(patient.StringCipher.decode("", "")))) {
            interButton.setVisibility(View.GONE);
        } else {
            interButton.setOnClickListener(this);
            interButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that isFastClick flags as too quick are dropped before any routing.
        if (campus.ClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.inter_btn) {
            medical.ParamMap param = new medical.ParamMap();
            // The config value is read again at click time, so the web page gets the current
            // value.
            String m = data.AppConfig.getInstance().config.optString(patient.StringCipher.decode("", ""));
            param.putString(patient.StringCipher.decode("", ""), patient.StringCipher.decode("", ""));
            param.putString(patient.StringCipher.decode("", ""), m);
            param.putBoolean(patient.StringCipher.decode("", ""), true);
            data.PageRouter.openWebPage(context, param);
        } else if (id == R.id.tv_go_transfer) {
            data.PageRouter.openTransfer(context, FundFollow.WalletType.UT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * A null response changes nothing. Any object that is not a JSONObject makes the cast throw.
     */
    public final void onDataLoaded(Object res) {
        JSONObject json = (JSONObject) res;
        if (json != null) {
            interestValue1Num = json.optDouble(patient.StringCipher.decode("", ""));
            interestValue2Num = json.optDouble(patient.StringCipher.decode("", ""));
            // isNull is true both for a missing key and for an explicit JSON null. In either case
            // the old map and status are kept.
            if (!json.isNull(patient.StringCipher.decode("", ""))) {
                walletInfo = new medical.ParamMap();
                result.JsonUtils.fill(walletInfo, json.optJSONObject(patient.StringCipher.decode("", "")));
                status = walletInfo.getInt(patient.StringCipher.decode("", ""));
            }
            if (!json.isNull(patient.StringCipher.decode("", ""))) {
                secondaryInfo = new medical.ParamMap();
                result.JsonUtils.fill(secondaryInfo, json.optJSONObject(patient.StringCipher.decode("", "")));
            }
            // When the value object is absent, both texts keep what the last response set.
            if (!json.isNull(patient.StringCipher.decode("", ""))) {
                JSONObject valueObject = json.optJSONObject(patient.StringCipher.decode("", ""));
                if (!valueObject.isNull(patient.StringCipher.decode("", ""))) {
                    assetValueText = String.valueOf(valueObject.optDouble(patient.StringCipher.decode("", "")));
                } else {
                    assetValueText = patient.StringCipher.decode("", "");
                }

                if (!valueObject.isNull(patient.StringCipher.decode("", ""))) {
                    interestValueText = String.valueOf(valueObject.optDouble(patient.StringCipher.decode("", "")));
                } else {
                    interestValueText = patient.StringCipher.decode("", "");
                }
            }
            // The stored preference defaults to true, so the asset value is shown until it is set
            // to false.
            setAssetValue(data.PreferenceStore.getInstance().getBoolean(patient.StringCipher.decode("", ""), true));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @SuppressLint({"HandlerLeak", "DefaultLocale"})
    public final void init() {
        // The dialog is shown only on this first load. Both callbacks in requestData dismiss it.
        LoadingDialog.showDefault(context);
        requestData();
    }

    public void requestData() {
        loader.load(this.context, new data.RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                // On failure the fields and views keep their previous contents, and only the
                // message is shown.
                LoadingDialog.dismissCurrent();
                showToast(msg);
            }

            @Override
            public void onSuccess(Object rawObject) {
                LoadingDialog.dismissCurrent();
                // The qualified this reaches the fragment from inside the anonymous callback.
                TransferWalletFragment.this.onDataLoaded(rawObject);
            }
        });
    }

    @Override
    public void initData() {
        loader = new true_.WalletAssetLoader(context);
        // The type is set before init, so the very first request already uses it.
        loader.setType(21);
        init();
    }
}
