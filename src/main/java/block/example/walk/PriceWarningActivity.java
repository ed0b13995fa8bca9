/*
 * Lets the user create a price alert for one product: it shows the product's live ask and bid,
 * checks the entered trigger price against them, and sends it through api.addPriceWarning.
 * initViews reads the intent extras, chooses the product, loads its step config and binds it.
 * initData and initEvents subscribe to quotes and event-bus messages; quote events replace item
 * and call refreshViews, which calls updatePriceHint, which sets canSubmit. The fields item,
 * itemId, askValue, bidValue, mode and canSubmit carry state between these methods, and
 * onViewClick sends a request only after canSubmit is true.
 */
package block.example.walk;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jalvefen.steal.oiliness.lurch.SequenceCounter;

import block.pair.differ.dirty.PriceWarningView;
import block.pair.educate.everywhere.WarningListBean;

import data.RequestCallback;
import data.FontCache;
import data.ErrorMessageStore;

import hyh.ph.bn.R;

import nearly.BaseActivity;

import org.json.JSONObject;

import wide.standard.tend.which.BaseResponse;

public class PriceWarningActivity extends BaseActivity {
	/**
	 * Compared with warningView.side to choose which quote the hint checks against, and to choose
	 * the side code for getWarningConfig (1 for BUY, 2 for anything else).
	 */
	public static final String BUY = patient.StringDecoder
			.decode("", "");
	public static final String SELL = patient.StringDecoder
			.decode("", "");
	/**
	 * Mode values kept in mode; submitOrder sends a request only when mode equals TYPE_PRICE.
	 */
	public static int TYPE_PRICE = 1;
	public static int TYPE_POSITION = 2;
	public TextView typePrice;
	public TextView typePosition;
	public TextView askPrice; // 卖价
	public TextView bidPrice; // 买价
	public TextView nameTitle;
	public TextView subnameTitle;
	public ProgressBar progressBar;
	public TextView signInButton;
	public RelativeLayout contentLayout;
	public PriceWarningView warningView;
	/**
	 * Set only when source is 1; it supplies side, direction, notice type, point and the warning
	 * id passed to addPriceWarning, which gets an empty id when this is null.
	 */
	public WarningListBean.DataBean dataBean;

	public medical.DataRecord item;
	public String extraKey = patient.StringDecoder.decode("", "");
	public String askValue = "";
	public String bidValue = "";
	/**
	 * Starts equal to TYPE_PRICE, so the first setMode(TYPE_PRICE) returns at its first check and
	 * restyles nothing.
	 */
	public int mode = 1;
	public int itemId = 0;
	/**
	 * Read from the intent; finishWithResult sets an activity result when true and notifies
	 * hostActivity otherwise.
	 */
	public boolean returnResult = false;
	public String code = "";
	public int quantity = 0;
	public int noticType = 1;
	/**
	 * Read from the intent: 1 loads a passed bean and locks the product, 0 allows mode switching
	 * and the product picker, and 2 skips both the default-item lookup and the mode set in
	 * initViews.
	 */
	public int source = 0;
	/**
	 * Written by updatePriceHint from the price check; onViewClick returns without sending
	 * anything while it is false.
	 */
	public boolean canSubmit = false;

	/**
	 * Appended to the picker's event key and passed to openProductPicker, so the picker's result
	 * comes back to the subscription in initEvents.
	 */
	public String itemKeyPrefix = patient.StringDecoder
			.decode("", "");
	public String positionKey = patient.StringDecoder
			.decode("", "");
	/**
	 * First copied from quantity after bindItem, later replaced by the picker result; passed to
	 * openProductPicker.
	 */
	public int selectedId = 0;
	/**
	 * Taken with SequenceCounter.curSeq++, which yields the current value and then advances the
	 * shared counter, so each quote subscription gets a new number.
	 */
	public int requestSeq = 0;
	/**
	 * Created up front so the reads in loadPriceStep and submitOrder work before any config is
	 * loaded; loadPriceStep refills it from the config JSON.
	 */
	public medical.DataRecord itemHolder = new medical.DataRecord();

	@Override
	public int getLayoutId() {
		return R.layout.activity_warning;
	}

