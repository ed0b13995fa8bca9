/*
 * Fills a forced-close detail screen from one trade record passed in the launching Intent as a
 * Parcelable. initView binds every text and layout field and applies the shared numeric typeface.
 * initData then reads the record and lets fillOrderDetails write the common trade fields. It then
 * picks the reason text and extra rows by the record's close type, and for the two handled close
 * types calls loadWebPage, which configures the embedded web view and loads a page under the
 * server base URL. initData writes into the fields bound in initView, so initView has to run
 * first.
 */
package propose.society.help.concern;

import administrator.justice.TradeRecordResponse;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import data.ServerConfig;
import data.UserSettings;

import hyh.ph.bn.R;

import like.nerve.vs.stock.AppWebView;

/**
 * 功能：强平详情
 */

public class OrderDetailsActivity extends sake.BaseActivity {


    /**
     * Views for the common trade fields, all written by fillOrderDetails from the same record.
     */
    public TextView directionView;
    public TextView productView;
    public TextView tradeTypeView;
    public TextView tradeTimeView;
    public TextView tradePriceView;
    public TextView tradeLotView;
    public TextView handlingFeeView;
    public TextView openPositionIdView;
    public TextView tradeIdView;

    /**
     * Forced-close rows. The reason text is set for both handled close types, but the account and
     * total rows are made visible only for close type 64.
     */
    public TextView reasonView;
    public RelativeLayout accountLayout;
    public TextView accountView;
    public RelativeLayout totalLayout;
    public TextView totalView;

    //强平说明，使用webview展示
    public AppWebView webView;

    public water.Presenter presenter = new water.Presenter();



    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initView() {
        titleBar.setAppTitle(advantage.ResUtils.getString(R.string.order_details));
        directionView = (TextView) findViewById(R.id.tvItemDirection);
        productView = (TextView) findViewById(R.id.tvItemProduct);
        tradeTypeView = (TextView) findViewById(R.id.tvItemTradeType);
        tradeTimeView = (TextView) findViewById(R.id.tvItemTradeTime);
        tradePriceView = (TextView) findViewById(R.id.tvItemTradePrice);
        tradeLotView = (TextView) findViewById(R.id.tvItemTradeLot);
        handlingFeeView = (TextView) findViewById(R.id.tvItemHandlingFee);
        openPositionIdView = (TextView) findViewById(R.id.tvItemOpenPositionId);
        tradeIdView = (TextView) findViewById(R.id.tvItemTradeId);

        // The forced-close section of this layout is shown unconditionally; its account and total
        // rows keep their layout visibility until initData shows them.
        findViewById(R.id.trade_forced).setVisibility(View.VISIBLE);

        // The numeric typeface is optional; when it is null the price, lot, fee and id fields keep
        // the layout's font. Direction, product, type and time never get this typeface either way.
        if (UserSettings.getInstance().numberTypeface != null) {
            tradePriceView.setTypeface(UserSettings.getInstance().numberTypeface);
            tradeLotView.setTypeface(UserSettings.getInstance().numberTypeface);
            tradeIdView.setTypeface(UserSettings.getInstance().numberTypeface);
            handlingFeeView.setTypeface(UserSettings.getInstance().numberTypeface);
            openPositionIdView.setTypeface(UserSettings.getInstance().numberTypeface);
        }

        reasonView = (TextView) findViewById(R.id.tv_trade_forced_reason);
        accountLayout = (RelativeLayout) findViewById(R.id.rl_trade_forced_account);
        accountView = (TextView) findViewById(R.id.tv_trade_forced_account);
        totalLayout = (RelativeLayout) findViewById(R.id.rl_trade_forced_total);
        totalView = (TextView) findViewById(R.id.tv_trade_forced_total);

        webView = (AppWebView) findViewById(R.id.wv_trade_forced_supplement);
    }

