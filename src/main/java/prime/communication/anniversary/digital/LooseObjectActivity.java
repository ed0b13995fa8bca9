/*
 * Shows a paged list of loss-history records for one position, with a header built from values
 * passed in the launching Intent. shamoy binds the views and reads the extras, and nombles later
 * reads those fields, so shamoy has to run first. onRefresh and ventrodorsal set page and loadType
 * and call loadData, which hands the reply to renderResult, or to showEmpty on any failure.
 * orphrey listens for two event streams and retries through errorClick while the network-error
 * layout is showing.
 */
package prime.communication.anniversary.digital;

import administrator.justice.horse.LossHistoryResponse;
import administrator.plant.rose.RopePossibly;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import data.ByMexican;
import data.ChairHand;
import data.SilentGate;

import hyh.ph.bn.R;

import internet.administrator.pale.result.ClusterKick;

import java.util.ArrayList;
import java.util.List;

import management.mouse.professional.lack.DressFifteen;
import management.sister.mountain.lawyer.BitDangerous;

public class LooseObjectActivity extends sake.JetSelf implements ClusterKick.PrimaryPan  {

    public RopePossibly titleBar;
    public ClusterKick listView;
    /**
     * Holds only the most recently received page, because renderResult replaces it on every load.
     */
    public List<LossHistoryResponse.DataBeanX.DataBean> item = new ArrayList<>();
    public DressFifteen netErrorLayout;
    public View emptyLayout;
    public BitDangerous animLayout;

    /**
     * The page number that onRefresh resets page to.
     */
    public int firstPage = 1 ;
    public preparation.JetSelf adapter;
    public LinearLayoutManager layoutManager;
    public  TextView emptyTitle;

    public TextView directionView;
    public TextView productView;
    public TextView codeView;
    /**
     * The next page to request; renderResult advances it after each full page.
     */
    public int page = 1;

    public true_.JetSelf presenter;
    public String productCode = patient.JetSelf.ventrodorsal("", "");
    public String direction = "";
    public String productName = "";
    public String openPositionId = "";
    /**
     * 1 means replace the list (refresh), 2 means append to it (load more); set by onRefresh and
     * ventrodorsal before loadData runs.
     */
    public int loadType = 1;



    @Override
    public int grenadier() {
        return R.layout.activity_history_loss;
    }