	/**
	 * Binds views, reads extras and picks the product, then loads the step config, binds the
	 * product and sets selectedId in that order.
	 */
	@Override
	public void initViews() {
		askPrice = findViewById(R.id.current_ask_price);
		bidPrice = findViewById(R.id.current_bid_price);

		signInButton = findViewById(R.id.sign_in_button);
		progressBar = findViewById(R.id.sign_in_progress);
		contentLayout = findViewById(R.id.content_layout);
		nameTitle = findViewById(R.id.tv_name_title);
		subnameTitle = findViewById(R.id.tv_subname_title);
		typePrice = findViewById(R.id.tv_type_price);
		typePosition = findViewById(R.id.tv_type_position);
		warningView = findViewById(R.id.warning_view_price);
		typePrice.setOnClickListener(this);
		typePosition.setOnClickListener(this);
		nameTitle.setOnClickListener(this);
		subnameTitle.setOnClickListener(this);
		signInButton.setOnClickListener(this);
		titleBar.setAppTitle(R.string.warning_apptitle);
		// If no price typeface is cached, the two labels keep their default font.
		if (FontCache.getInstance().priceTypeface != null) {
			askPrice.setTypeface(FontCache.getInstance().priceTypeface);
			bidPrice.setTypeface(FontCache.getInstance().priceTypeface);
		}

		itemId = getIntent().getIntExtra(patient.StringDecoder
				.decode("", ""), 0);
		returnResult = getIntent().getBooleanExtra(
				patient.StringDecoder.decode("",
						""), false);
		source = getIntent().getIntExtra(patient.StringDecoder
				.decode("", ""), 0);
		// For source 1 the side, direction and notice type come from the passed bean, and the
		// title clicks and drawable are removed so the product cannot be changed.
		if (source == 1) {
			// position
			dataBean = getIntent().getExtras().getParcelable(
					patient.StringDecoder.decode("",
							""));
			warningView.side = dataBean.getSide();
			warningView.direction = dataBean.getDirection();
			noticType = dataBean.getNoticType();
			warningView.setSelectNotic(noticType);
			subnameTitle.setClickable(false);
			nameTitle.setClickable(false);
			subnameTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			if (warningView.side.equals(BUY)) {
				warningView.setBuy();
			} else {
				warningView.setSell();
			}

			// Direction 1 selects the price-up alert; any other value selects price-down.
			if (warningView.direction == 1) {
				warningView.setPriceUp();
			} else {
				warningView.setPriceDown();
			}

			// Allowed here before any price check; updatePriceHint may set it back to false once
			// the point is filled in and checked.
			canSubmit = true;
			setMode(TYPE_PRICE);
		} else if (source != 2) {
			// With no id from the intent a default product is looked up; submission stays off
			// until a valid price is entered.
			if (itemId == 0) {
				findDefaultItem();
			}
			canSubmit = false;
			setMode(TYPE_PRICE);
		}

		// Null when the repository has no product for itemId, in which case bindItem returns at
		// once.
		item = spread.ProductRepository.getInstance().getProduct(itemId);

		// Runs before bindItem and uses warningView.side, so for source 1 the config matches the
		// bean's side.
		loadPriceStep();

		bindItem();
		// quantity is written inside bindItem, so this must follow it; if bindItem returned early,
		// selectedId becomes 0.
		selectedId = quantity;
		// The bean's point is filled in only for source 1 and only when it is not empty.
		if (source == 1 && !TextUtils.isEmpty(dataBean.getPoint())) {
			warningView.setPoint("" + dataBean.getPoint());
		}
		checkPriceInput();
	}

	public final void findDefaultItem() {
		// Takes the first item id of the first category (other than 14) whose first item has a non-zero id
		comprehensive.RecordList keys = corporate.CategoryCache.getCategories();
		// With no cached categories itemId stays 0, and the loop likewise leaves it unchanged when
		// no category yields a non-zero id.
		if (keys == null) {
			return;
		}
		for (int i = 0; i < keys.size(); i++) {
			medical.DataRecord ck = keys.get(i);
			if (ck != null) {
				String categoryId = ck
						.getString(patient.StringDecoder.decode(
								"", ""));
				// The category id is compared as the string "14", so that category's products are
				// never chosen.
				if (categoryId.equals(String
						.valueOf(14))) {
					continue;
				}
				comprehensive.RecordList its = spread.ProductRepository
						.getInstance().getProductsByCategory(categoryId);
				if (its != null && its.size() > 0) {
					int idTmp = ((medical.DataRecord) its.getItems()
							.get(0))
							.getInt(patient.StringDecoder
									.decode("",
											""));
					if (idTmp != 0) {
						itemId = idTmp;
						break;
					}
				}
			}
		}
	}

