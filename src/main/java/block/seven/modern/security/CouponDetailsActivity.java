/*
 * Shows one coupon's details, fetched by an int id from the launching intent, and lets the user
 * act on it. initData builds a true_.CouponApi whose ready callback calls loadCoupon; the response
 * is parsed into CouponDetailResponse and bindCoupon fills the views by coupon type, value type,
 * pay type and status. The action button either opens a payment page or exchanges the coupon, and
 * a successful exchange shows a minute.TradeDialog. Cancel in that dialog sets resultOk and
 * reloads the detail, so finishWithResult later returns result code 211. couponType and
 * couponValue are written by bindCoupon and read by the button handler and the dialog.
 */
package block.seven.modern.security;

import administrator.plant.rose.CommonTitleBar;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;

import data.RequestCallback;
import data.FontManager;

import hyh.ph.bn.R;

import immediate.ImmersiveBar;

import java.util.Set;

import management.scholarship.night.learning.CouponDetailResponse;

import stroke.StatusBarHelper;

/**
 * 优惠券详情
 * 
 */
public class CouponDetailsActivity extends sake.BaseActivity {

	/**
	 * valueText shows the amount or discount, with one character shrunk by an AbsoluteSizeSpan in
	 * bindCoupon.
	 */
	public TextView valueText, nameText, payText, typeText, timeText, productHint, typeHint, timeText2;
	public TextView idText, useCouponTitle;
	public TextView contentText;
	public TextView actionButton;
	public View statusView, useCouponLayout;
	public SeekBar stepSeek;
	public final String presetText = patient.StringDecoder.decode("", "");
	/**
	 * Read from the intent in initView (0 when absent) and sent with both the detail and the
	 * exchange requests.
	 */
	public int couponId = 0;
	/**
	 * These stay at their initial values until bindCoupon runs, so a button tap before the detail
	 * loads matches neither type branch and does nothing.
	 */
	public String couponType = "", payType = "", couponValue = "";
	/**
	 * Null until initData runs; loadCoupon returns early while it is null.
	 */
	public true_.CouponApi couponApi;
	/**
	 * Set only from the dialog's cancel button; finishWithResult sends result code 211 only when
	 * it is true.
	 */
	public boolean resultOk = false;
	public int position = 0;
	/**
	 * Built lazily by showTradeDialog and reused on later exchanges; onDestroy cancels it and
	 * clears the reference.
	 */
	public minute.TradeDialog dialog = null;
	
