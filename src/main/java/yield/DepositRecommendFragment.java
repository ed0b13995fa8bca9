/*
 * Shows a three-column grid of recommended deposit amounts, lets the user pick one and submits a
 * deposit order that opens the payment page. initView reads the fragment arguments and binds the
 * views; initData then builds the models and adapter and calls loadAmounts, so initView must run
 * first because initData uses amountList and depositButton. loadAmounts ends in showAmounts, which
 * shows the list or the empty state, or in showErrorView. A row tap updates selectedPosition and
 * selectedAmount, which bindAmount and submitDeposit both read. The guide popup, note prompt and
 * RxBus retry events are side paths that share the same view fields.
 */
package yield;

import administrator.decision.efficient.OrderResult;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.TextConfig;

import hotel.PromptDialog;

import hyh.ph.bn.R;

import java.util.List;

import management.mouse.professional.lack.NetErrorLayout;
import management.sister.mountain.lawyer.LoadingAnimView;

import org.json.JSONArray;
import org.json.JSONObject;

import prime.communication.power.core.PromptInfo;
import prime.twelve.indicate.rather.DepositActivity;

import propose.effort.approach.FundFollow;

/**
 * @Description:入款推荐页面
 */
public class DepositRecommendFragment extends housing.BaseFragment {
    public TextView titleView, guideView,noteView;
    // 提示文字
    public TextView emptyTitle;
    public TextView emptySubtitle;
    // 提交金额
    public TextView depositButton;
    /**
     * Set to a three-column GridLayoutManager in initView and fed by amountAdapter.
     */
    public RecyclerView amountList;
    public ImageView backView;
    public ProgressBar progressBar;
    public AmountAdapter amountAdapter;
    /**
     * Created in initData and used for both loadAmountList and createOrder, so neither can run
     * before initData.
     */
    public true_.DepositModel depositModel;
    public cloud.ListPopup guidePopup;
    /**
     * Rebuilt on every showGuidePopup call, with one title per guide entry in the same order as
     * the list, so a popup position indexes both.
     */
    public String guideTitles[];
    /**
     * Overwritten in initView from the arguments; Bundle.getLong yields 0 when the entry is
     * absent.
     */
    public Long channelId = 0L;
    public String paymentNo = "";
    // 默认选中金额
    public String selectedAmount = "";
    /**
     * Starts at 0, so once amounts load the first item is highlighted and its amount becomes the
     * default selection.
     */
    public int selectedPosition = 0;
    // 是否正在提交
    public boolean isSubmitting = false;
    public String orderId;
    /**
     * Blocks a second submitDeposit while an order is in flight; it is cleared only in onFailure
     * or in onSubmitDone after the post-success delay.
     */
    public boolean isRequesting = false;//判断当次网络请求是否结束
    public View emptyLayout;
    public NetErrorLayout netErrorLayout;
    public LoadingAnimView loadingView;

    /**
     * Kept while a prompt is open; the close listener sets it back to null so the next showPrompt
     * builds a new dialog.
     */
    public PromptDialog promptDialog = null;
    public approximately.CommonModel commonModel;