	/**
	 * Asks for a quote using the itemId in effect before this call, redraws prices, and only then
	 * reads itemId, quantity and code from item, so refreshViews runs before these fields change.
	 */
	public final void bindItem() {
		if(item ==null || subnameTitle ==null){
			return;
		}
		recover
				.QuoteClient.getInstance()
				.send(spread.ProductRepository.getInstance()
						.quoteRequest(itemId));
		refreshViews();

		itemId = item.getInt(patient.StringDecoder
				.decode("", ""));
		quantity = item
				.getInt(patient.StringDecoder.decode("",
						""));
		nameTitle.setText(spread.ProductRepository
				.getInstance().getDisplayName(item));
		code = item   .getString(patient.StringDecoder.decode("",
						""));
		subnameTitle.setText(code);
		// The first digit count is an item value plus 9, the second is fixed at 8 and the third is
		// another item value; if the first value reads 5, 14 is passed.
		warningView.priceInput.setDigits(item
				.getInt(patient.StringDecoder
						.decode("",
								"")) + 9, 8,
				item.getInt(patient.StringDecoder
						.decode("",
								"")));

	}

	/**
	 * Copies the ask and bid strings from item into askValue and bidValue, which updatePriceHint
	 * compares with the entered price.
	 */
	public void refreshViews() {
		askValue = item
				.getString(patient.StringDecoder.decode("",
						""));
		bidValue = item
				.getString(patient.StringDecoder.decode("",
						""));

		// The null check covers calls made before the views are bound; each label is styled from
		// two item values with both flags false.
		if (askPrice != null && warningView != null) {
			askPrice.setText(askValue);
			shoulder.ThemeColors.getInstance()
					.applyPriceStyle(askPrice,
							item.getInt(patient.StringDecoder.decode("",
									"")),
							item.getInt(patient.StringDecoder.decode("",
									"")), false, false);
			bidPrice.setText(bidValue);
			shoulder.ThemeColors.getInstance()
					.applyPriceStyle(bidPrice,
							item.getInt(patient.StringDecoder.decode("",
									"")),
							item.getInt(patient.StringDecoder.decode("",
									"")), false, false);
			warningView.setNorValue(askValue, bidValue);
		}
		// The hint is recomputed only for sources 0 and 1 and only when the price field has text,
		// so an empty field keeps its last hint.
		if (source == 0 || source == 1) {
			if(warningView.priceInput.getText().length()>0){
				updatePriceHint();
			}
		}
	}

	@Override
	public void initListener() {

	}

	/**
	 * Sends one position request built from positionKey.
	 */
	@Override
	public void requestData() {
		recover
				.QuoteClient.getInstance()
				.send(spread.ProductRepository.getInstance()
						.positionRequest(positionKey));
	}

	@Override
	public void initData() {
		// Starts the keyboard watcher, then subscribes to quotes for code, which is still empty if
		// bindItem returned early.
		listenKeyboard();
		requestSeq = SequenceCounter.curSeq++;
		recover.QuoteClient.getInstance().subscribe(code,
				requestSeq);

		warningView
				.setAfterTextChangedListener(new PriceWarningView.AfterTextChangedListener() {
							@Override
							public void afterTextChanged() {
								// Checks the new price first, then refreshViews redraws prices and
								// may run the check again against the latest quote.
								updatePriceHint();
								refreshViews();
							}

						}
				);
	}

