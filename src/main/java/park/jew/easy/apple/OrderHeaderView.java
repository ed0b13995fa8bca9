/*
 * Header that shows four values of an order (price, profit, profit rate and volume) together with
 * their titles. Every constructor calls initViews, which inflates the layout into this view and
 * binds the text fields, so each setter can rely on them existing. setOrder and setOrderInfo both
 * read values from a MarketOrder by string keys. Each one falls back to placeholder text when the
 * order is missing, and setOrderInfo also switches titles depending on its pemail argument. The
 * setTextTitle overloads let a caller replace the titles afterwards.
 */
package park.jew.easy.apple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import advantage.ResUtil;

import data.FontManager;

import hyh.ph.bn.R;

import medical.MarketOrder;

import patient.StringDecoder;

/**
 * Header of the order list: latest price, total profit, profit rate and volume.
 */

public class OrderHeaderView extends LinearLayout {
	
    /**
     * Title labels; the value texts below are the ones that receive the shared typeface.
     */
    public TextView priceTitleText,volumeTitleText;
	public TextView latestPriceText, totalProfitText, totalVolumeText,profitTitleText;
	public TextView profitRateText;
	public View detailLayout;

	public OrderHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public OrderHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public OrderHeaderView(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * 设置列表中的请求下单中的持仓单信息
	 */
	public void setOrder(MarketOrder marketOrder) {
		// The detail section is hidden before either branch, so it is hidden even for a null
		// order.
		detailLayout.setVisibility(View.GONE);
		// A null order blanks all four values with one decoded string.
		if (marketOrder == null) {
			latestPriceText.setText(StringDecoder.decode("", ""));
			totalProfitText.setText(StringDecoder.decode("", ""));
			profitRateText.setText(StringDecoder.decode("", ""));
			totalVolumeText.setText(StringDecoder.decode("", ""));
		} else {
			// The stored price is shown only if it is present, non-empty and not equal to a
			// decoded marker value; otherwise the not-set resource text appears. The profit below
			// follows the same rule.
			if (marketOrder.getString(StringDecoder.decode("", ""))!=null&&marketOrder.getString(StringDecoder.decode("", "")).length()>0 && !marketOrder.getString(StringDecoder.decode("", "")).equals(StringDecoder.decode("", ""))){
				latestPriceText.setText(marketOrder.getString(StringDecoder.decode("", "")));
			}else{
				latestPriceText.setText(ResUtil.getString(R.string.order_result_title_not_set));
			}
			if (marketOrder.getString(StringDecoder.decode("", ""))!=null&&marketOrder.getString(StringDecoder.decode("", "")).length()>0 && !marketOrder.getString(StringDecoder.decode("", "")).equals(StringDecoder.decode("", ""))){
				totalProfitText.setText(marketOrder.getString(StringDecoder.decode("", "")));
			}else{
				totalProfitText.setText(ResUtil.getString(R.string.order_result_title_not_set));
			}
			// Volume is copied as it is, and the profit rate keeps its previous text because this
			// branch never sets it.
			totalVolumeText.setText(marketOrder.getString(StringDecoder.decode("", "")));
		}
	}

	public void setOrderInfo(MarketOrder marketOrder, String pemail) {
		// When the order is missing or pemail matches a decoded marker, placeholders are shown and
		// nothing else is updated; a null pemail skips the marker test.
		if (marketOrder == null || (pemail != null && pemail.equals(StringDecoder.decode("", "")))) {
			latestPriceText.setText(StringDecoder.decode("", ""));// 开仓价格
			totalProfitText.setText(StringDecoder.decode("", "")); // 资金(盈亏)
			profitRateText.setText(StringDecoder.decode("", ""));;// 盈亏率
			totalVolumeText.setText(StringDecoder.decode("", ""));// 保证金
			return;
		} else if (pemail == null || pemail.isEmpty()) {
			profitTitleText.setText(ResUtil.getString(R.string.order_profit_loss));
			volumeTitleText.setText(ResUtil.getString(R.string.order_detail_title_lots));	
			if (marketOrder.getInt(StringDecoder.decode("", "")) == 1) {
				latestPriceText.setText(marketOrder.getString(StringDecoder.decode("", "")));// 买入价格(做多)
			} else {
				latestPriceText.setText(marketOrder.getString(StringDecoder.decode("", "")));// 开仓价格(做空)
			}
			
		} 
		else 
		      {
			// A non-empty pemail is shown as the price itself and only the profit title changes,
			// so the volume title keeps its earlier text.
			latestPriceText.setText(pemail);// 开仓价格
			profitTitleText.setText(ResUtil.getString(R.string.order_profit_loss_fix));
		}
		// Both non-returning branches continue here: profit is formatted from a string and an int
		// read from the order, then ThemeColors colours it by an int value.
		totalProfitText.setText(send.ProfitFormatter.format(
				marketOrder.getString(StringDecoder.decode("", "")),marketOrder.getInt(StringDecoder.decode("", ""))));// 盈亏
		shoulder.ThemeColors.getInstance().setTextColor(totalProfitText,marketOrder.getInt(StringDecoder.decode("", "")));
	
		// A decoded suffix is appended to the rate value.
		profitRateText.setText(marketOrder.getString(StringDecoder.decode("", ""))+ StringDecoder.decode("", ""));// 盈亏率

		totalVolumeText.setText(marketOrder.getString(StringDecoder.decode("", "")));// 保证金
	}


	/**
	 * The two-argument form leaves the profit title unchanged.
	 */
	public void setTextTitle(String title,String volumeTitle){
		priceTitleText.setText(title);
		volumeTitleText.setText(volumeTitle);
	}
	
	public void setTextTitle(String title,String profitTitle,String volumeTitle){
		priceTitleText.setText(title);
		profitTitleText.setText(profitTitle);
		volumeTitleText.setText(volumeTitle);
	}


	public final void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Because attachToRoot is true, the layout is added to this view and the call returns this
		// view, so the lookups below search the inflated children.
		View contentView = inflater.inflate(R.layout.fragment_onekey_header, this, true);
		priceTitleText = (TextView) contentView.findViewById(R.id.priceTitle);
		volumeTitleText = (TextView) contentView.findViewById(R.id.volumeTitle);
		latestPriceText = (TextView) contentView.findViewById(R.id.latestPriceTxt);
		totalProfitText = (TextView) contentView.findViewById(R.id.totalProfitTxt);
	    profitTitleText = (TextView) contentView.findViewById(R.id.profit_title);
	    profitRateText = (TextView) contentView.findViewById(R.id.totalProfitRateTxt);
		totalVolumeText = (TextView) contentView.findViewById(R.id.totalVolumeTxt);
		detailLayout = contentView.findViewById(R.id.layout3);
		// When a shared typeface is loaded, it is applied only to the four value texts; the titles
		// keep the layout's font.
		if (FontManager.getInstance().typeface != null) {
			latestPriceText.setTypeface(FontManager.getInstance().typeface);
			totalProfitText.setTypeface(FontManager.getInstance().typeface);
			profitRateText.setTypeface(FontManager.getInstance().typeface);
			totalVolumeText.setTypeface(FontManager.getInstance().typeface);
		}
		
	}
}
