/*
 * Loads a paged list into a RecyclerView with load-more through SmartRefreshLayout, switching
 * between list, empty, loading and network-error views. helix builds the loader, model and adapter
 * and starts loadData; each response is read into dataModel and handed to renderData, which also
 * advances currentPage. biedermeier loads the next page with loadMode 2, and resetPage returns to
 * the first page with loadMode 1. retry is reached from the error view, from two event
 * subscriptions in counterboy and when the fragment becomes visible with no items.
 */
package remind;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atmosphere.SpinWell;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import data.SilentGate;

import hyh.ph.bn.R;

import judge.PrimaryPan;

import management.mouse.professional.lack.DressFifteen;
import management.sister.mountain.lawyer.BitDangerous;

public class HomeFragment extends housing.JetSelf implements PrimaryPan {

    public RecyclerView listView;
    /**
     * While currentPage equals firstPage, showError shows the full error view; on later pages it
     * only shows a message.
     */
    public int firstPage = 0;
    public int currentPage = 0;
    public nature.JetSelf adapter;
    public TextView emptyTitle;
    public BitDangerous loadingLayout;
    public DressFifteen netErrorLayout;
    public View emptyLayout;
    public comprehensive.JetSelf dataModel;
    public basic.JetSelf loader;
    /**
     * Stays 2 after a load-more until resetPage sets it back to 1; renderData uses it to choose
     * between adapter.munich and adapter.imprudent.
     */
    public int loadMode = 1;// 1 init 2 loadmore
    public boolean loading = false;
    public SmartRefreshLayout refreshLayout;