	private void onDialogButton(DialogInterface dialog, int id) {
		// The dialog is dismissed before either branch runs, so it is closed whichever button was
		// pressed.
		dialog.dismiss();

		if (id == R.id.btn_cancel) {
			resultOk = true;
			
			// Reloading re-runs bindCoupon, so the status, button and usage bar reflect the
			// exchange just made.
			loadCoupon();
		} else if (id == R.id.btn_sure) {
			// The sure button opens a page through data.Navigator with flag 0 instead of
			// reloading, and leaves resultOk unchanged.
			data.Navigator.openPage(context, patient.StringDecoder.decode("", ""), 0);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_coupon_details;
	}

	@Override
	public void initData() {
		couponApi = new true_.CouponApi(context);
		// The detail request is made only after init reports ready; onError does nothing, so the
		// views keep their layout defaults.
		couponApi.init(new about.InitListener() {

			@Override
			public void onReady(int flag) {
				loadCoupon();
			}

			@Override
			public void onError(int code, String msg) {
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through finishWithResult so resultOk reaches the caller; returning true
		// consumes every key event, not only back.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishWithResult();
		}
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Cancels a dialog that may still be attached and nulls it, so a later showTradeDialog
		// would create a fresh one.
		if (dialog != null) {
			dialog.cancel();
			dialog = null;
		}
	}

	public void loadCoupon() {
		if(couponApi == null) return;
		
		couponApi.getCouponDetail(couponId, new RequestCallback() {

			@Override
			public void onSuccess(Object result) {
				try {
					// The result is turned into a string and parsed with Gson; any exception from
					// parsing or from bindCoupon (such as a null field reaching equals or an
					// unparsable number) is dropped, leaving the views as far as binding got.
					bindCoupon(gson.fromJson(result.toString(), CouponDetailResponse.class));
				} catch (Exception e) {
				}
			}

			@Override
			public void onFailure(String code, String msg) {
			}
		});
	}

	@Override
	public void initView() {
		couponId = getIntent().getIntExtra(patient.StringDecoder.decode("", ""), 0);
		position = getIntent().getIntExtra(patient.StringDecoder.decode("", ""), 0);

		titleBar = (CommonTitleBar) findViewById(R.id.common_title_bar);
		valueText = (TextView) findViewById(R.id.tv_details_coupon_value);
		// The custom typeface is applied only when FontManager holds one; otherwise the layout's
		// font stays.
		if (FontManager.getInstance().typeface != null) {
			valueText.setTypeface(FontManager.getInstance().typeface);
		}
		nameText = (TextView) findViewById(R.id.tv_details_coupon_name);
		typeText = (TextView) findViewById(R.id.tv_details_coupon_type);
		statusView = (View) findViewById(R.id.statu_view_height);
		timeText = (TextView) findViewById(R.id.tv_details_coupon_time);
		timeText2 = (TextView) findViewById(R.id.tv_details_coupon_time2);

		productHint = (TextView) findViewById(R.id.tv_details_coupon_product_hint);
		typeHint = (TextView) findViewById(R.id.tv_details_coupon_type_hint);
		idText = (TextView) findViewById(R.id.tv_details_coupon_id);
		payText = (TextView) findViewById(R.id.tv_details_coupon_pay);
		contentText = (TextView) findViewById(R.id.tv_details_coupon_content);

		useCouponLayout = findViewById(R.id.use_coupon_layout);
		useCouponTitle = (TextView) findViewById(R.id.use_coupon_title);
		stepSeek = (SeekBar) findViewById(R.id.coupon_step_seek);
		// Disabled so the bar only displays usage progress set in bindCoupon and cannot be
		// dragged.
		stepSeek.setEnabled(false);

		actionButton = (TextView) findViewById(R.id.sign_in_button);

		// title
		titleBar.setAppTitle(advantage.ResUtils.getString(R.string.rulesofuse));
		titleBar.titleText.setTextColor(getResources().getColor(R.color.color_e));
		titleBar.setLeftResource(R.mipmap.a_nav_back_white, 0);
		titleBar.setBtnClickListener(new struggle.TitleClickListener() {

			@Override
			public void onTitleClick(int btnId) {
				// Only the left title button is handled; it finishes through the same path as the
				// back key.
				if (btnId == R.id.title_left_btn) {
					finishWithResult();
				}
			}

		});

		actionButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Of the two coupon types checked, the first opens a payment page with amount 0d
				// and the second exchanges the coupon through couponApi.
				if (couponType.equals(patient.StringDecoder.decode("", ""))) {
					data.Navigator.openPayment(context, 0d, patient.StringDecoder.decode("", ""));
				} else if (couponType.equals(patient.StringDecoder.decode("", ""))) {
					couponApi.exchangeCoupon(couponId, new RequestCallback() {

						@Override
						public void onSuccess(Object result) {
							// The dialog is shown before the flag is stored in
							// gradually.StateStore under a decoded key with value true.
							showTradeDialog(couponType);

							gradually.StateStore.getInstance().put(patient.StringDecoder.decode("", ""), true);
						}

						@Override
						public void onFailure(String code, String msg) {
							showToast(msg);
						}
					});
				}
			}
		});

		// 沉浸式顶部栏
		ImmersiveBar.with(context).fitsSystemWindows(false).transparentStatusBar().init();
		// Needed because the status bar is made transparent and the window does not fit system
		// windows, so statusView must reserve that height.
		adjustStatusHeight();

	}

	/** 适配状态栏高高度 */
	public final void adjustStatusHeight() {
		ViewGroup.LayoutParams lp = statusView.getLayoutParams();
		// statusView's height is set to the status bar height reported by StatusBarHelper, keeping
		// the content below the bar.
		lp.height = StatusBarHelper.getInstance().getStatusBarHeight(statusView);
		statusView.setLayoutParams(lp);
	}

	public final void showTradeDialog(String couponType) {
		CouponDetailsActivity ma = this;
		
		if (dialog == null) {
			// The listener forwards each button press to onDialogButton on this activity.
			dialog = new minute.TradeDialog(context, (d, id)-> ma.onDialogButton(d, id));
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(true);
		}

		// Content is reset on every call, so the shown value is the couponValue from the latest
		// bindCoupon.
		dialog.setContent(patient.StringDecoder.decode("", "") + couponValue, advantage.ResUtils.getString(R.string.coupon_trade));
		Activity topActivity = (sake.BaseActivity) struggle.ActivityStack.getInstance().currentActivity();
		// The dialog is shown only when a top activity exists, is not finishing, and the dialog is
		// not already visible.
		if (topActivity != null && !topActivity.isFinishing() && !dialog.isShowing()) {
			dialog.show();
		}

	}

	public final void finishWithResult() {
		if (resultOk) {
			setResult(211);
		}
		finish();
	}

