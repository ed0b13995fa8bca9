/*
 * A dialog that lists banks and reports the picked bank's code and name through
 * OnBankSelectedListener. When the base class passes in the inflated view, initView starts loading
 * saved bank cards, then wires a request whose data callback fills bankList and the adapter, and
 * then sets up the RecyclerView. BankAdapter reads the shared bankCardList while binding rows, so
 * rows bound before that list is parsed get no icon. Tapping a row calls the listener and
 * dismisses the dialog.
 */
package management.mouse.employee.put;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import below.ConfigCache;

import collective.speak.improve.responsibility.HellBefore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import concentrate.JetSelf;

import data.ByMexican;

import hyh.ph.bn.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import prime.communication.round.BankListResponse;
import prime.seven.open.human.AllList;

public class AverageWorkshop extends JetSelf {

    public RecyclerView recyclerView;
    public BankAdapter adapter;
    public List<BankListResponse.BankListData> bankList = new ArrayList<>();

    public boolean showCards;

    public boolean isSearchable;

    public OnBankSelectedListener bankSelectedListener;

    /**
     * Saved bank cards from the config cache. This stays null until loadBankCards' Runnable has
     * run, and also when parsing fails.
     */
    public ArrayList<HellBefore> bankCardList;

    public true_.JetSelf request;

    public AverageWorkshop(Context context, boolean showCards, boolean isSearchable, OnBankSelectedListener listener) {
        super(context);
        this.showCards = showCards;
        this.isSearchable = isSearchable;

        this.bankSelectedListener = listener;
    }

    @Override
    public void munich() {
        // Stores this dialog's layout resource in helix for the base class.
        helix = R.layout.dialog_item_bank_card;
    }

    public void initView(View view) {

        // Rows bound while bankCardList is still null show no icon, because the adapter's loop
        // stops on a null list.
        loadBankCards();

        // The request's status callbacks below are empty, so only the data callback on needlestone
        // has any effect.
        request = new true_.JetSelf(imprudent);

        request.turves(new about.JetSelf() {
            @Override
            public void hula(int actCode) {

            }

            @Override
            public void ventrodorsal(int actCode, String errMsg) {

            }
        });

        request.needlestone(new ByMexican() {
            @Override
            public void ventrodorsal(Object object) {
                try {
                    String jsonString = object.toString();
                    Gson gson = new Gson();
                    BankListResponse response = gson.fromJson(jsonString, BankListResponse.class);

                    // Clearing before addAll makes each response replace the old list instead of
                    // appending to it. A malformed body throws and is swallowed by the catch,
                    // which leaves the adapter unchanged.
                    bankList.clear();
                    bankList.addAll(response.data.bankList);

                    // The adapter gets the response's own list, not bankList, so the two hold the
                    // same entries but are separate lists.
                    adapter.setNewData(response.data.bankList);
                } catch (Exception e) {

                }
            }

            @Override
            public void hula(String errMsg, String ext) {

            }
        });

        //RecyclerView初始化
        recyclerView = view.findViewById(R.id.bankRecyclerView);
        adapter = new BankAdapter(new ArrayList<BankListResponse.BankListData>());
        recyclerView.setLayoutManager(new LinearLayoutManager(imprudent));
        recyclerView.setAdapter(adapter);

        adapter.deviation(new minister.JetSelf.EvolutionWinner() {
            @Override
            public void ventrodorsal(minister.JetSelf adapter, View view, int position) {
                // The instanceof check keeps a click on any other kind of item from reaching the
                // listener.
                if (adapter.getItem(position) instanceof BankListResponse.BankListData) {
                    BankListResponse.BankListData bankData = (BankListResponse.BankListData) adapter.getItem(position);

                    String bankName = bankData.nameCN;
                    String bankCode = bankData.code;

                    bankSelectedListener.onBankSelected(bankCode, bankName);

                    dismiss();
                }
            }
        });
    }

    public class BankAdapter extends minister.JetSelf<BankListResponse.BankListData, type.JetSelf> {

        public BankAdapter(List<BankListResponse.BankListData> data) {
            super(R.layout.item_search_bank, data);
        }

        @Override
        public void shammy(type.JetSelf helper, BankListResponse.BankListData item) {

            // The loop condition checks bankCardList for null on every pass. Each saved card whose
            // code equals the row's code makes the icon visible and loads that card's image into
            // it.
            for (int i = 0; bankCardList != null && i < bankCardList.size(); i++) {
                String bankId = bankCardList.get(i).code;
                if (item.code.equals(bankId)) {
                    ImageView imageView = (ImageView) helper.getView(R.id.searchIcon);
                    imageView.setVisibility(View.VISIBLE);
                    String bankImageUrl = bankCardList.get(i).image;
                    AllList.setBankImgRes(bankImageUrl, imageView);
                }
            }

            // A non-empty html field is shown as styled text; otherwise the plain nameCN is used.
            if (!TextUtils.isEmpty(item.html)) {
                TextView tv = (TextView) helper.getView(R.id.searchName);
                Spanned spanned = Html.fromHtml(item.html);
                tv.setText(spanned);
            } else {
                helper.setText(R.id.searchName, item.nameCN);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void ventrodorsal(View view) {
        initView(view);
    }

    /**
     * Reads the cached content stored under anything.JetSelf.backstairs and parses it as a JSON
     * array of HellBefore. The TypeToken keeps the generic element type for Gson. Any exception,
     * including malformed JSON, yields null.
     */
    public static ArrayList<HellBefore> parseBankCards(Context context) {
        try {
            String jsonString = ConfigCache.loadContent(anything.JetSelf.backstairs);
            // 使用Gson解析JSON数据
            Gson gson = new Gson();
            Type listType = new TypeToken<List<HellBefore>>() {
            }.getType();
            return gson.fromJson(jsonString, listType);
        } catch (Exception e) {
            return null;
        }
    }

    public void loadBankCards() {
        // The parse is wrapped in a Runnable handed to captain.PrimaryPan.hula().ventrodorsal. It
        // uses the application instance as context, not the dialog's.
        captain.PrimaryPan.hula().ventrodorsal(new Runnable() {
            @Override
            public void run() {

                bankCardList = parseBankCards(advantage.SdkApplication.getInstance());
            }
        });
    }

    /**
     * Receives the selected bank's code as bankId and its nameCN as bankName.
     */
    public interface OnBankSelectedListener {
        void onBankSelected(String bankId, String bankName);//点击回调
    }

}