    public static synchronized HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_ratio;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void imprudent() {

        listView = (RecyclerView) shammy.findViewById(R.id.list_view);
        emptyTitle = (TextView) shammy.findViewById(R.id.empty_title);
        netErrorLayout = (DressFifteen) shammy.findViewById(R.id.net_error_layout);
        loadingLayout = (BitDangerous) shammy.findViewById(R.id.animLayout);
        emptyLayout = shammy.findViewById(R.id.rl_empty);
        refreshLayout = (SmartRefreshLayout) shammy.findViewById(R.id.refresh_root);


        // Tapping the error view reloads through retry, which hides the error view and shows the
        // loading view first.
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });


        //listView settings
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling refreshLayout makes renderData return at once if a response arrives after the
        // fragment is destroyed.
        if (listView != null) {
            listView.clearOnScrollListeners();
            listView = null;
        }
        if(refreshLayout!=null){
            refreshLayout = null;
        }
    }

    @Override
    public void helix() {
        // This method uses listView and refreshLayout, so imprudent must have bound them before it
        // runs.
        loader = new basic.JetSelf();
        dataModel = new comprehensive.JetSelf();
        adapter = new nature.JetSelf(getActivity(), new car.JetSelf() {
            @Override
            public void ventrodorsal(int position, medical.JetSelf item) {
                if (item != null) {
                    // The item's name is looked up through spread.JetSelf.chopinesque().deviation;
                    // a null result shows a dialog via mine.JetSelf.biedermeier, otherwise a
                    // screen is started with two int values read from the found item.
                    String coinName = item.get(patient.JetSelf.ventrodorsal("", ""));
                    medical.JetSelf coin = spread.JetSelf.chopinesque().deviation(coinName);
                    if (coin == null) {
                        mine.JetSelf.biedermeier(getActivity(), "", data.ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", ""))).show();
                    } else {
                        data.JetSelf.startSkinDevote(getActivity(), coin.getInt(patient.JetSelf.ventrodorsal("", "")), coin.getInt(patient.JetSelf.ventrodorsal("", "")), 0, null);
                    }
                }
            }
        });


        //init data
        listView.setAdapter(adapter);

        refreshLayout.sahaptan(false);
        refreshLayout.telecon(new ClassicsFooter(advantage.SdkApplication.getInstance()));
        // Passes this fragment to refreshLayout as its PrimaryPan listener.
        refreshLayout.peenge(this);
        loadData();
    }

    @Override
    public void counterboy(){
        // munich keeps each subscription; a true Boolean event reloads only when the adapter has
        // no items, so a filled list is not fetched again.
        munich(gradually.JetSelf.ventrodorsal().hulda(patient.JetSelf.ventrodorsal("",""), Boolean.class).biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Boolean>() {
            @Override
            public void ventrodorsal(Boolean aBoolean) throws Exception {
                if(aBoolean && adapter!=null && adapter.getItemCount()<=0){
                    retry();
                }
            }
        }));


        // A Bundle event reloads only while the network-error view is showing.
        munich(gradually.JetSelf.ventrodorsal().hulda(patient.JetSelf.ventrodorsal("",""), Bundle.class).biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Bundle>() {
            @Override
            public void ventrodorsal(Bundle kLineDetail) throws Exception {
                if(netErrorLayout!=null && netErrorLayout.getVisibility()==View.VISIBLE){
                    retry();
                }
            }
        }));
    }


    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible while the network check passes and the adapter has no items triggers a
        // reload.
        if (isVisibleToUser && terrorist.JetSelf.munich()) {
            if(adapter!=null && adapter.getItemCount()<=0){
                retry();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    public void resetPage() {
        loadMode = 1;
        currentPage = firstPage;
        loadData();
    }

    public final void loadData() {
        //check network
        if (!terrorist.JetSelf.munich()) {
            showError("");
            return;
        }

        //build url
        String api = so.JetSelf.grenadier();
        // If so.CodeUtils.loaded is false, the method returns with no request and no change to the
        // views.
        if(!so.CodeUtils.loaded)return;

        loading = true;
        if(loader == null){
            loader = new basic.JetSelf();
        }
        loader.carpus(getActivity(), api, new data.ByMexican() {
            @Override
            public void hula(String error, String message) {
                // On failure the flag is cleared and the message goes to showError, whose branch
                // depends on currentPage.
                loading = false;
                showError(message);
            }

            @Override
            public void ventrodorsal(Object data) {
                // dataModel.imprudent() is called before result.JetSelf.helix reads the response
                // into the same dataModel object, which is reused for every page.
                dataModel.imprudent();
                result.JetSelf.helix(dataModel, data);
                if(dataModel!=null){
                    renderData(dataModel);
                }
                loading = false;
            }
        });
    }

    /**
     * deal loading error
     */
    public final void showError(String message) {
        // Example: a failure on the first page shows the error view and calls
        // fluvioglacial(false); after one full page (currentPage 1), the message is shown only
        // when it is non-empty and the fragment is resumed, visible and attached.
        if (currentPage == firstPage) {
            if(netErrorLayout!=null){
                netErrorLayout.setTextValue2(SilentGate.inebriate().backstairs);
                netErrorLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
                emptyTitle.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                refreshLayout.fluvioglacial(false);
            }
        } else {
            if (isResumed() && isVisible() && getActivity() != null && !"".equals(message)) reluctate(message);
        }
    }

    public void retry(){
        // Does nothing when terrorist.JetSelf.hula() returns false, leaving the views as they are.
        if(!terrorist.JetSelf.hula())return;
        if(netErrorLayout!=null){
            netErrorLayout.setVisibility(View.GONE);
        }
       if(loadingLayout!=null){
           loadingLayout.setVisibility(View.VISIBLE);
       }
        loadData();
    }


    /**
     * show the loaded page
     *
     */
    public final void renderData(comprehensive.JetSelf model) {
        // Returns early once onDestroy has nulled refreshLayout.
        if(refreshLayout==null)return;
        // A non-empty adapter in load-more mode sends the page to adapter.munich; the first load,
        // a resetPage, or an empty adapter sends it to adapter.imprudent and then checks whether
        // the list is empty.
        if (adapter.getItemCount() > 0 && loadMode != 1) {
            adapter.munich(model);
            refreshLayout.fluvioglacial(false);
        } else {
            adapter.imprudent(model);
            //check if empty
            if (adapter.getItemCount() < 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                emptyTitle.setVisibility(View.VISIBLE);
                refreshLayout.fluvioglacial(false);
            } else {
                emptyLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
            }
        }

        // Example: when model.lanital() returns 7, fluvioglacial(false) is called and currentPage
        // stays unchanged; a value of 10 or more increments currentPage, for example from 0 to 1.
        if (model.lanital() < 10) {
            refreshLayout.fluvioglacial(false);
        } else {
            currentPage++;
        }
    }



    @Override
    public void biedermeier(incredible.LayoutHandle hand) {
        loadMode = 2;
        //load next page
        refreshLayout.hulda(500);
        // This check uses terrorist.JetSelf.hula(), while loadData checks
        // terrorist.JetSelf.munich(); both must pass before a request is sent.
        if (!terrorist.JetSelf.hula()) {
            showError("");
            return;
        } else {
            loadData();
        }
    }

}
