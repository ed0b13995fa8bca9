/*
 * Shows a ratio chart for one product as a self-inflating layout. setProduct finds the product,
 * reads its index code, and requests index data. A successful response replaces chartData and goes
 * to refreshChart. refreshChart hides the whole view when there are too few points, and otherwise
 * passes the data to the drawing view and starts drawing. Colours follow a theme flag read once
 * during setup.
 */
package administrator.plant.hearing;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import basic.IndexDataRequest;

import data.RequestCallback;

import hyh.ph.bn.R;

import management.scholarship.itself.school.RatioDrawView;
import management.sister.mountain.lawyer.LoadingAnimView;

public class RatioChartView extends RelativeLayout {
    public Activity activity;
    public View chartLayout, contentLayout;
    public TextView titleView1,titleView2, tipsView,buyText,sellText;
    public RatioDrawView ratioView;
    public LoadingAnimView animView;
    public int productId, period;
    public medical.DataItem product;  //品种
    public comprehensive.DataList chartData;
    public IndexDataRequest dataLoader;
    public String indexCode = "";   //指标代码


    public RatioChartView(Context context) {
        super(context);
        initView(context, null);
    }

    public RatioChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RatioChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }


    //初始化
    public final void initView(Context context, AttributeSet attrs) {
        View rootView = LayoutInflater.from(context).inflate(
                R.layout.chart_view_ratio, this, true);
        // The context must be an Activity, or this cast throws ClassCastException; the activity is
        // later passed to the data request.
        activity = (Activity) context;
        contentLayout = rootView.findViewById(R.id.content_layout);
        chartLayout = rootView.findViewById(R.id.layout1);
        titleView1 = (TextView) rootView.findViewById(R.id.title_view1);
        titleView2 = (TextView) rootView.findViewById(R.id.title_view2);
        tipsView = (TextView) rootView.findViewById(R.id.title_tips1);
        buyText = rootView.findViewById(R.id.title_buy);
        sellText = rootView.findViewById(R.id.title_sell);
        ratioView = (RatioDrawView) rootView.findViewById(R.id.ratio_draw_view);
        animView = (LoadingAnimView) rootView.findViewById(R.id.anim_view);
        // The theme is applied only here, so later changes to the flag are not picked up unless
        // applyTheme is called again.
        applyTheme(quietly.JetSelf.shammy);
        chartData = new comprehensive.DataList();
        dataLoader = new IndexDataRequest();
    }


    public void applyTheme(boolean isDarkTheme) {
        if (isDarkTheme) {  //夜间
            titleView1.setTextColor(getResources().getColor(R.color.color_e));
            titleView2.setTextColor(getResources().getColor(R.color.color_night_CCD4E1));
            tipsView.setTextColor(getResources().getColor(R.color.color_c));
            buyText.setTextColor(getResources().getColor(R.color.color_night_CCD4E1));
            sellText.setTextColor(getResources().getColor(R.color.color_night_CCD4E1));
            animView.setImageSrc(R.mipmap.icon_anim_chart_data_1_dark);
        } else {
            titleView1.setTextColor(getResources().getColor(R.color.color_b));
            titleView2.setTextColor(getResources().getColor(R.color.color_b));
            tipsView.setTextColor(getResources().getColor(R.color.color_c));
            buyText.setTextColor(getResources().getColor(R.color.color_b));
            sellText.setTextColor(getResources().getColor(R.color.color_b));
            animView.setImageSrc(R.mipmap.icon_anim_chart_data_1);
        }
    }


    /**
     * 更新产品
     */
    public void setProduct(int productId, int period) {
        this.productId  = productId;
        this.period = period;
        product = spread.ProductManager.getInstance().getProduct(productId);
        // The chart is hidden and the loading animation shown before any request. With an unknown
        // product id no request is made and the view stays in the loading state.
        ratioView.setVisibility(View.GONE);
        chartLayout.setVisibility(View.GONE);
        animView.setVisibility(View.VISIBLE);
        if (product != null){
            indexCode = product.getString(patient.StringDecoder.decode("",""));
            getIndexData();
        }

    }

    //获取指标数据
    private void getIndexData() {
        dataLoader.requestIndexData(activity, indexCode, new RequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                // Clearing first makes each response replace the old points instead of adding to
                // them.
                chartData.clear();
                result.JsonConverter.parseList(chartData, obj);
                refreshChart();
            }

            @Override
            public void onFailure(String resultCode, String resultData) {

            }
        });
    }

    public final void refreshChart(){
        if (chartData!= null){
            // Fewer than 5 points hide the whole view: 4 points leave it gone, while 5 show it and
            // draw.
            if (chartData.size() < 5){
                ratioView.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                chartLayout.setVisibility(View.GONE);
                setVisibility(View.GONE);
            }else {
                setVisibility(View.VISIBLE);
                ratioView.setVisibility(View.VISIBLE);
                chartLayout.setVisibility(View.VISIBLE);
                animView.setVisibility(View.GONE);
                // The data is handed over before startDraw so drawing uses the new points.
                ratioView.setDataItemResult(chartData);
                ratioView.startDraw();
            }
        }
    }
}
