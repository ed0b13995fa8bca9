/*
 * Shows the user's bound bank cards and an add button in a scrollable list, falling back to an
 * empty view with a retry button. setUserInfo builds a BankSource and fetchBanks requests it. The
 * success handler parses the response twice: once as raw JSON kept in bankData for status hints,
 * and once through Gson into BankInfoResponse. It then builds the display list, and renderBanks
 * inflates one row per card. Bank logos come from the banks list that loadBanks parses off the
 * main thread from cached config, so renderBanks expects that load to have finished. The stored
 * source lets retries repeat the last request, and callback receives card ids or the next slot
 * number.
 */
package prime.communication.proposed.desire;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import atmosphere.EventConsumer;

import below.ConfigCache;

import collective.speak.improve.responsibility.HellBefore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import data.CommonText;

import housing.BaseFragment;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import management.founder.care.exactly.EmptyView;

import org.json.JSONObject;

import park.everybody.perception.talent.BankInfoResponse;

import prime.communication.jacket.worried.ObservableScrollView;
import prime.seven.open.human.AllList;

public class BankListFragment extends BaseFragment  {

    @Override
    public void subscribeEvents() {
        // An event on the bus triggers a reload only while the empty view is showing, reusing the
        // last source stored by fetchBanks.
        addSubscription(gradually.RxBus.getInstance().toObservable(patient.StringDecoder.decode("", ""), Bundle.class)
        .observeOn(previous.MainScheduler.get()).subscribe(new EventConsumer<Bundle>() {
            @Override
            public void onEvent(Bundle bundle) throws Exception {
                if (emptyView != null && emptyView.getVisibility() == View.VISIBLE)
                    fetchBanks(source);
            }
        }));
    }