	/**
	 * Fills all views from one response; the two couponType branches set type-specific views, then
	 * the time, id, content and button state are set for every type.
	 */
	public final void bindCoupon(CouponDetailResponse com) {
		couponType = com.getData().getType();
		nameText.setText(com.getData().getName() + "");
		payType = com.getData().getPayType();
		if (couponType.equals(patient.StringDecoder.decode("", ""))) {
			typeText.setText(advantage.ResUtils.getString(R.string.coupon_type_deposit));

			useCouponLayout.setVisibility(View.GONE); // 不需要显示抵用券使用信息栏
			actionButton.setVisibility(View.VISIBLE);

			if (com.getData().getValueType().equals(patient.StringDecoder.decode("", ""))) {
				String rmb = com.getData().getAmount();

				SpannableStringBuilder rmbSpanStr = new SpannableStringBuilder(patient.StringDecoder.decode("", "") + rmb);
				// Amounts longer than four characters shrink the whole text: "12345" gives text
				// size 40 and a 20dp first character, while "100" keeps the size and gets 24dp.
				if (rmb.length() > 4) {
					valueText.setTextSize(40);
					rmbSpanStr.setSpan(new AbsoluteSizeSpan(20, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					rmbSpanStr.setSpan(new AbsoluteSizeSpan(24, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				valueText.setText(rmbSpanStr);
			} else if (com.getData().getValueType().equals(patient.StringDecoder.decode("", ""))) {
				String discount = com.getData().getDiscount();

				// The span covers the one character right after the discount: for "8.5" it is
				// index 3 to 4, at 24dp since the length is 3.
				SpannableStringBuilder sb = new SpannableStringBuilder(discount + patient.StringDecoder.decode("", ""));
				if (discount.length() > 4) {
					valueText.setTextSize(40);
					sb.setSpan(new AbsoluteSizeSpan(20, true), discount.length(), discount.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					sb.setSpan(new AbsoluteSizeSpan(24, true), discount.length(), discount.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				valueText.setText(sb);
			}

			if (payType.equals(patient.StringDecoder.decode("", ""))) {
				typeHint.setText(Html.fromHtml(patient.StringDecoder.decode("", "") + advantage.ResUtils.getString(R.string.coupon_type_p) + patient.StringDecoder.decode("", "") + advantage.ResUtils.getString(R.string.deductible_bond) + patient.StringDecoder.decode("", "")));
			} else if (payType.equals(patient.StringDecoder.decode("", ""))) {
				typeHint.setText(Html.fromHtml(patient.StringDecoder.decode("", "") + advantage.ResUtils.getString(R.string.coupon_type_p) + patient.StringDecoder.decode("", "") + advantage.ResUtils.getString(R.string.cash_coupon) + patient.StringDecoder.decode("", "")));
			}

			// A null or empty product map shows the "all products" text; otherwise the map's
			// values are joined in iteration order with a decoded separator. If products is some
			// other type, payText keeps its old text but is still made visible.
			if (com.getData().getProducts() == null) {
				payText.setText(Html.fromHtml(patient.StringDecoder.decode("", "") + advantage.ResUtils.getString(R.string.coupon_pay_) + patient.StringDecoder.decode("", "") + advantage.ResUtils.getString(R.string.coupon_pay_all) + patient.StringDecoder.decode("", "")));
			} else {
				Object pays = com.getData().getProducts();
				if (pays instanceof LinkedTreeMap<?, ?>) {
					LinkedTreeMap<?, ?> pay = (LinkedTreeMap<?, ?>) pays;
					if (pay.size() < 1) {
						payText.setText(Html.fromHtml(patient.StringDecoder.decode("", "") + advantage.ResUtils.getString(R.string.coupon_pay_) + patient.StringDecoder.decode("", "") + advantage.ResUtils.getString(R.string.coupon_pay_all) + patient.StringDecoder.decode("", "")));
					} else {
						String productList = "";
						for (String key : (Set<String>) pay.keySet()) {
							Object product = pay.get(key);
							if (TextUtils.isEmpty(productList)) {
								// The first value is added without a separator, so separators
								// appear only between values.
								productList += product;
							} else {
								productList += patient.StringDecoder.decode("", "") + product;
							}
						}
						payText.setText(Html.fromHtml(patient.StringDecoder.decode("", "") + advantage.ResUtils.getString(R.string.coupon_pay_) + patient.StringDecoder.decode("", "") + productList + patient.StringDecoder.decode("", "")));
					}
				}
			}
			payText.setVisibility(View.VISIBLE);

		} else if (couponType.equals(patient.StringDecoder.decode("", ""))) {
			typeText.setText(advantage.ResUtils.getString(R.string.coupon_type_trade));

			// Stored in the field because showTradeDialog builds its content from couponValue.
			couponValue = com.getData().getAmount();
			SpannableStringBuilder sb = new SpannableStringBuilder(patient.StringDecoder.decode("", "") + couponValue);
			if (couponValue.length() > 4) {
				valueText.setTextSize(40);
				sb.setSpan(new AbsoluteSizeSpan(20, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				sb.setSpan(new AbsoluteSizeSpan(24, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			valueText.setText(sb);

			payText.setVisibility(View.GONE);
			productHint.setVisibility(View.VISIBLE);
			productHint.setText(Html.fromHtml(patient.StringDecoder.decode("", "") + advantage.ResUtils.getString(R.string.coupon_type_) + patient.StringDecoder.decode("", "") + com.getData().getProductName() + patient.StringDecoder.decode("", "")));
			typeHint.setText(Html.fromHtml(patient.StringDecoder.decode("", "") + advantage.ResUtils.getString(R.string.coupon_type_p) + patient.StringDecoder.decode("", "") + advantage.ResUtils.getString(R.string.coupon_trade) + patient.StringDecoder.decode("", "")));
			timeText2.setText(Html.fromHtml(patient.StringDecoder.decode("", "") + advantage.ResUtils.getString(R.string.coupon_trade_time) + patient.StringDecoder.decode("", "") + com.getData().getTradeTime() + patient.StringDecoder.decode("", "")));
			timeText2.setVisibility(View.VISIBLE);
			// The usage bar replaces the action button only for one status value when the coupon
			// is not invalid.
			if (com.getData().getStatus().equals(patient.StringDecoder.decode("", ""))
					&& !com.getData().isInvalid()) {
				useCouponLayout.setVisibility(View.VISIBLE); // 显示抵用券使用信息栏
				actionButton.setVisibility(View.GONE);

				String totalBonus = com.getData().getAmount();
				String usedBonus = com.getData().getUsedAmount();
				useCouponTitle.setText(advantage.ResUtils.formatString(R.string.position_coupon_step, usedBonus + patient.StringDecoder.decode("", "") + totalBonus));
				// Empty amounts, or a used amount equal to a decoded constant, give 0 progress; an
				// equal used and total give 100. Otherwise progress is used*100/total truncated:
				// "30" of "120" gives 25.
				if (TextUtils.isEmpty(totalBonus) || TextUtils.isEmpty(usedBonus) 
						|| usedBonus.equals(patient.StringDecoder.decode("", ""))) {
					stepSeek.setProgress(0);
				} else {
					if(Float.parseFloat(usedBonus) == Float.parseFloat(totalBonus)) {
						stepSeek.setProgress(100);
					} else {
						float percent = Float.parseFloat(usedBonus) * 100 / Float.parseFloat(totalBonus);
						// 非零的小比例至少显示 1%
						if(percent > 0 && percent < 1) {
							// Example: "0.5" of "100" is 0.5 percent, which truncation would turn
							// into 0, so 1 is shown instead.
							stepSeek.setProgress(1);
						} else {
							stepSeek.setProgress((int) percent);
						}
					}
				}
			} else {
				useCouponLayout.setVisibility(View.GONE); // 不显示抵用券使用信息栏
				actionButton.setVisibility(View.VISIBLE);
			}
		}

		// Time, id and content are set for every coupon type, after the type-specific branches.
		timeText.setText(Html.fromHtml(patient.StringDecoder.decode("", "") + advantage.ResUtils.getString(R.string.coupon_time) + patient.StringDecoder.decode("", "") + com.getData().getStartTime() + patient.StringDecoder.decode("", "") + com.getData().getEndTime() + patient.StringDecoder.decode("", "")));
		idText.setText(Html.fromHtml(patient.StringDecoder.decode("", "") + advantage.ResUtils.getString(R.string.coupon_id_) + patient.StringDecoder.decode("", "") + com.getData().getId() + patient.StringDecoder.decode("", "")));
		contentText.setText(com.getData().getContent());

		String status = com.getData().getStatus();
		// Only the first status leaves the button clickable; the other two grey it out. A status
		// matching none of the three leaves the button as it was.
		if (status.equals(patient.StringDecoder.decode("", ""))) {
			actionButton.setText(advantage.ResUtils.getString(R.string.must_use));
			actionButton.setClickable(true);
			actionButton.setBackgroundResource(R.drawable.common_big_btn_bg);
		} else if (status.equals(patient.StringDecoder.decode("", ""))) {
			if (com.getData().isInvalid()) {
				actionButton.setText(advantage.ResUtils.getString(R.string.invalid));
			} else {
				actionButton.setText(advantage.ResUtils.getString(R.string.used));
			}
			actionButton.setClickable(false);
			actionButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
		} else if (status.equals(patient.StringDecoder.decode("", ""))) {
			actionButton.setText(advantage.ResUtils.getString(R.string.expired));
			actionButton.setClickable(false);
			actionButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
		}
	}
}
