/*
 * Runs a crypto deposit screen. At start it reads the fiat currency from the launching intent,
 * then asks the presenter for the coin types, the wallet and order info and a tip text, and fills
 * the views as each reply arrives. Picking a coin type clears the shown address, then either
 * reuses a cached address with its QR bitmap or requests one, encodes it as a QR code and caches
 * it by coin type. Leaving through the back key, the back icon or the cancel button goes through
 * confirm and feedback dialogs, and closing the feedback dialog always finishes the activity.
 */
package administrator.plant.capability;

import administrator.justice.league.CoinTypeResponse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import collective.soup.invasion.active.AddressResponse;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import data.RemoteConfig;
import data.RequestCallback;
import data.UserState;

import hyh.ph.bn.R;

import immediate.StatusBarStyle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import propose.effort.approach.FundFollow;
import propose.islamic.few.WalletInfoResponse;

import wait.CoinTypeAdapter;

/**
 * 数字货币充值
 */
public class DepositCryptoActivity extends sake.BaseActivity {

    public ImageView backView; //返回
    public TextView orderNoView; //单号
    public TextView amountView;  //账户金额
    public TextView bonusView; //赠送金额
    public TextView bonusTitleView; //赠送金额标题
    public TextView coinNameView; //交易币种名称
    /**
     * Bound in initView but not filled by any code here.
     */
    public TextView rateTipView;
    public View helpView;
    public TextView copyView;//复制
    public ProgressBar qrCodeProgress;//钱包地址加载进度条

    public ImageView guideView;
    public ImageView guide2View;//充值教程
    public ImageView customView;

    public RecyclerView coinTypeList;
    public CoinTypeAdapter coinTypeAdapter;

    public TextView addressView; //钱包地址
    public ImageView qrCodeView; //二维码
    public CheckBox transferCheckBox;

    public TextView cancelView; //取消
    public TextView confirmView; //确认
    public View addressContainer;
    public TextView countTipsView;

    public TextView transferTitleView;
    /**
     * Built on demand by showCancelDialog and set back to null after each click, so each showing
     * builds a fresh dialog.
     */
    public defensive.ActionDialog cancelDialog;

    /**
     * Also rebuilt on demand; its dismiss listener clears it and finishes the page.
     */
    public print.DepositFeedbackDialog feedbackDialog = null;

    public String tag = DepositCryptoActivity.class.getSimpleName(); //Log 标志
    /**
     * Read from the intent in initData and passed unchanged to the address, wallet-info and
     * feedback requests.
     */
    public String currency = ""; //充值币种标志

    /**
     * Starts empty and is replaced by the server list in loadCoinTypes; positions in the adapter
     * index into this list.
     */
    public List<CoinTypeResponse.Data> coinTypes = new ArrayList<>(); //钱包类型列表
    /**
     * Set to the first coin type after loading and to the tapped one on each click; loadAddress
     * replies check against it to drop stale answers.
     */
    public CoinTypeResponse.Data selectedCoinType = null; //当前选择钱包信息

    /**
     * Keyed by coin type string, not by address; only entries whose QR bitmap was built
     * successfully are stored.
     */
    public HashMap<String, AddressResponse.Data> addressCache = new HashMap<>(); //地址
    /**
     * Null between clearAddress and the arrival of a cached or fetched address; showAddress and
     * createQrCode read it without a null check.
     */
    public AddressResponse.Data currentAddress = null; //当前选择地址

    /**
     * Null until the wallet-info request succeeds; showWalletInfo must not run before that.
     */
    public WalletInfoResponse.Data walletInfo = null;//当前钱包信息

    public boolean thirdPartyBound = false;

    public boolean requested = false;

    public ancient.ConfirmDialog returnDialog;

    public true_.DepositPresenter presenter;

