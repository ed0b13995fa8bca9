/*
 * Shows a deposit failure screen. It displays a message taken from the intent and sends a wallet
 * request built from that message and an id extra. It also offers a back button and a customer
 * service button.
 */
package prime.communication.tobacco.bomb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import data.RequestCallback;

import hyh.ph.bn.R;

import propose.effort.approach.FundFollow;

/**
 * 充值失败页面
 */
public class DepositErrorActivity extends sake.BaseActivity {
    public String className = DepositErrorActivity.class.getSimpleName();
    public ImageView backButton;
    public TextView kf5Button;
    public TextView contentText;
    /**
     * Both fields start empty, but getStringExtra returns null when an extra is absent, so either
     * can be null after initData.
     */
    public String titleText = "";
    public String extraId = "";


    public true_.WalletPresenter session;


    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit_egpay_error;
    }

    @Override
    public void initView() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        kf5Button = (TextView) findViewById(R.id.tv_kf5);
        contentText = (TextView) findViewById(R.id.tv_content);
        // Both buttons share this activity as listener; onClick forwards to onViewClick, which
        // chooses the action by view id.
        backButton.setOnClickListener(this);
        kf5Button.setOnClickListener(this);
    }

    @Override
    public void initData() {
        titleText = getIntent().getStringExtra(patient.StringDecoder.decode("", ""));
        extraId = getIntent().getStringExtra(patient.StringDecoder.decode("", ""));
        contentText.setText(titleText);
        session = new true_.WalletPresenter(this);
        // The request uses the NORMAL wallet type, the id extra, an empty string, the value 1 and
        // the same failure text that is shown on screen.
        session.request(FundFollow.WalletType.NORMAL, extraId, "", 1, titleText, new RequestCallback() {
            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onError(String error, String message) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        }
        else if (viewId == R.id.tv_kf5) {
            new detail.CustomerServiceHelper().open(context);
        }
    }
}