    @Override
    public void initData() {
        try {
            Intent mIntent = getIntent();
            // The record arrives as a Parcelable extra under a fixed key. If the Intent lacks it
            // this is null, so fillOrderDetails returns early and the getCloseType call below then
            // throws into the catch.
            TradeRecordResponse.DataBeanX.DataBean simpleProduct = (TradeRecordResponse.DataBeanX.DataBean) mIntent.getParcelableExtra(patient.StringDecoder.decode("", ""));
            fillOrderDetails(simpleProduct);
            // Close type 64 shows the loss reason plus the forced account and total rows. Type 160
            // shows the end-time reason without those rows. Any other value leaves the reason text
            // and the web view as the layout set them.
            if(simpleProduct.getCloseType() == 64) {
                reasonView.setText(advantage.ResUtils.getString(R.string.force_close_loss));
                accountLayout.setVisibility(View.VISIBLE);
                accountView.setText(simpleProduct.getForcedAccount());
                totalLayout.setVisibility(View.VISIBLE);
                totalView.setText(simpleProduct.getForcedTotal());
                // The page URL is the configured base URL with a fixed suffix appended, loaded
                // only after the text rows are filled.
                loadWebPage(ServerConfig.getInstance().getBaseUrl() + patient.StringDecoder.decode("", ""));
            } else if(simpleProduct.getCloseType() == 160) {
                reasonView.setText(advantage.ResUtils.getString(R.string.force_close_end_time));
                loadWebPage(ServerConfig.getInstance().getBaseUrl() + patient.StringDecoder.decode("", ""));
            }
        } catch (Exception e) {
            // 订单数据缺失或格式错误时忽略
        }


    }

    /**
     * Writes direction, product, type, time, price, lot, fee and both ids from one record; a null
     * record leaves every field unchanged. A null direction or order type throws, and initData
     * catches it, so the fields after that point stay unfilled.
     */
    public final void fillOrderDetails(TradeRecordResponse.DataBeanX.DataBean data) {
        if (data == null) {
            return;
        }
        // Direction picks both label and colour, and the trade-type text shares the direction's
        // colour. The colour pair swaps with the user's colour mode: in the matching mode the
        // first direction is color_3EB87D and the other color_FB2E3B, and in any other mode the
        // reverse.
        if(data.getDirection().equals(patient.StringDecoder.decode("", ""))){
            if(UserSettings.getInstance().getColorMode().equals(patient.StringDecoder.decode("", ""))) {
                tradeTypeView.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                directionView.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
            } else {
                tradeTypeView.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                directionView.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
            }
            directionView.setText(advantage.ResUtils.getString(R.string.quote_title_buy_new));
        }else{
            if(UserSettings.getInstance().getColorMode().equals(patient.StringDecoder.decode("", ""))) {
                tradeTypeView.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                directionView.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
            } else {
                tradeTypeView.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                directionView.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
            }
            directionView.setText(advantage.ResUtils.getString(R.string.quote_title_sell_new));
        }
        productView.setText(data.getProductName());
        // Only two type labels exist. A match on the fixed value shows the create label, and every
        // other value, including unexpected ones, shows the market-close label.
        if(data.getOrderType().equals(patient.StringDecoder.decode("", ""))){
            tradeTypeView.setText(advantage.ResUtils.getString(R.string.order_type_create));
        }else{
            tradeTypeView.setText(advantage.ResUtils.getString(R.string.order_type_close_market));
        }
        // Concatenating with an empty string turns whatever getTradeTime returns into text for
        // TimeUtils.formatTime; the second argument is passed as null.
        tradeTimeView.setText(dramatically.TimeUtils.formatTime("" + data.getTradeTime(), null));

        // Price, lot and fee show their plain string forms, with no rounding or grouping applied
        // here.
        tradePriceView.setText("" + data.getTradePrice());
        tradeLotView.setText("" + data.getTradeLot());
        handlingFeeView.setText("" + data.getHandlingFee());
        // Both ids get a fixed prefix in front of the record's value.
        openPositionIdView.setText(patient.StringDecoder.decode("", "") + data.getOpenPositionId());
        tradeIdView.setText(patient.StringDecoder.decode("", "") + data.getTradeId());
    }

    //---------------------------------------强平说明--------------------------------------------------------------------
    public final void loadWebPage(String url) {
        // The view is initialised and every setting applied on each call, before loadUrl, so the
        // first load already runs with them. JavaScript and DOM storage are on, zoom support is
        // off, and mixed content is never allowed.
        AppWebView.setSmallWebViewEnabled(true);
        webView.init(webView);
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setSavePassword(false);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.loadUrl(url);
        // The client is attached right after loadUrl. When the page finishes, the view's layout
        // params are reset to full width and content height on the UI thread, so the view resizes
        // to the loaded page.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                runOnUiThread(new Runnable(){
                    @Override
                    public void run() {
                        int mWidth = LinearLayout.LayoutParams.MATCH_PARENT;
                        int mHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(mWidth,mHeight);
                        view.setLayoutParams(params1);

                    }

                });

            }
        });
    }
}