    /**
     * Parallel to the guide list passed to showGuidePopup, so a picked position maps back to the
     * same entry.
     */
    public String[] guideTitles;
    public cloud.ListPopup guidePopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit_crypto;
    }

    @Override
    public void initView() {
        // All views must be bound here, before initData's requests, because their callbacks write
        // to these fields.
        backView = (ImageView) findViewById(R.id.iv_back);

        coinTypeList = (RecyclerView) findViewById(R.id.rv_c_type);

        orderNoView = (TextView) findViewById(R.id.tv_pno);
        amountView = (TextView) findViewById(R.id.tv_amount);
        bonusView = (TextView) findViewById(R.id.tv_bonus);

        coinNameView = (TextView) findViewById(R.id.tv_crypto_c_name);
        rateTipView = (TextView) findViewById(R.id.tv_crypto_rate_tip);
        addressView = (TextView) findViewById(R.id.tv_crypto_address);
        qrCodeView = (ImageView) findViewById(R.id.iv_qrcode);

        cancelView = (TextView) findViewById(R.id.tv_crypto_cancel);
        confirmView = (TextView) findViewById(R.id.tv_crypto_confirm);


        guideView = (ImageView) findViewById(R.id.iv_guide);
        guide2View = (ImageView) findViewById(R.id.iv_guide2);
        customView = (ImageView) findViewById(R.id.tv_custom);
        addressContainer = (View) findViewById(R.id.v_address);
        copyView = (TextView) findViewById(R.id.tv_copy);
        qrCodeProgress= (ProgressBar) findViewById(R.id.qrcode_in_progress);
        bonusTitleView = (TextView) findViewById(R.id.title_bonus);
        helpView = findViewById(R.id.cl_help);

        transferCheckBox = (CheckBox) findViewById(R.id.cb_transfer);
        transferTitleView = (TextView) findViewById(R.id.tv_title_transfer);

        countTipsView = (TextView) findViewById(R.id.v_count_tips);

        backView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        guideView.setOnClickListener(this);
        copyView.setOnClickListener(this);
        guide2View.setOnClickListener(this);
        customView.setOnClickListener(this);
        helpView.setOnClickListener(this);
        transferTitleView.setOnClickListener(this);

        // Applies the transparent status bar with a dark font and window fitting.
        initStatusBar();
        initCoinTypeList();
    }

    @Override
    public void initData() {

        // currency must be set before the loads below, since loadWalletInfo and the coin-type
        // callback both pass it to the presenter.
        currency = getIntent().getStringExtra(patient.StringCipher.decrypt("",""));
        // The presenter must exist before any load call, because each one sends its request
        // through it.
        presenter = new true_.DepositPresenter(this);

        loadCountTips();
        loadCoinTypes();
        // The three requests run independently; each callback fills only its own views, so they
        // may complete in any order.
        loadWalletInfo(currency);
    }

    @Override
    public void onClick(View view) {
        onViewClick(view);
    }



    @Override
    public void initStatusBar() {
        StatusBarStyle.with(this).transparent().darkFont(true).fitsWindow(true).apply();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键走退出确认流程
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the activity is not finished by default and
            // must pass through the exit dialogs.
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    public void onViewClick(View view) {
        if (campus.ClickGuard.isFastClick()) { //防重复点击
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_back) {
            confirmExit();
        } else if (id == R.id.tv_crypto_cancel) {
             showCancelDialog(this);
        } else if (id == R.id.tv_crypto_confirm) {
            // Confirm skips every dialog: it opens the main page with the given index, sets a
            // result code and closes this screen.
            data.PageRouter.openMain(context, 2);
            setResult(213);
            finish();
        } else if (id == R.id.iv_guide) {
            data.PageRouter.openGuide(context, "");
        } else if (id == R.id.iv_guide2) {
            // The argument is passed as the time value of the guide list request; the reply shows
            // a popup anchored on the customer service icon.
            loadGuideList(0L);
        } else if (id == R.id.tv_custom) {
            new detail.CustomerService().open(DepositCryptoActivity.this);
        } else if (id == R.id.cl_help) {
            medical.ParamMap params= new medical.ParamMap();
            // Builds the web page parameters from a URL in the remote config plus fixed entries,
            // then opens it.
            String url = RemoteConfig.getInstance().config.optString(patient.StringCipher.decrypt("",""));
            params.put(patient.StringCipher.decrypt("",""), url);
            params.put(patient.StringCipher.decrypt("",""), "");
            params.put(patient.StringCipher.decrypt("",""), patient.StringCipher.decrypt("",""));
            data.PageRouter.openWeb(this, params);

        } else if (id == R.id.tv_copy) {
            // Copies only when an address is shown; while clearAddress has left the text empty,
            // the tap does nothing.
            if (!TextUtils.isEmpty(addressView.getText().toString())) {
                speak.IdUtils.copyToClipboard(addressView.getText().toString());
                new involved.ToastPopup(advantage.AppHelper.getApp(), advantage.AppHelper.getString (R.string.app_share_copy_success_2)).show();
            }
        } else if (id == R.id.tv_title_transfer) {
            showTransferTip();
        }
    }


    /********************************************************
     ***                      充值转账                    ***
     ********************************************************/

    public final void showTransferTip(){
        // Single-button tip dialog; tapping the button only closes it.
        data.TipDialog.Builder build_dialog = new  data.TipDialog.Builder();
        build_dialog.setTitle(advantage.AppHelper.getString(R.string.deposit_auto_transfer));
        build_dialog.setMessage(advantage.AppHelper.getString(R.string.deposit_auto_transfer_tip));
        build_dialog.setButtonText(advantage.AppHelper.getString(R.string.btn_know));
        data.TipDialog dialog = build_dialog.build(this);
        dialog.setOnButtonClickListener(new struggle.OnButtonClickListener() {
            @Override
            public void onButtonClick(int id) {
                if (id == R.id.tv_dialog_btn1) {  //确定
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }


    /********************************************************
    ***                      钱包模块                    ***
    ********************************************************/

    public static void updateGuide(DepositCryptoActivity activity, comprehensive.ParamList bean) {
        // Static forwarders like this let the request callbacks reach the instance method through
        // an explicit activity reference.
        activity.showGuidePopup(bean);
    }

    public final void showGuidePopup(comprehensive.ParamList bean){
        // Titles are read from the same key of each list entry, keeping index i of the array tied
        // to entry i of bean.
        guideTitles = new String[bean.size()];
        for (int i = 0; i < bean.size(); i++) {
            guideTitles[i] = bean.get(i).getString(patient.StringCipher.decrypt("",""));
        }
        guidePopup = new cloud.ListPopup(context, customView, "", -1, guideTitles, new car.OnItemPickListener() {
            @Override
            public void onItemPick(int position, medical.ParamMap params) {
                // The picked position indexes the original list, so the two values read from that
                // entry become the web page parameters.
                medical.ParamMap item = bean.get(position);
                medical.ParamMap params2 = new medical.ParamMap();
                params2.put(patient.StringCipher.decrypt("",""), item.getString(patient.StringCipher.decrypt("","")));

                params2.put(patient.StringCipher.decrypt("",""), item.getString(patient.StringCipher.decrypt("","")));
                data.PageRouter.openWeb(DepositCryptoActivity.this.context, params2);
            }
        });
        // Gives the popup window a background drawable made from a null bitmap before it is shown.
        guidePopup.popupWindow.setBackgroundDrawable(new BitmapDrawable(advantage.AppHelper.getApp().getResources(),
                (Bitmap) null));
        guidePopup.showAt(customView);
    }

    //刷新钱包信息
    public static void updateCoinTypes(DepositCryptoActivity activity) {
        activity.refreshCoinTypes();
    }

    public final void refreshCoinTypes() {
        // loadCoinTypes replaces the coinTypes field with a new list, so the adapter has to be
        // given that list again to show it.
        coinTypeAdapter.setNewData(coinTypes);
    }

    //钱包
    public final void initCoinTypeList() {
        // The adapter starts with the empty initial list; data arrives later through
        // refreshCoinTypes.
        coinTypeAdapter = new CoinTypeAdapter(this, coinTypes);
        // Horizontal list with reverseLayout true, so items are laid out starting from the end
        // side.
        coinTypeList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
        coinTypeList.setAdapter(coinTypeAdapter);
        coinTypeAdapter.setOnItemClickListener((adapter, view, position) -> onCoinTypeClick(adapter, view, position));
    }

    private void onCoinTypeClick(minister.BaseListAdapter adapter, View view, int position) {
        // Setting the selection before loading matters: a reply for an earlier pick is ignored
        // because it no longer matches this value.
        selectedCoinType = coinTypes.get(position);
        loadAddress(currency, selectedCoinType.getCoinType());
    }

    public static void requestAddress(DepositCryptoActivity activity, String fiat, String btctype) {
        activity.loadAddress(fiat, btctype);
    }

    /**
     * The second parameter is a coin type, used both as the cache key and as the request argument.
     */
    public final void loadAddress(String fiat, String address) {
        // Clearing first hides the old coin's address while the new one loads.
        clearAddress();
        // On a cache hit the stored address and bitmap are shown at once, with no request and no
        // progress bar.
        if (addressCache.containsKey(address)) {
            currentAddress = addressCache.get(address);
            showAddress();

            return;
        }
        qrCodeProgress.setVisibility(View.VISIBLE);
        presenter.queryAddress(fiat, address, new RequestCallback() {
            @Override
            public void onSuccess(Object bean) {
                try {
                    AddressResponse response = DepositCryptoActivity.this.gson.fromJson(bean.toString(), AddressResponse.class);
                    // Stale-reply guard, for example: tap A, then B before A's reply; A's reply no
                    // longer matches B, so it is neither shown nor cached.
                    if (address.equals(selectedCoinType.getCoinType())) { //仍是当前选择的币种
                        currentAddress = response.getData();
                        // createQrCode builds the bitmap, caches the entry and shows it.
                        createQrCode(address);
                    }
                    // The progress bar is hidden after every reply, matched or not, and also on
                    // parse errors and failures.
                    qrCodeProgress.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    qrCodeProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                showToast(msg);
                qrCodeProgress.setVisibility(View.GONE);
            }
        });
    }


    public final void showCancelDialog(Activity activity) {
        if (cancelDialog == null) {
            // The dialog calls back with the id of the pressed control; onCancelDialogClick
            // handles every case.
            cancelDialog = defensive.ActionDialog.create(activity, "",
                    advantage.AppHelper.getString(R.string.deposit_index_retrun_title_activite),
                    advantage.AppHelper.getString(R.string.deposit_index_retrun_btn_1_activite),
                    advantage.AppHelper.getString(R.string.deposit_index_retrun_btn_2_activite),
                    (id) -> onCancelDialogClick(activity, id) );
        }
        if (cancelDialog != null) {
            // The close icon is made visible, and tapping it leads to the feedback dialog.
            cancelDialog.setCloseVisible(true);
            cancelDialog.show();
        }
    }


    private void onCancelDialogClick(Activity activity, int id) {
        // The positive button does nothing beyond the shared dismiss below, so the user stays on
        // the page.
        if (id == R.id.action_btn_pos) {

        } else if (id == R.id.action_btn_neg) {
            finish();
        } else if (id == R.id.icon_view_close) {
            showFeedbackDialog(activity);
        }
        // Dismissing and nulling after every click means the next showCancelDialog builds the
        // dialog again.
        cancelDialog.dismiss();
        cancelDialog = null;
    }


    public void confirmExit() {
        // When this user flag is set, the confirm dialog is skipped and the feedback dialog opens
        // directly.
        if (UserState.getInstance().askFeedbackOnExit) {
            showFeedbackDialog(this);
            return;
        }
        if (returnDialog == null) {
            String title = advantage.AppHelper.getString(R.string.deposit_index_retrun_title);
            String left = advantage.AppHelper.getString(R.string.deposit_index_retrun_btn_1);
            String right = advantage.AppHelper.getString(R.string.deposit_index_retrun_btn_2);
            returnDialog = new ancient.ConfirmDialog(context, title, left, right);
            // Non-cancelable, so only its buttons can close it.
            returnDialog.setCancelable(false);
            returnDialog.setCanceledOnTouchOutside(false);
            returnDialog.setOnButtonClickListener(id -> onReturnDialogClick(id));
        }
        if (returnDialog != null) {
            returnDialog.show();
        }
        // The dismiss listener is attached after each showing and clears the field, so a fresh
        // dialog is built next time.
        returnDialog.setOnDismissListener(dialog -> onReturnDialogDismiss(dialog));
    }

    private void onReturnDialogClick(int id) {
        // The positive button only closes the dialog and keeps the user on the deposit page.
        if (id == R.id.action_btn_pos) {

        } else if (id == R.id.action_btn_neg) {
            // The negative button leads to feedback, and the page finishes when that dialog
            // closes.
            showFeedbackDialog(this);
        }
        returnDialog.dismiss();
        returnDialog = null;
    }

    private void onReturnDialogDismiss(DialogInterface dialog) {
        // Runs after a button click or any other dismissal; the null check stops a second clear
        // when the click handler already ran.
        if (returnDialog != null) {
            returnDialog.cancel();
            returnDialog = null;
        }
    }


    public final void showFeedbackDialog(Activity activity) {
        // Created lazily; the callback passes the typed feedback text to submitFeedback.
        if (feedbackDialog == null)
            feedbackDialog = new print.DepositFeedbackDialog(activity, content -> submitFeedback(content));
        if (feedbackDialog != null)
            feedbackDialog.show();
        // Any dismissal of the feedback dialog, whether submitted or closed, ends in
        // onFeedbackDialogDismiss and finishes the activity.
        feedbackDialog.setOnDismissListener(dialog -> onFeedbackDialogDismiss(activity, dialog));
    }

    private void submitFeedback(String content) {
        // Sends the feedback with a fixed wallet type, the current fiat currency, a zero and an
        // empty string, plus the user's text.
        presenter.sendFeedback(FundFollow.WalletType.UT, currency, content, 0, "", new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    // Dismissing here fires the dismiss listener, which finishes the activity, so
                    // a successful submit also leaves the page.
                    feedbackDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(advantage.AppHelper.getString(R.string.deposit_feedback_failed));
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // On failure the dialog stays open, so the user can try again, and the server
                // message follows the fixed failure text.
                showToast(advantage.AppHelper.getString(R.string.deposit_feedback_failed)
                        + msg);
            }
        });
    }

    private void onFeedbackDialogDismiss(Activity activity, DialogInterface dialog) {
        if (feedbackDialog != null) {
            // Clearing the field lets a later showFeedbackDialog build a new dialog.
            feedbackDialog.cancel();
            feedbackDialog = null;
        }
        // Finishes the activity that was given to showFeedbackDialog, which is this screen in
        // every call shown here.
        activity.finish();
    }

    public final void loadWalletInfo(String fiat) {
        // On failure, or when the reply cannot be parsed, walletInfo stays null and the wallet
        // views keep their layout defaults.
        presenter.queryWalletInfo(fiat, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    WalletInfoResponse response = DepositCryptoActivity.this.gson.fromJson(result.toString(), WalletInfoResponse.class);
                    walletInfo = response.getData();
                    showWalletInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }

    //刷新数据
    public static void updateWalletInfo(DepositCryptoActivity activity) {
        activity.showWalletInfo();
    }

    @SuppressLint("DefaultLocale")
    public final void showWalletInfo() {
        // Uses walletInfo without a null check, so it must only run after a successful wallet-info
        // reply.
        orderNoView.setText(walletInfo.getOrderNo());
        amountView.setText(String.format(patient.StringCipher.decrypt("",""), walletInfo.getAmount(),
                advantage.AppHelper.getString(R.string.deposit_crypto_ut)));
        String bonus = String.format(patient.StringCipher.decrypt("",""), walletInfo.getBonus());
        // The bonus is formatted first; when it equals a fixed string, both the value and its
        // title are hidden.
        if (bonus.equals(patient.StringCipher.decrypt("",""))) {
            bonusView.setVisibility(View.GONE);
            bonusTitleView.setVisibility(View.GONE);
        } else {
            // Otherwise the formatted bonus is formatted again with the currency label appended.
            bonusView.setText(String.format(patient.StringCipher.decrypt("",""), bonus, advantage.AppHelper.getString(R.string.deposit_crypto_usd)));
            bonusView.setVisibility(View.VISIBLE);
            bonusTitleView.setVisibility(View.VISIBLE);
        }
    }


    public static void updateQrCode(DepositCryptoActivity activity, String address) {
        activity.createQrCode(address);
    }


    public final void clearAddress(){
        // Resets the address text and QR image and clears currentAddress, so no stale address
        // stays on screen during a load.
        currentAddress = null; //当前选择地址
        addressView.setText(""); //钱包地址
        qrCodeView.setImageBitmap(null); //二维码
    }

    public final void createQrCode(String address) {
        try {
            com.journeyapps.barcodescanner.BarcodeEncoder writer = new com.journeyapps.barcodescanner.BarcodeEncoder();
            Map map = new HashMap();
            // A zero quiet-zone margin lets the QR code fill the whole 400 by 400 bitmap.
            map.put(EncodeHintType.MARGIN, 0);
            Bitmap mBitmap = writer.encodeBitmap(currentAddress.getAddress(), BarcodeFormat.QR_CODE, 400, 400, map);
            // The bitmap is stored on the address object itself, so a cache hit can show it
            // without encoding again.
            currentAddress.setQrCode(mBitmap);
            // Cached only after encoding succeeds; if encoding throws, the entry is not cached and
            // the next pick of this coin requests it again.
            addressCache.put(address, currentAddress);
        } catch (Exception e) {
        }
        showAddress();
    }


    public final void showAddress(){
        // Reads currentAddress without a null check; callers set it first.
        addressView.setText(currentAddress.getAddress()); //钱包地址
        qrCodeView.setImageBitmap(currentAddress.getQrCode()); //二维码
    }


    /********************************************************
    ***                      充值模块                    ***
     ********************************************************/

    public final void loadCoinTypes() {
        presenter.queryCoinTypes(new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    CoinTypeResponse bean = DepositCryptoActivity.this.gson.fromJson(result.toString(), CoinTypeResponse.class);
                    // Replaces the list object held in the field; updateCoinTypes hands it to the
                    // adapter.
                    coinTypes = bean.getData();
                    // The first coin is selected by default; if the list is empty, get(0) throws,
                    // the catch swallows it, and no address is requested.
                    selectedCoinType = coinTypes.get(0);
                    updateCoinTypes(DepositCryptoActivity.this);
                    // Loads the address for the default coin so the QR code appears without a tap.
                    requestAddress(DepositCryptoActivity.this, currency, selectedCoinType.getCoinType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });

    }


    public final void loadGuideList(long curTime) {
        new approximately.ConfigRequest().loadList(this, experiment.ConfigKeys.DEPOSIT_GUIDE, 15, curTime, "",
                new RequestCallback() {
                    @Override
                    public void onSuccess(Object bean) {
                        // The reply is cast to the list type; a null reply shows no popup.
                        if (bean != null) {
                            comprehensive.ParamList list = (comprehensive.ParamList) bean;
                            if (list != null) {
                                updateGuide(DepositCryptoActivity.this, list);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    public final void loadCountTips() {
       try {
           new approximately.ConfigRequest().load(this, experiment.ConfigKeys.DEPOSIT_TIPS, new RequestCallback() {
               @Override
               public void onSuccess(Object result) {
                   // Hides the loading indicator only on success; the failure branch leaves it as
                   // it is.
                   DepositCryptoActivity.this.hideLoading();
                   try {
                       comprehensive.ParamList list = (comprehensive.ParamList) result;
                       if (list != null) {
                           // Only the first entry's text is shown; an empty list throws here, the
                           // exception is swallowed, and the view stays unchanged.
                           if (list.get(0) != null) {
                               String title = list.get(0).getString(patient.StringCipher.decrypt("",""));
                               countTipsView.setText(title);
                               countTipsView.setVisibility(View.VISIBLE);
                           }
                       }
                   } catch (Exception e) {
                   }
               }

               @Override
               public void onFailure(String code, String msg) {

               }

           });
       }catch (Exception e){
       }
    }
}
