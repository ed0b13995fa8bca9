/*
 * Shows one product and period in three chart views: a SubstanceThese index view, a RatioChartView
 * and a RiseChartView. newInstance stores the product id, period type and a deferral flag as
 * arguments, and the overridden setArguments copies them into fields. While pendingUpdate is true,
 * updateProduct only records the product. The views are first loaded when the fragment becomes
 * visible, through setUserVisibleHint or lazyLoad, which clear the flag. After that, updateProduct
 * pushes changes straight to the views, and onResume reloads K-line data unless updateProduct has
 * just set skipNextResume.
 */
package persuade;

import administrator.plant.hearing.RatioChartView;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import hyh.ph.bn.R;

import park.association.distinction.SubstanceThese;
import park.association.distinction.RiseChartView;

public class ChartDataInfoFragment extends housing.BaseFragment  implements View.OnClickListener {
    public int productId;
    public int periodType;
    /**
     * Starts true, but setArguments replaces it with the async argument. True means the views have
     * not yet been given a product and must wait until the fragment is visible.
     */
    public boolean pendingUpdate = true;
    public boolean nightMode;
    public Context activity;

    public SubstanceThese indexView;
    public RatioChartView ratioView;
    public RiseChartView riseView;


    public boolean userVisible = false;
    public boolean skipNextResume =false;//切换不需要更新时用到

    public View contentLayout;

    /**
     * The three keys written here must match the ones setArguments reads. Because setArguments is
     * overridden, the fields are filled as soon as fragment.setArguments runs, before any view
     * exists.
     */
    public static synchronized ChartDataInfoFragment newInstance(int productId,  int periodType,  boolean async){
        ChartDataInfoFragment fragment = new ChartDataInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(patient.StringDecoder.decode("", ""), productId);
        bundle.putInt(patient.StringDecoder.decode("", ""), periodType);
        bundle.putBoolean(patient.StringDecoder.decode("", ""),async);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args){
        super.setArguments(args);
        // A missing product id falls back to 0 and a missing period type to 14. A missing flag
        // reads as false, so updateProduct then updates the views directly.
        productId = getArguments().getInt(patient.StringDecoder.decode("", ""), 0);
        periodType = getArguments().getInt(patient.StringDecoder.decode("", ""), 14);
        pendingUpdate = getArguments().getBoolean(patient.StringDecoder.decode("", ""));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart4_data_info;
    }


    @Override
    public void initView() {
        activity = getActivity();
        contentLayout = rootView.findViewById(R.id.content_layout);
        ratioView  = ((RatioChartView) rootView.findViewById(R.id.ratio_view));
        riseView = ((RiseChartView) rootView.findViewById(R.id.rise_view));
        indexView = (SubstanceThese) rootView.findViewById(R.id.index_view);
        // contentLayout must already be looked up, because setNightMode dereferences it.
        nightMode = quietly.JetSelf.shammy;
        setNightMode(nightMode);

    }

    /**
     * Always stores the product and sets skipNextResume, so the next onResume does not reload
     * K-lines again. The views are touched only after the first load; before that, the deferred
     * load picks up the stored values. Each view is null-checked because this can run before
     * initView.
     */
    public void updateProduct(int productId,int mPeriodType) {
        this.productId = productId;
        this.periodType = mPeriodType;
        skipNextResume = true;
        if(!pendingUpdate) {
            if(ratioView !=null){
                ratioView.setProduct(productId,mPeriodType);
            }

            if (indexView != null) {
                indexView.setProduct(productId, this.periodType);
            }
            if(riseView !=null){
                riseView.setProduct(productId, this.periodType);
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;

        // A non-null indexView shows that initView has run. Clearing pendingUpdate makes this a
        // one-time load, after which updateProduct takes over.
        if(isVisibleToUser&&indexView!=null && pendingUpdate){
            if(ratioView !=null){
                ratioView.setProduct(productId,periodType);
            }
            if(indexView !=null) {
                indexView.setProduct(productId, periodType);
            }
            if(riseView !=null){
                riseView.setProduct(productId, periodType);
            }
            pendingUpdate = false;
        }

    }

    @Override
    public void lazyLoad() {
        // Unlike setUserVisibleHint, this ignores pendingUpdate and reloads whenever the fragment
        // is visible, then clears the flag.
        if(userVisible){
            if(ratioView !=null){
                ratioView.setProduct(productId,periodType);
            }
            if(indexView!=null) {
                indexView.setProduct(productId, periodType);
            }
            if(riseView !=null ){
                riseView.setProduct(productId, periodType);
            }
            pendingUpdate = false;
        }
    }

    //K线刷新
    public void refreshKLine() {
        // No K-line request is made before the first load gives the view its product.
        if(riseView !=null && !pendingUpdate){
            riseView.getKLineData();
        }
    }



    @Override
    public void onClick(View v) {

    }



    @Override
    public void onResume() {
        super.onResume();
        // The flag is used up by one resume. For example, updateProduct followed by onResume gives
        // no refresh and resets the flag, and the following onResume refreshes.
        if(skipNextResume){
            skipNextResume = false;
        }else {
            refreshKLine();
        }
    }

    public void updateData(medical.Record cmp) {
        // A record is passed on only while the fragment is resumed. At other times it is dropped,
        // not queued.
        if(cmp!=null && riseView !=null&&isResumed()){
            riseView.updateRecord(cmp);
        }
    }

    public void setNightMode(boolean mode) {
        nightMode = mode;
        if(mode){
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));

        }else{
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
        }
    }
}