	@Override
	public void initEvents() {
		// Registers six main-thread bus handlers through addSubscription: two quote feeds, two
		// completion events, two error events and the picker result.
		super.initEvents();

		addSubscription(gradually
				.RxEventBus.getInstance()
				.toObservable(patient.StringDecoder.decode("",
						""), medical.DataRecord.class)
				.observeOn(previous.MainThreadScheduler.get())
				.subscribe(new atmosphere.EventConsumer<medical.DataRecord>() {
							@Override
							public void onEvent(medical.DataRecord onQuoteChangeEvent) throws Exception {
								if (warningView == null) {
									return;
								}
								int entityId = onQuoteChangeEvent
										.getInt(patient.StringDecoder.decode(
												"",
												""));
								// Quotes for any other product are ignored; a match replaces item
								// as a whole before the redraw.
								if (entityId == itemId) {
									item = onQuoteChangeEvent;
									refreshViews();
								}
							}
						}
				));

		addSubscription(gradually
				.RxEventBus.getInstance()
				.toObservable(patient.StringDecoder.decode("",
						""), medical.DataRecord.class)
				.observeOn(previous.MainThreadScheduler.get())
				.subscribe(new atmosphere.EventConsumer<medical.DataRecord>() {
							@Override
							public void onEvent(medical.DataRecord onQuoteChangeEvent) throws Exception {
								if (warningView == null) {
									return;
								}
								int entityId = onQuoteChangeEvent
										.getInt(patient.StringDecoder.decode(
												"",
												""));
								if (entityId == itemId) {
									item = onQuoteChangeEvent;
									refreshViews();
								}
							}

						}
				));

		addSubscription(gradually
				.RxEventBus.getInstance()
				.toObservable(patient.StringDecoder.decode("",
						""), Bundle.class)
				.observeOn(previous.MainThreadScheduler.get())
				.subscribe(new atmosphere.EventConsumer<Bundle>() {
							@Override
							public void onEvent(Bundle stringIntegerPair) throws Exception {
								// Leaves the screen on this event; finishWithResult already resets
								// the button and calls finish before resetSubmitButton runs.
								finishWithResult();
								resetSubmitButton();
							}

						}
				));

		addSubscription(gradually
				.RxEventBus.getInstance()
				.toObservable(patient.StringDecoder.decode("",
						""), Bundle.class)
				.observeOn(previous.MainThreadScheduler.get())
				.subscribe(new atmosphere.EventConsumer<Bundle>() {

							@Override
							public void onEvent(Bundle stringIntegerPair) throws Exception {
								// The bundle's integer is turned into a string key and looked up
								// in the stored error messages, then the button is made usable
								// again.
								showMessage(ErrorMessageStore
										.getInstance()
										.getErrorMessages()
										.optString(""
												+ stringIntegerPair
												.getInt(patient.StringDecoder.decode(
														"",
														""))));
								resetSubmitButton();
							}
						}
				));

		addSubscription(
				gradually.RxEventBus
						.getInstance()
						.toObservable(
								patient.StringDecoder.decode(
										"", ""),
								Bundle.class)
						.observeOn(previous.MainThreadScheduler.get())
						.subscribe(new atmosphere.EventConsumer<Bundle>() {
							@Override
							public void onEvent(Bundle stringIntegerPair) {
								finishWithResult();
								resetSubmitButton();
							}
						}));

		addSubscription(
				gradually.RxEventBus
						.getInstance()
						.toObservable(
								patient.StringDecoder.decode(
										"", ""),
								Bundle.class)
						.observeOn(previous.MainThreadScheduler.get())
						.subscribe(new atmosphere.EventConsumer<Bundle>() {
							@Override
							public void onEvent(Bundle stringIntegerPair) {
								showMessage(ErrorMessageStore
										.getInstance()
										.getErrorMessages()
										.optString(""
												+ stringIntegerPair
												.getInt(patient.StringDecoder.decode(
														"",
														""))));
								resetSubmitButton();
							}
						}));

		// The key is a decoded string plus itemKeyPrefix, so only results from the picker opened
		// by this screen arrive here.
		addSubscription(
				gradually.RxEventBus
						.getInstance()
						.toObservable(
								patient.StringDecoder.decode(
										"",
										"")
										+ itemKeyPrefix,
								medical.DataRecord.class).observeOn(
								previous.MainThreadScheduler.get())
						.subscribe(new atmosphere.EventConsumer<medical.DataRecord>() {
									@Override
									public void onEvent(medical.DataRecord item) throws Exception {
										if (item == null) {
											return;
										}
										// The parameter hides the field of the same name, hence
										// PriceWarningActivity.this.item below.
										itemId = item
												.getInt(patient.StringDecoder
														.decode(
																"",
																""));
										selectedId = item
												.getInt(patient.StringDecoder
														.decode(
																"",
																""));
										PriceWarningActivity.this.item = item;
										// The old point and hint are cleared because they were
										// checked against the previous product's prices.
										warningView.setPoint("");
										warningView.hintView.setText("");
										// itemId is already the new product's id here, so the step
										// config is reloaded for it; refreshItem then sets code
										// before the new quote subscription uses it.
										loadPriceStep();
										refreshItem(PriceWarningActivity.this);
										requestSeq = SequenceCounter.curSeq
												++;
										recover
												.QuoteClient
												.getInstance()
												.subscribe(
														code,
														requestSeq);
									}


								}));
	}