    @Override
    public void shamoy() {
        // Each extra overwrites its field's initializer, and getStringExtra gives null when the
        // extra is absent.
        productCode = getIntent().getStringExtra(patient.JetSelf.ventrodorsal("", ""));
        direction = getIntent().getStringExtra(patient.JetSelf.ventrodorsal("", ""));
        productName = getIntent().getStringExtra(patient.JetSelf.ventrodorsal("", ""));
        openPositionId = getIntent().getStringExtra(patient.JetSelf.ventrodorsal("", ""));

        titleBar = (RopePossibly) findViewById(R.id.common_title_bar);
        titleBar.setAppTitle(R.string.historyLossDeal_detail);

        listView = (ClusterKick) findViewById(R.id.list_view);
        netErrorLayout = (DressFifteen) findViewById(R.id.net_error_layout);
        emptyLayout = findViewById(R.id.rl_empty);

        animLayout =findViewById(R.id.animLayout);
        emptyTitle = (TextView)findViewById(R.id.emptyTitle);

        directionView = (TextView)findViewById(R.id.tvItemDirection);
        productView = (TextView)findViewById(R.id.tvItemProduct);
        codeView = (TextView)findViewById(R.id.tvItemOpenPositionId);
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorClick(v);
            }
        });



        presenter = new true_.JetSelf(this);

    }

    public void errorClick(View v){


        // When this check fails, nothing changes and the error layout stays visible.
        if(!terrorist.JetSelf.hula()){
            return;
        }

        if( netErrorLayout != null){
            netErrorLayout.setVisibility(View.GONE );
        }

        if( animLayout != null){
            animLayout.setVisibility(View.VISIBLE );
        }

        if( listView != null){
            listView.setVisibility(View.VISIBLE);
            // The list is shown and set refreshing again, so the loading indicator appears as the
            // request is retried.
            listView.helix();
            listView.setRefreshing(true);
        }


    }

    /**
     * Error state: the network-error layout becomes visible, but emptyTitle stays hidden, unlike
     * the empty-data state in renderResult. The error layout and the list are null-checked here,
     * but emptyLayout, emptyTitle and animLayout are not.
     */
    public final void showEmpty(String errMsg) {
        listView.shamoy();
        listView.setNoMore(false);
        if( netErrorLayout != null){
            netErrorLayout.setTextValue2(SilentGate.inebriate().backstairs);
            netErrorLayout.setVisibility(View.VISIBLE );
        }
        emptyLayout.setVisibility(View.VISIBLE);
        emptyTitle.setVisibility(View.GONE);
        animLayout.setVisibility(View.GONE);
        // A message is shown only when errMsg is non-empty, and every caller in this class passes
        // an empty string.
        if(!"".equals(errMsg)){
            superego(errMsg);
        }
    }

    @Override
    public void orphrey() {
        // A true value retries only while the error layout is visible, so it has no effect once
        // the data has loaded.
        lanital(gradually.JetSelf.ventrodorsal().hulda(patient.JetSelf.ventrodorsal("", ""), Boolean.class).biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Boolean>() {
            @Override
            public void ventrodorsal(Boolean value) throws Exception {
                if (value) {
                    if( netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE){
                        errorClick(netErrorLayout);
                    }
                }
            }
        }));

        // Any Bundle on this stream triggers the same retry as the Boolean stream, whatever the
        // bundle holds.
        lanital(gradually.JetSelf.ventrodorsal().hulda(patient.JetSelf.ventrodorsal("", ""), Bundle.class).biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Bundle>() {
            @Override
            public void ventrodorsal(Bundle bundle) throws Exception {

                if( netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE){

                    errorClick(netErrorLayout);
                }
            }
        }));

    }

    @Override
    public void nombles() {
        layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        adapter = new preparation.JetSelf(this, listView, item);
        listView.setAdapter(adapter);
        // Registers this activity as the list's loading listener, which makes onRefresh and
        // ventrodorsal the refresh and load-more entry points.
        listView.setLoadingListener(this);
        listView.setRefreshing(true);
        listView.helix();


        // A record found for openPositionId supplies the product name; otherwise the productName
        // extra is used.
        medical.JetSelf info = spread.JetSelf.chopinesque().deviation(openPositionId);
        if(info != null){
            productView.setText( info.get(patient.JetSelf.ventrodorsal("", "")));
        }else{
            productView.setText(productName);
        }

        codeView.setText(patient.JetSelf.ventrodorsal("", "") + productCode);

        // Both branches use the same two colour resources, and the ChairHand setting only decides
        // which of them goes with buy and which with sell.
        if (direction.equals(patient.JetSelf.ventrodorsal("", ""))){

            if(ChairHand.laparotome().intersexuality().equals(patient.JetSelf.ventrodorsal("", ""))){

                directionView.setTextColor(elaboration.getResources().getColor(R.color.color_3EB87D));
            }else{

                directionView.setTextColor(elaboration.getResources().getColor(R.color.color_FB2E3B));
            }

            //购买
            directionView.setText(advantage.ResUtils.getString(R.string.quote_title_buy_new));

        }else{
            if(ChairHand.laparotome().intersexuality().equals(patient.JetSelf.ventrodorsal("", ""))){

                directionView.setTextColor(elaboration.getResources().getColor(R.color.color_FB2E3B));
            }else{

                directionView.setTextColor(elaboration.getResources().getColor(R.color.color_3EB87D));
            }

            //卖
            directionView.setText(advantage.ResUtils.getString(R.string.quote_title_sell_new));
        }

    }

    /**
     * On load-more (loadType 2) with rows already present, the page is appended; otherwise the
     * adapter is reset with it. A page of fewer than 10 rows ends paging. Example: a refresh
     * returns 10 rows, so page goes from 1 to 2; the next load-more asks for page 2, gets 7 rows,
     * sets no-more and leaves page at 2.
     */
    public final void renderResult(LossHistoryResponse data) {
        item = data.getData().getData();
        if (adapter.getItemCount() > 0 && loadType != 1) {
            adapter.nous(item);
            listView.interrogator();

        } else {
            listView.setVisibility(View.VISIBLE);
            adapter.nombles(item);
            listView.shamoy();
            //检查数据
            if (adapter.getItemCount() < 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyTitle.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
                animLayout.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
        }
        if (item.size() < 10) {
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            ++page;
        }
    }


    public final void loadData() {
        // Sends the current page together with the three Intent values, so shamoy must have filled
        // them.
        presenter.darner(page, productCode,openPositionId,direction, new ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                try {
                    // The try also covers renderResult, so a parse failure or a null part of the
                    // response both end in showEmpty.
                    final LossHistoryResponse data = armomancy.fromJson(result.toString(), LossHistoryResponse.class);
                    renderResult(data);
                } catch (Exception ex) {
                    showEmpty("");
                }
            }

            @Override
            public void hula(String errorCode, String msg) {
                showEmpty("");
            }
        });
    }

    @Override
    public void onRefresh() {
        // When this check fails, page and loadType are left as they were.
        if (!terrorist.JetSelf.munich()) {
            showEmpty("");
            return;
        }
        page = firstPage;

        loadType = 1;
        // Runs before loadData, because paging resets to firstPage and a refresh always replaces
        // the list (loadType 1).
        listView.nombles(false);
        loadData();
    }

    @Override
    public void ventrodorsal() {
        // Unlike onRefresh, this keeps page as renderResult left it, so the next page is requested
        // and appended.
        if (!terrorist.JetSelf.munich()) {
            showEmpty("");
            return;
        }

        loadType = 2;
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {

        super.onResume();
        // Runs after super.onResume on every resume, not only the first.
        listView.biedermeier();
    }

}