    /**
     * Requests the guide list with helpType, the fixed value 15 and backId, and opens the popup
     * only on a non-null result. The failure callback is empty, so a failed request shows nothing.
     */
    public final void loadGuideList(long backId) {
        new approximately.CommonModel().requestGuideList(getActivity(), experiment.Config.helpType,
                15,
                backId, "", new data.RequestCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        comprehensive.DataList backListData = (comprehensive.DataList) result;

                        if (backListData != null) {
                            showGuide(DepositRecommendFragment.this, backListData);
                        }

                    }

                    @Override
                    public void onFailure(String code, String message) {

                    }
                });
    }
    /**
     * Static forwarder that the anonymous callbacks use to reach the instance method.
     */
    public static void showGuide(DepositRecommendFragment fragment, comprehensive.DataList backListData) {
        fragment.showGuidePopup(backListData);
    }
    /**
     * Fills guideTitles from each entry, anchors a new ListPopup to guideView and, on selection,
     * copies two fields of the chosen entry into a DataMap for the help detail page.
     */
    public final void showGuidePopup(comprehensive.DataList backListData) {

        guideTitles = new String[backListData.size()];
        for (int i = 0; i < backListData.size(); i++) {
            guideTitles[i] = backListData.get(i).getString(patient.StringDecoder.decode("", ""));
        }


        guidePopup = new cloud.ListPopup(context, guideView, "", -1, guideTitles, new car.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, final medical.DataMap itemData) {
                // Reads the entry from backListData by position, not from the itemData argument;
                // this works because guideTitles was built from the same list in the same order.
                medical.DataMap item = (medical.DataMap) backListData.get(position);
                medical.DataMap params = new medical.DataMap();
                params.put(patient.StringDecoder.decode("", ""), item.getString(patient.StringDecoder.decode("", "")));
                params.put(patient.StringDecoder.decode("", ""), item.getString(patient.StringDecoder.decode("", "")));
                data.PageRouter.openHelpDetail(DepositRecommendFragment.this.context, params);

            }
        });

        // A BitmapDrawable with no bitmap gives the popup window a background that draws nothing.
        guidePopup.popupWindow.setBackgroundDrawable(new BitmapDrawable(advantage.AppUtils.getApp().getResources(),
                (Bitmap) null));
        guidePopup.show(guideView);
    }
    /**
     * Adapter over a JSONArray of amount objects; a null array means zero rows.
     */
    public class AmountAdapter extends oppose.BaseRecyclerAdapter {
        public JSONArray items;
        public AmountAdapter(Activity activity, RecyclerView recyclerView) {
            super(activity, recyclerView);
        }
        @Override
        public int getItemLayoutId() {
            return R.layout.item_amount_list;
        }

        @Override
        public RecyclerView.ViewHolder createHolder(View view, int i) {
            return new AmountHolder(view);
        }

        @Override
        public void bindHolder(RecyclerView.ViewHolder holder, int position) {
            bindAmount(holder, position);
        }

        /**
         * Fills the amount and description through format strings and styles the row as selected
         * when its position equals the fragment's selectedPosition.
         */
        public final void bindAmount(RecyclerView.ViewHolder holder, final int position) {

            AmountAdapter.AmountHolder amountHolder = (AmountAdapter.AmountHolder) holder;

            JSONObject itemData = getItem(position);

            if (itemData != null) {

                // The position is stored in the tag so onItemClick can read back which row was
                // tapped.
                amountHolder.itemView.setTag(position);

                amountHolder.valueView.setText(String.format(advantage.AppUtils.getString(R.string.deposit_rmb_amount), itemData.optString(patient.StringDecoder.decode("", ""))));

                String description = String.format(advantage.AppUtils.getString(R.string.deposit_reco_title3),
                                    itemData
                        .optString(patient.StringDecoder.decode("", "")));

                amountHolder.descriptionView.setText(description);
                // Only one row matches selectedPosition, so a tap that changes it moves the
                // highlight on the next bind.
                if (position == selectedPosition) {
                    amountHolder.valueView.setTextColor(activity.getResources().getColor(R.color.color_k));
                    amountHolder.amountLayout.setBackgroundResource(R.drawable.bg_amount_selected);
                    amountHolder.descriptionView.setTextColor(activity.getResources().getColor(R.color.color_k));
                } else {
                    amountHolder.valueView.setTextColor(activity.getResources().getColor(R.color.color_b));
                    amountHolder.amountLayout.setBackgroundResource(R.drawable.bg_amount_unselect);
                    amountHolder.descriptionView.setTextColor(activity.getResources().getColor(R.color.color_999999));
                }
            }
        }

        @Override
        public void bindPayloads( RecyclerView.ViewHolder helper, List list) {

        }
        /**
         * Ids are the row positions, so they follow the index, not the amount data.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public int getItemCount() {
            // A null array counts as empty, which showAmounts treats as the empty state.
            if (items != null) {
                return items.length();
            }
            return 0;
        }

        /**
         * Replaces the whole array and redraws every row; nothing is merged.
         */
        public void setData(JSONArray items) {
            this.items = items;
            notifyDataSetChanged();
        }

        public JSONObject getItem(int position) {
            // Returns null for a null array or an out-of-range index, for example position 3 when
            // there are 3 items, and optJSONObject also returns null for an entry that is not an
            // object.
            if (items != null && position >= 0 && position < items.length()) {
                return items.optJSONObject(position);
            } else {
                return null;
            }
        }

        @Override
        public void onInit() {

        }

        /**
         * Binds one amount cell; the hot icon is always hidden here.
         */
        public class AmountHolder extends RecyclerView.ViewHolder {
            public TextView valueView;
            public TextView descriptionView;
            public ImageView hotView;
            public View amountLayout;

            public AmountHolder(View view) {
                super(view);
                amountLayout = view.findViewById(R.id.cl_amount);
                valueView = (TextView) view.findViewById(R.id.tv_value);
                descriptionView = view.findViewById(R.id.tv_description);
                hotView = (ImageView) view.findViewById(R.id.iv_hot);
                hotView.setVisibility(View.GONE);

                if (data.FontManager.getInstance().typeface != null) {
                    valueView.setTypeface(data.FontManager.getInstance().numberTypeface);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(v);
                    }
                });
            }
            /**
             * Ignores fast repeat taps, then stores the tapped row as the selection, enables the
             * deposit button and calls refresh so rows are rebound against the new
             * selectedPosition.
             */
            public void onItemClick(View v) {

                if (define.ClickUtils.isFastClick()) {
                    return;
                }

                // Reads back the position that bindAmount stored in the tag.
                int position = (int) itemView.getTag();

                JSONObject itemData = getItem(position);

                if (itemData != null) {
                    selectedPosition = position;
                    selectedAmount = itemData.optString(patient.StringDecoder.decode("", ""));
                    depositButton.setClickable(true);
                    depositButton.setBackgroundResource(R.drawable.common_big_btn_bg);
                    refresh();
                }
            }
        }

    }

    /**
     * Creates both models and the adapter, then starts the first load.
     */
    @Override
    public void initData() {
        depositModel = new true_.DepositModel(getActivity());
        commonModel = new approximately.CommonModel();
        amountAdapter = new AmountAdapter(getActivity(),amountList);
        amountList.setAdapter(amountAdapter);
        // The button stays disabled until showAmounts picks a default or the user taps a row.
        depositButton.setClickable(false);
        depositButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        loadAmounts();

    }

    /**
     * Reads the order id, channel id, payment number, preselected amount and title from the
     * arguments, so arguments must be set before this runs. It then binds the views and wires the
     * click handlers.
     */
    @Override
    public void initView() {
        Bundle bundle = getArguments();
         orderId = bundle.getString(patient.StringDecoder.decode("", ""));
        channelId = bundle.getLong(patient.StringDecoder.decode("", ""));
        paymentNo = bundle.getString(patient.StringDecoder.decode("", ""));
        selectedAmount = bundle.getString(patient.StringDecoder.decode("", ""));
        String title = bundle.getString(patient.StringDecoder.decode("", ""));

        titleView = rootView.findViewById(R.id.top_title);
        guideView = rootView.findViewById(R.id.tv_guide);
        backView = rootView.findViewById(R.id.iv_back);

        noteView = rootView.findViewById(R.id.tv_note);
        amountList = (RecyclerView) rootView.findViewById(R.id.list_view);
        emptyLayout  = rootView.findViewById(R.id.empty_title_layout);
        netErrorLayout = (NetErrorLayout) rootView.findViewById(R.id.net_error_layout);
        loadingView = (LoadingAnimView) rootView.findViewById(R.id.anim_view);
        loadingView.setImageSrc(R.mipmap.icon_anim_depo_pay);
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry(v);
            }
        });
        emptyTitle = rootView.findViewById(R.id.empty_title);
        emptySubtitle = rootView.findViewById(R.id.empty_subtitle);
        emptySubtitle.setVisibility(View.GONE);
        depositButton = rootView.findViewById(R.id.tv_deposit);
        progressBar = rootView.findViewById(R.id.sign_in_progress);
        backView.setOnClickListener( v -> onBackClick(v));
        guideView.setOnClickListener( v -> onGuideClick(v));
        noteView.setOnClickListener( v -> onNoteClick(v));
        depositButton.setOnClickListener( v -> onDepositClick(v));

        // Three columns, so the amounts show three to a row.
        amountList.setLayoutManager(new GridLayoutManager(getActivity(),3));

        titleView.setText(advantage.AppUtils.formatString(R.string.deposit_reco_title1,title));


        // Hides the list and shows the loading animation until showAmounts or showErrorView
        // replaces them.
        amountList.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);


    }
    /**
     * Does nothing while offline. Otherwise it swaps the error layout for the loading view and
     * reloads the amounts.
     */
    public void retry(View view) {
        if (!terrorist.NetworkUtils.isConnected()) {
            return;
        }
        if(netErrorLayout != null){
            netErrorLayout.setVisibility(View.GONE);
        }
        if(loadingView != null){
            loadingView.setVisibility(View.VISIBLE);
        }
        if(amountList != null){
            // The list is made visible before new data arrives; showAmounts or showErrorView then
            // sets the final state.
            amountList.setVisibility(View.VISIBLE);
            loadAmounts();
        }
    }
    /**
     * Shows the empty layout when the adapter has no rows, including when the array is null.
     * Otherwise it shows the list and takes the amount at selectedPosition as the default. With
     * selectedPosition 0 and six items, the first amount is stored and the button is enabled.
     */
    public final void showAmounts(JSONArray array) {
        amountAdapter.setData(array);
        if (amountAdapter.getItemCount()<1) {
            emptyLayout.setVisibility(View.VISIBLE);
            netErrorLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            amountList.setVisibility(View.GONE);

        }else{
            emptyLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            netErrorLayout.setVisibility(View.GONE);
            amountList.setVisibility(View.VISIBLE);
            //判断默认
            JSONObject obj = array.optJSONObject(selectedPosition);
            // If selectedPosition is beyond a reloaded array, for example 4 with only 3 items, obj
            // is null and the button keeps its earlier state.
            if (obj != null) {
                selectedAmount = obj.optString(patient.StringDecoder.decode("", ""));
                depositButton.setClickable(true);
                depositButton.setBackgroundResource(R.drawable.common_big_btn_bg);
            }
        }

    }
    /**
     * Static forwarder used by the loadAmounts callback.
     */
    public static void showAmountList(DepositRecommendFragment fragment, JSONArray array) {
        fragment.showAmounts(array);
    }
    /**
     * The error argument is not displayed; the text comes from TextConfig's netErrorText.
     */
    public final void showErrorView(String error) {
        amountList.setVisibility(View.GONE);
        if(netErrorLayout != null){
            netErrorLayout.setTextValue2(TextConfig.getInstance().netErrorText);
            netErrorLayout.setVisibility(View.VISIBLE);

        }
        emptyLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

    }
    public static void showError(DepositRecommendFragment fragment, String error) {
        fragment.showErrorView(error);
    }
    private void onDepositClick(View v) {
        submitDeposit();
    }



    /**
     * Shows the spinner and blanks the button label while an order is being created.
     */
    public void showSubmitting() {
        progressBar.setVisibility(View.VISIBLE);
        depositButton.setText("");
        isSubmitting = true;
    }

    /**
     * Restores the spinner and label that showSubmitting changed.
     */
    public void hideSubmitting() {
        progressBar.setVisibility(View.INVISIBLE);
        depositButton.setText(advantage.AppUtils.getString(R.string.immediate_payment));
        isSubmitting = false;

    }

    // 提交信息
    public final void submitDeposit() {

        // Returns at once while a previous order is still being handled.
        if (isRequesting) {
            return;
        }
        if (depositModel != null) {
            // Sets the model's scene to the fixed value 13 before the order is created.
            depositModel.setScene(13);
        }
        String amount = String.valueOf(selectedAmount);
        Long backId = 0L;

        isRequesting = true;
        showSubmitting();
        // Creates a normal-wallet order for orderId and the chosen amount, with backId 0 and an
        // empty extra argument.
        depositModel.createOrder(FundFollow.WalletType.NORMAL, orderId, amount, backId, "", new data.RequestCallback() {
            @Override
            public void onSuccess(Object result) {

                // Writes the raw order response to the log.
                suggest.LogWriter.getInstance().write(patient.StringDecoder.decode("", "") + result.toString(), false, true);
                // If parsing or opening the payment page throws, the exception is only printed and
                // the delayed close below still runs.
                try {
                    OrderResult orderResultData = layer.GsonHolder.gson
                            .fromJson(result.toString(), OrderResult.class);
                    data.PageRouter.openPayment(context, orderResultData.getPayInfo(),amount,"");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Waits 1000 ms and then goes back; isRequesting stays true during the delay, so
                // taps in that window are ignored.
                advantage.SdkApplication.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onSubmitDone();
                    }
                }, 1000);
            }

            @Override
            public void onFailure(String code, String message) {
                // Shows the server message and clears both flags so the user can submit again.
                showMessage(message);
                isRequesting = false;
                hideSubmitting();
            }
            private void onSubmitDone() {
                ((DepositActivity) getActivity()).goBack();
                isRequesting = false;
                hideSubmitting();
            }
        });
    }

    /**
     * Loads prompt content for the given type and picks the dialog title by matching type against
     * three values; an unmatched type leaves the title empty.
     */
    public final void showPrompt(String type) {

        commonModel.loadPrompt(context, type, new data.RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    PromptInfo prompt = layer.GsonHolder.gson.fromJson(result.toString(), PromptInfo.class);

                    String title = "";
                    if (type.equals(patient.StringDecoder.decode("", ""))) {
                        title = advantage.AppUtils.getString(R.string.deposit_guide);
                    } else if (type.equals(patient.StringDecoder.decode("", ""))) {
                        title = advantage.AppUtils.getString(R.string.deposit_note);
                    } else if (type.equals(patient.StringDecoder.decode("", ""))) {
                        title = advantage.AppUtils.getString(R.string.deposit_rule);
                    }
                    // An open dialog is reused, so the title and content from this response are
                    // used only when no dialog exists.
                    if (promptDialog == null) {
                        promptDialog = new PromptDialog(context, title, prompt.getContent());
                    }
                    promptDialog.setOnCloseListener(dialog -> promptDialog = null);
                    promptDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String code, String message) {
                showMessage(message);
            }
        });
    }

    /**
     * Opens the prompt for one fixed type.
     */
    private void onNoteClick(View v) {
        showPrompt(patient.StringDecoder.decode("", ""));
    }

    // 查看帮助中心
    private void onGuideClick(View v) {
        // Loads the guide list with backId 0.
        loadGuideList(0L);
    }

    // 返回上一级
    private void onBackClick(View v) {
        ((DepositActivity)getActivity()).goBack();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_depo_recommend_m;
    }

    /**
     * Reuses the existing rootView, so the layout is inflated by the base class only the first
     * time and later calls return the same views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Subscribes to two RxBus events on the main thread and registers each subscription through
     * addDisposable. A true Boolean event, or any Bundle event, triggers retry, but only while the
     * network error layout is showing.
     */
    @Override
    public void registerEvents() {
        addDisposable(gradually.RxBus.getDefault()
                .toObservable(patient.StringDecoder.decode("", ""), Boolean.class)
                .observeOn(previous.MainThreadScheduler.get())
                .subscribe(new atmosphere.EventConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean isHidden) throws Exception {
                        if (isHidden) {
                            //判断是否有网络问题图标显示
                            if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                                retry(netErrorLayout);
                            }

                        }
                    }
                }));
        addDisposable(gradually.RxBus.getDefault()
                .toObservable(patient.StringDecoder.decode("", ""), Bundle.class)
                .observeOn(previous.MainThreadScheduler.get())
                .subscribe(new atmosphere.EventConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle isHidden) throws Exception {
                        //判断是否有网络问题图标显示
                            if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                                retry(netErrorLayout);
                            }
                    }
                }));
    }
    // 重新获取提交信息
    public final void loadAmounts() {

        // Sends orderId and the preselected amount. A non-null array field goes to showAmountList;
        // a missing or null field shows the error view with empty text, and a request failure
        // passes the message on. If the field is present but not an array, optJSONArray gives null
        // and showAmounts shows the empty state.
        depositModel.loadAmountList(context, orderId, selectedAmount, new data.RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                org.json.JSONObject object = (org.json.JSONObject) result;
                if (object != null && !object.isNull(patient.StringDecoder.decode("", ""))) {
                    JSONArray params = object
                            .optJSONArray(patient.StringDecoder.decode("", ""));
                    showAmountList(DepositRecommendFragment.this, params);
                } else {
                    showError(DepositRecommendFragment.this, "");
                }

            }

            @Override
            public void onFailure(String code, String message) {
                showError(DepositRecommendFragment.this, message);
            }
        });
    }

}