	/**
	 * Calls bindItem on the given instance.
	 */
	public static void refreshItem(PriceWarningActivity that) {
		that.bindItem();
	}

	@Override
	public void onResume() {
		super.onResume();
		// warningView is checked because onResume can run without bound views.
		if (warningView != null) {
			warningView.resume();
		}
	}

	public void onViewClick(View v) {
		// Clicks that follow too soon after the previous one are dropped.
		if (campus.ClickGuard.isFastClick()) {
			return;
		}
		int id = v.getId();
		if (id == R.id.tv_type_price) {
			// Mode tabs switch only for source 0; for other sources the click does nothing.
			if (source == 0) {
				setMode(TYPE_PRICE);
			}
		} else if (id == R.id.tv_type_position) {
			if (source == 0) {
				setMode(TYPE_POSITION);
			}
		} else if (id == R.id.tv_name_title || id == R.id.tv_subname_title) {
			// Item selection, only when opened without a source
			if (source != 0) {
				return;
			}
			data.PageRouter.openProductPicker(hostActivity,
					itemKeyPrefix, itemId, selectedId);
		} else if (id == R.id.sign_in_button) {
			// In price mode an empty point shows a message and stops before canSubmit is checked;
			// the notice type is read from the view at click time.
			if (mode == TYPE_PRICE) {
				final String value = warningView.getPoint();
				noticType = warningView.getNoticType();
				if (TextUtils.isEmpty(value)) {
					warningView.hintView.setText(advantage.ResUtils.getString(R.string.input_text_empty));
					return;
				}
			}

			if (!canSubmit) {
				return;
			}

			// The button is disabled before the network check; each branch that sends nothing,
			// including any exception, calls resetSubmitButton.
			showLoading();

			try {
				if (terrorist.NetworkUtils.isConnected()) {
					submitOrder();
				} else {
					resetSubmitButton();
					showMessage(advantage.ResUtils.getString(R.string.no_network_error2));
				}
			} catch (Exception localException) {
				resetSubmitButton();
			}
		}
	}

	@Override
	public void onClick(View view) {
		onViewClick(view);
	}

	/**
	 * Builds the request from the point, side and direction in warningView, two strings from
	 * itemHolder and an item value sent as a string; nothing is sent in position mode.
	 */
	public final void submitOrder() {
		if (mode == TYPE_PRICE) {
			api
					.addPriceWarning(
							dataBean != null ? dataBean.getWarningId() : "",
							"" + itemId,
							warningView.getPoint(),
							warningView.side,
							warningView.direction,
							noticType,
							itemHolder
									.getString(patient.StringDecoder.decode(
											"",
											"")),
							itemHolder
									.getString(patient.StringDecoder.decode(
											"",
											"")),
							""
									+ item.getInt(patient.StringDecoder.decode(
									"",
									"")),
							new RequestCallback() {
								@Override
								public void onSuccess(Object obj) {
									// On success it records a tracking event with code 16, shows
									// the response message and leaves; an exception while parsing
									// is caught and ignored, so the screen stays open.
									try {
										spiritual
												.EventTracker
												.track(PriceWarningActivity.this,
														patient.StringDecoder.decode(
																"",
																""), 16);
										BaseResponse description_resp = gson
												.fromJson(obj.toString(),
														BaseResponse.class);
										showMessage(description_resp.msg);
										finishWithResult();
									} catch (Exception e) {

									}
								}


								@Override
								public void onError(String errorCode, String errorMessage) {
									// On failure the button is made usable again before the
									// server's message is shown.
									resetSubmitButton();
									showMessage(errorMessage);
								}
							});
		} 
	}