    @Override
    public void initView() {
        bankContainer = (LinearLayout) rootView.findViewById(R.id.backinfo_list_layout);
        contentView = (ObservableScrollView) rootView.findViewById(R.id.userinfo_layout);
        addView = rootView.findViewById(R.id.backinfo_add);
        emptyView = (EmptyView) rootView.findViewById(R.id.noMessageLayout);
        // The add button passes bankCount + 1 to the callback, so with two cards shown it reports
        // 3.
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null)
                    callback.onAction(bankCount + 1);
            }
        });
    }

    /**
     * The add button stays visible while fewer than three cards are listed: bankCount 2 shows it
     * and 3 hides it.
     */
    public final void updateAddVisibility() {
        if (bankCount < 3) {
            addView.setVisibility(View.VISIBLE);
        } else {
            addView.setVisibility(View.GONE);
        }
    }

    /**
     * Both views are null-checked because this can run after a failed request. The retry button
     * reruns fetchBanks with the stored source.
     */
    public final void showEmpty() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtn(CommonText.getInstance().retryText, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fetchBanks(source);
                }
            });
        }
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kyc_userinfo_backinfo_list;
    }

    @Override
    public void initData() {

        // Starts the background parse of the bank logo table as soon as the fragment loads its
        // data.
        loadBanks();
    }

    public void setCallback(struggle.OnActionListener callback) {
        this.callback = callback;
    }

    /** 选中一张卡（或新增）时把其编号交给 listener */
    public void setOnSelectedListener(final data.ResultCallback listener) {
        // Adapts the ResultCallback to the OnActionListener that both the add button and the card
        // rows call.
        setCallback(new struggle.OnActionListener() {
            @Override
            public void onAction(int id) {
                listener.onResult(id);
            }
        });
    }

    /** 页面的接口请求到了：取已绑定的银行卡 */
    public void setUserInfo(true_.JetSelf request) {
        // Each call replaces source, which later retries reuse.
        fetchBanks(new true_.BankSource(request.hulda));
    }

    public struggle.OnActionListener callback;

    public View addView;
    public ObservableScrollView contentView;
    public EmptyView emptyView;
    public true_.BankSource source;

    public LinearLayout bankContainer;
    public int bankCount = 0;
    public JSONObject bankData;
    public ArrayList<HellBefore> banks;

    public void loadBanks() {
        // Runs on TaskExecutor and assigns banks from that thread; banks stays null until the
        // parse completes, or if it fails.
        captain.TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                banks = parseBanks(advantage.AppContext.getContext());
            }
        });

    }

    public static ArrayList<HellBefore> parseBanks(Context context) {
        // Deserializes the cached content under anything.JetSelf.backstairs into a list of
        // HellBefore. Any exception, such as malformed JSON, yields null instead of propagating.
        try {
            Gson gson = new Gson();
            return gson.fromJson(ConfigCache.loadContent(anything.JetSelf.backstairs),
                    new TypeToken<List<HellBefore>>() {
                    }.getType());
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * 校验验证状态
     */

    public final String getBankHint(BankInfoResponse.DataBean.BankListBean banks) {
        // Gives a hint only for cards with one particular status, and only once bankData is
        // loaded. It reads two entries keyed by the card id and returns null when the first key is
        // absent or either lookup throws.
        if (patient.StringDecoder.decode("", "").equals(banks.getStatus())) {
            if (bankData == null)
                return null;

            try {
                String snString = String.format(Locale.ENGLISH, patient.StringDecoder.decode("", ""), banks.getId());
                String inString = String.format(Locale.ENGLISH, patient.StringDecoder.decode("", ""), banks.getId());
                if (!bankData.isNull(snString)) {
                    JSONObject inJson = bankData.getJSONObject(inString);
                    JSONObject snJson = bankData.getJSONObject(snString);
                    String msg = null;
                    // When both entries meet their conditions, the internet-banking message
                    // overwrites the bank-card one, so it wins.
                    if (patient.StringDecoder.decode("", "").equals(inJson.optString(patient.StringDecoder.decode("", "")))) {
                        msg = String.format(Locale.ENGLISH, advantage.AppContext.getString(R.string.bank_card) + patient.StringDecoder.decode("", ""), inJson.optString(patient.StringDecoder.decode("", "")));
                    }
                    if (patient.StringDecoder.decode("", "").equals(snJson.optString(patient.StringDecoder.decode("", "")))) {
                        msg = String.format(Locale.ENGLISH, advantage.AppContext.getString(R.string.internet_banking) + patient.StringDecoder.decode("", ""), snJson.optString(patient.StringDecoder.decode("", "")));
                    }
                    return msg;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public void fetchBanks(true_.BankSource source) {
        // Stored before the request so the retry button and bus events can repeat it even after a
        // failure.
        this.source = source;
        source.request(new data.ResultCallback() {
            @Override
            public void onSuccess(Object zySubscriptionResultModel) {
                try {
                    contentView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    // The raw JSON copy keeps a nested object as bankData for getBankHint, while
                    // Gson below maps the same text to typed beans.
                    JSONObject dataJson = new JSONObject(zySubscriptionResultModel.toString()).getJSONObject(patient.StringDecoder.decode("", ""));
                    bankData = dataJson.getJSONObject(patient.StringDecoder.decode("", ""));
                    BankInfoResponse data = layer.GsonProvider.gson.fromJson(zySubscriptionResultModel.toString(), BankInfoResponse.class);

                    List<BankInfoResponse.DataBean.BankListBean> bankList = data.getData().getBankList();
                    List<BankInfoResponse.DataBean.BankListBean> proposalList = new ArrayList<>();

                    for (int i = 0; i < bankList.size(); i++) {
                        BankInfoResponse.DataBean.BankListBean bankListBean = bankList.get(i);
                        // Cards without that status but with account info are shown as they are.
                        // Cards with that status are replaced by entries from the proposal list
                        // that share their linkId.
                        if (!patient.StringDecoder.decode("", "").equals(bankListBean.getStatus()) && !TextUtils.isEmpty(bankListBean.getAccountInfo())) {
                            proposalList.add(bankListBean);
                        } else if (patient.StringDecoder.decode("", "").equals(bankListBean.getStatus())) {
                            for (int j = 0; j < data.getData().getBankProposalList().size(); j++) {
                                if (bankListBean.getLinkId() == data.getData().getBankProposalList().get(j).getLinkId()) {
                                    // Proposal entries without a bank number are skipped.
                                    if (TextUtils.isEmpty(data.getData().getBankProposalList().get(j).getBankNumber())) {
                                        continue;
                                    }
                                    BankInfoResponse.DataBean.BankListBean bean = new BankInfoResponse.DataBean.BankListBean();
                                    bean.setBankCode(data.getData().getBankProposalList().get(j).getBankCode());
                                    bean.setBankName(data.getData().getBankProposalList().get(j).getBankName());
                                    bean.setBankNumber(data.getData().getBankProposalList().get(j).getBankNumber());
                                    bean.setStatus(data.getData().getBankList().get(j).getStatus());
                                    bean.setId(data.getData().getBankList().get(j).getId());
                                    proposalList.add(bean);
                                }
                            }
                        }
                    }
                    // With an empty list nothing is rendered, so the container and bankCount keep
                    // their previous contents.
                    if (proposalList.size() > 0) {
                        renderBanks(proposalList);
                    }
                    updateAddVisibility();
                } catch (Exception ex) {
                    showEmpty();
                }
            }

            @Override
            public void onFailure(String throwable, String code) {
                showEmpty();
            }
        });
    }

    public void renderBanks(final List<BankInfoResponse.DataBean.BankListBean> bankList) {
        // bankCount comes from the rendered list, and it drives updateAddVisibility and the number
        // the add button reports.
        bankCount = bankList.size();
        // Clearing first keeps repeated fetches from stacking duplicate rows.
        bankContainer.removeAllViews();

        for (int g = 0; g < bankList.size(); ++g) {
            BankInfoResponse.DataBean.BankListBean bank = bankList.get(g);


            View view = LayoutInflater.from(getContext()).inflate(R.layout.bank_item, bankContainer, false);
            AllList item = (AllList) view.findViewById(R.id.BankItem);

            // Every cached bank whose code equals the card's bank code sets the logo, so when
            // codes repeat the last match is used.
            for (int f = 0; f < banks.size(); ++f) {
                String code = banks.get(f).code;
                if (bankList.get(g).getBankCode().equals(code)) {
                    AllList.setBankImgRes(banks.get(f).image, item.bankImage);
                }
            }


            // String concatenation turns a null name or number into the text "null" instead of
            // throwing.
            item.setBankName(bank.getBankName() + "");
            item.setBankNumber(bank.getBankNumber() + "");
            // The row index, the status and the hint from getBankHint together decide how the row
            // shows its state.
            item.setBankState(g, bank.getStatus(), getBankHint(bank));

            final int fg = g;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only cards with that particular status react to clicks, reporting the card
                    // id to the callback.
                    if (patient.StringDecoder.decode("", "").equals(bank.getStatus())) {
                        callback.onAction(bankList.get(fg).getId());
                    }
                }
            });

            bankContainer.addView(view);

        }
    }


}
