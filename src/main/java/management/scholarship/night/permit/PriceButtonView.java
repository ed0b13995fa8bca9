/*
 * Compound view with a sell and a buy price button inflated from a layout, showing prices and an
 * optional spread taken from a TickData. initViews runs from every constructor, binds the child
 * views, registers this view as click listener on both button layouts and applies the shared price
 * typeface. setTickData picks backgrounds from the colour mode, then fills the texts. onClick
 * forwards the clicked child's id to the PriceBtnListener given through setBtnClickListener.
 */
package management.scholarship.night.permit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import data.TradeSettings;

import hyh.ph.bn.R;

import like.nerve.want.express.PriceTextView;

import medical.TickData;

import patient.StringDecoder;

import struggle.PriceBtnListener;

/**
 * 
 * 购买、出售价格按钮
 *
 */
public class PriceButtonView extends RelativeLayout implements View.OnClickListener {
    
    public Context context;
    
    public RelativeLayout sellPriceLayout;
    public RelativeLayout buyPriceLayout;
    public LinearLayout chartPriceBtnContainer;
    public View contentLayout;
    public PriceTextView sellPrice;
    public PriceTextView buyPrice;
    public TextView spreadView;
    
    public View dividerView;
    
    public TextView sellPriceTitle;
    public TextView buyPriceTitle;
    public int index = 0;
    public TickData priceData;
    public boolean highlighted = false;
    /**
     * Receives click events from onClick; while it is null, clicks on the price buttons are
     * ignored.
     */
    public PriceBtnListener clickListener = null;
    
    /**
     * All three constructors delegate to initViews, so the child fields are bound before any other
     * method can run.
     */
    public PriceButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }
    
    public PriceButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
    
    public PriceButtonView(Context context){
        super(context);
        initViews(context);
    }
    
    public void setBtnClickListener(PriceBtnListener listener){
        this.clickListener = listener;
    }
    
    /**
     * Only the sell and buy layouts register this listener in initViews, so v.getId() is
     * R.id.sell_price_layout or R.id.buy_price_layout and the listener tells the two buttons apart
     * by that id.
     */
    @Override
    public void onClick(View v) {
        if (this.clickListener != null) {
            this.clickListener.onPriceBtnClick(v.getId());
        }
    }

    /**
     * Backgrounds are set before the null check, so a null priceData still refreshes the colours
     * for the current colour mode but leaves index, priceData and the texts unchanged.
     */
    public void setTickData(TickData priceData, int index) {
        // When the colour mode matches the decoded constant the sell side gets the red drawable,
        // otherwise the green one.
        if(TradeSettings.getInstance().getColorMode().equals(StringDecoder.decode("",""))){
        	sellPriceLayout.setBackgroundResource(R.drawable.app_img_jy_red_act);
        }else{
        	sellPriceLayout.setBackgroundResource(R.drawable.app_img_jy_green_act_otation);
        }
        
        // The buy side takes the opposite drawable to the sell side under the same colour-mode
        // test, so the two buttons always get different backgrounds.
        if(TradeSettings.getInstance().getColorMode().equals(StringDecoder.decode("",""))){
        buyPriceLayout.setBackgroundResource(R.drawable.app_green_right);
        	}else{
        		buyPriceLayout.setBackgroundResource(R.drawable.app_red_right);
        	}
        if(priceData == null)return;
        this.index = index;

        this.priceData = priceData;
               // Each text is read from the tick by a decoded key through TickData.getValue.
               sellPrice.setText(priceData.getValue(StringDecoder.decode("","")));
                buyPrice.setText(this.priceData.getValue(StringDecoder.decode("","")));
                
                // Spread mode 0 hides the spread text with GONE, freeing its space; any other
                // value shows it and fills it from the tick.
                if(TradeSettings.getInstance().getSpreadMode() == 0){
                    spreadView.setVisibility(View.GONE);
                }else{
                    spreadView.setVisibility(View.VISIBLE);
                    spreadView.setText(this.priceData.getValue(StringDecoder.decode("","")));
                }
    }
    public void initViews(Context context){
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        
        // Inflating with attachToRoot true adds the layout as children of this view and returns
        // this view itself, so the lookups below search its own children.
        View loadingLayout = inflater.inflate(R.layout.community_price_btn, this, true);
        contentLayout  = loadingLayout.findViewById(R.id.content_layout);
        chartPriceBtnContainer = (LinearLayout) loadingLayout.findViewById(R.id.chart_price_btn_container);
        sellPriceLayout = (RelativeLayout) loadingLayout.findViewById(R.id.sell_price_layout);
        buyPriceLayout = (RelativeLayout) loadingLayout.findViewById(R.id.buy_price_layout);
        sellPriceTitle = (TextView) loadingLayout.findViewById(R.id.sell_price_title);
        buyPriceTitle = (TextView) loadingLayout.findViewById(R.id.buy_price_title);
        sellPrice = (PriceTextView) loadingLayout.findViewById(R.id.sell_price);
        buyPrice = (PriceTextView) loadingLayout.findViewById(R.id.buy_price);
        
      
        spreadView = (TextView) loadingLayout.findViewById(R.id.spreed_view);
        dividerView = loadingLayout.findViewById(R.id.divider_view);
        
        sellPriceLayout.setOnClickListener(this);
        
        
   
        buyPriceLayout.setOnClickListener(this);
        
        // The typeface is read once here; a priceTypeface set after construction does not reach
        // views already built, and while it is null the layout's own font stays.
        if(TradeSettings.getInstance().priceTypeface != null){
            sellPrice.setTypeface(TradeSettings.getInstance().priceTypeface);
            buyPrice.setTypeface(TradeSettings.getInstance().priceTypeface);
        }
    }
}