	/**
	 * Disables the button, shows the spinner and clears the label; resetSubmitButton undoes all
	 * three.
	 */
	public void showLoading() {
		signInButton.setClickable(false);
		progressBar.setVisibility(View.VISIBLE);
		signInButton.setText("");
	}

	public void resetSubmitButton() {
		// The check covers calls from bus events that arrive before the views are bound.
		if (signInButton != null) {
			signInButton.setClickable(true);
			progressBar.setVisibility(View.INVISIBLE);
			signInButton.setText(advantage
					.ResUtils.getString(R.string.btn_submit));
		}
	}

	/**
	 * Fetches the config for itemId and the current side; only a JSON reply clears and refills
	 * itemHolder, so any other reply or an exception keeps the previous values.
	 */
	public void loadPriceStep() {
		try {
			String rows = recover
					.QuoteClient
					.getInstance()
					.getWarningConfig(
							itemId,
							BUY.equals(warningView.side) ? 1
									: 2);
			if (result.JsonUtils.isJson(rows)) {
				JSONObject object = new JSONObject(rows);
				itemHolder.clear();
				result.JsonUtils.fill(itemHolder,
						object);
			}
		} catch (Exception localException) {
		}
		if(warningView!=null){
			// The minimum step is ten to the minus n, n being read from itemHolder: n of 2 gives
			// 0.01 and n of 0 gives 1.0.
			warningView.setMinSteps(Math.pow(10.0,
					-itemHolder.getInt(patient.StringDecoder
							.decode("",
									""))));
		}
	}

	public final void listenKeyboard() {
		likely.KeyboardWatcher.watch(
				this,
				new likely.KeyboardWatcher.Listener() {
					@Override
					public void onKeyboardHide(int keyboardHeight) {
						// Hiding the keyboard rechecks the price; showing it changes nothing.
						updatePriceHint();
					}

					@Override
					public void onKeyboardShow(int keyboardHeight) {
					}
				});
	}

	/**
	 * Only price mode is checked; in position mode the hint and canSubmit stay as they are.
	 */
	public void updatePriceHint() {
		try {
			final String openPrice = mode == TYPE_PRICE ? warningView
					.getPoint() : "";
			if (mode == TYPE_PRICE) {
				// An empty price clears the hint and blocks submission.
				if (TextUtils.isEmpty(openPrice)) {
					warningView.hintView.setText("");
					canSubmit = false;
					return;
				}

				// BUY compares against askValue and SELL against bidValue; direction 1 accepts a
				// price above the quote, while direction 2 accepts a price at or below it, the
				// equal case falling into the accepting branch.
				if (warningView.side.equals(BUY)) {
						switch (warningView.direction) {
							case 1:
								// Example: BUY with ask 1.2345 and direction 1 accepts 1.3 with
								// color_h and rejects 1.2 with color_chart_b and the ask in the
								// hint.
								if (roll
										.NumberUtils.toDouble(openPrice) > roll
										.NumberUtils
										.toDouble(askValue)) {
									warningView.hintView
											.setText(Html
													.fromHtml(patient.StringDecoder.decode("", "")
															+ advantage
															.ResUtils
															.getString(R.string.theme_color_k)
															+ patient.StringDecoder.decode("", "")
															+ openPrice
															+ patient.StringDecoder.decode("", "")));
									warningView.hintView.setTextColor(getResources().getColor(
											R.color.color_h));
									canSubmit = true;
								} else {

									warningView.hintView.setTextColor(getResources()
											.getColor(
													R.color.color_chart_b));
									warningView.hintView
											.setText(patient.StringDecoder.decode("", "")
													+ askValue);
									canSubmit = false;

								}

								break;
							case 2:
								// Here a higher price is rejected; with ask 1.2345, an entry of
								// 1.2345 is accepted.
								if (roll
										.NumberUtils.toDouble(openPrice) > roll
										.NumberUtils
										.toDouble(askValue)) {
									warningView.hintView.setTextColor(getResources().getColor(
											R.color.color_chart_b));
									warningView.hintView
											.setText(patient.StringDecoder.decode("", "")
													+ askValue);
									warningView.hintView.setTextColor(getResources()
											.getColor(
													R.color.color_chart_b));
									canSubmit = false;
								} else {
									warningView.hintView
											.setText(Html
													.fromHtml(patient.StringDecoder.decode("", "")
															+ advantage
															.ResUtils
															.getString(R.string.theme_color_k)
															+ patient.StringDecoder.decode("", "")
															+ openPrice
															+ patient.StringDecoder.decode("", "")));
									warningView.hintView.setTextColor(getResources().getColor(
											R.color.color_h));
									canSubmit = true;
								}
								break;
						}
				} else if (warningView.side.equals(SELL)) {
						// Same rules as above but against bidValue; a side or direction outside
						// these cases changes neither hint nor canSubmit.
						switch (warningView.direction) {
							case 1:
								if (roll
										.NumberUtils.toDouble(openPrice) > roll
										.NumberUtils
										.toDouble(bidValue)) {
									warningView.hintView
											.setText(Html
													.fromHtml(patient.StringDecoder.decode("", "")
															+ advantage
															.ResUtils
															.getString(R.string.theme_color_k)
															+ patient.StringDecoder.decode("", "")
															+ openPrice
															+ patient.StringDecoder.decode("", "")));
									warningView.hintView.setTextColor(getResources().getColor(
											R.color.color_h));
									canSubmit = true;
								} else {
									warningView.hintView.setText(patient.StringDecoder.decode("", "")
											+ bidValue);
									warningView.hintView.setTextColor(getResources().getColor(
											R.color.color_chart_b));
									canSubmit = false;
								}
								break;
							case 2:
								if (roll
										.NumberUtils.toDouble(openPrice) > roll
										.NumberUtils
										.toDouble(bidValue)) {
									warningView.hintView.setText(patient.StringDecoder.decode("", "")
											+ bidValue);
									warningView.hintView.setTextColor(getResources().getColor(
											R.color.color_chart_b));
									canSubmit = false;
								} else {
									warningView.hintView
											.setText(Html
													.fromHtml(patient.StringDecoder.decode("", "")
															+ advantage
															.ResUtils
															.getString(R.string.theme_color_k)
															+ patient.StringDecoder.decode("", "")
															+ openPrice
															+ patient.StringDecoder.decode("", "")));
									warningView.hintView.setTextColor(getResources().getColor(
											R.color.color_h));
									canSubmit = true;
								}
								break;
						}
				}
			}
		} catch (Exception localException) {
			// A failure while checking clears the hint and blocks submission.
			warningView.hintView.setText("");
			canSubmit = false;
		}
		checkPriceInput();
	}

	public final void setMode(int newMode) {
		// Switching to the current mode returns without restyling the tabs.
		if (newMode == mode) {
			return;
		}
		mode = newMode;
		if (mode == TYPE_PRICE) {
			warningView.setVisibility(View.VISIBLE);
			typePrice.setTextColor(shoulder.ThemeColors
					.getInstance().selectedColor);
			typePosition.setTextColor(shoulder.ThemeColors
					.getInstance().normalColor);
			typePrice.setTypeface(Typeface.DEFAULT_BOLD);
			typePosition.setTypeface(Typeface.DEFAULT);
			// Price mode reloads item from the repository by itemId, replacing any quote record
			// held in item.
			item  = spread.ProductRepository.getInstance().getProduct(itemId);
		} else {
			// Position mode hides the price view and bolds the position tab instead.
			warningView.setVisibility(View.GONE);
			typePrice.setTextColor(shoulder.ThemeColors
					.getInstance().normalColor);
			typePosition.setTextColor(shoulder.ThemeColors
					.getInstance().selectedColor);
			typePrice.setTypeface(Typeface.DEFAULT);
			typePosition.setTypeface(Typeface.DEFAULT_BOLD);
		}
	}

	public void finishWithResult() {
		// With returnResult the caller gets RESULT_OK with the mode; otherwise hostActivity, when
		// not null, is notified; both paths then reset the button and finish.
		if (returnResult) {
			setResult(
					RESULT_OK,
					new Intent().putExtra(patient.StringDecoder
							.decode("",
									""), mode));
		} else if (hostActivity != null) {
			data.PageRouter.notifyChanged(hostActivity);
		}
		resetSubmitButton();
		finish();
	}

	public final void checkPriceInput() {
		if (mode == TYPE_PRICE) {
			warningView.getPoint();
		}
	}
}
