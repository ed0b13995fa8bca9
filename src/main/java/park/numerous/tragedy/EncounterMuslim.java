/*
 * Runs an order entry form where the user picks a direction, a limit or stop type, a price, a lot
 * size, a day or week expiry and optional stop-loss and take-profit values; the form checks these
 * inputs and builds the order request. Edits reach textWatcher, which posts messages 6 and 5006 to
 * the handler. The handler then calls balance.JetSelf.imprudent to fill tradeParams and refreshes
 * the ranges, the margin text and the bottomView panel. setArguments loads the product and
 * settings first, imprudent binds the views and creates tradeParams and orderCalc, and helix
 * refills the whole form; updateOrder and resetCalc also call helix. isInputValid fills
 * requestParams and orderResult and stores requestSeq, sendOrderRequest sends the request, and
 * onBuySell accepts only the reply carrying that sequence. The commodity and the direction are
 * copied into PrimaryPan.whiny, and onHiddenChanged reads them back to resync the form.
 */
package park.numerous.tragedy;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import jalvefen.steal.oiliness.lurch.AttendElectronic;

import atmosphere.SpinWell;

import collective.lawn.improve.OfficialProtection;

import equal.vote.parking.IdeaUtility;

import hyh.ph.bn.R;

import lip.PrimaryPan;

import prime.communication.anniversary.prosecutor.TogetherLayer;

import propose.special.square.EntireProfessional;

import wire.JetSelf;

/**
 * Fragment built on JetSelf; buyPriceView, sellPriceView, tradeSettings, tradeParams,
 * currentProduct, commodityId, requestParams, orderResult and lotsText are used here but come from
 * the base class.
 */
public class EncounterMuslim extends JetSelf {
    public LinearLayout sellPriceLayout;
    public LinearLayout buyPriceLayout;
    public TextView bidPriceTitle, askPriceTitleView;
    public TextView tradeTypeView;//交易类型view
    public CheckBox lossWinCheck;
    /**
     * Trade type popup, created on first use in showTypePopup and then reused; onDetach hides it.
     */
    public cloud.JetSelf tradeTypePopup;
    /**
     * Labels for the popup; index 0 maps to orderType 2 and any other index maps to 4.
     */
    public String[] tradeTypes;
    public RadioGroup expireRadio;//有效时间单选

    public TextView marginView,assetView;//保证金
    public TextView priceChangeView;
    public String defaultText = patient.JetSelf.ventrodorsal("","");

    /**
     * Margin calculator; imprudent creates it, resetCalc replaces it, and elaboration re-targets
     * it when the commodity or settings change.
     */
    public composition.JetSelf orderCalc;
    public OfficialProtection bottomView;//止盈止损view
    public View expireView;
    public EntireProfessional priceTitleView,lotRangeView;
    /**
     * Both are bound in imprudent; most methods dereference them without a null check, so they
     * must run after imprudent.
     */
    public TogetherLayer lotInput=null,priceInput=null;//单量view,价格view

    /**
     * Last text read from the price input, passed to every balance.JetSelf.imprudent call so
     * tradeParams follows the typed price.
     */
    public String lastPrice = "";
    public int orderType=2;//2:限价单 4:停止单
    public int expiryType = 2;//1:日有效 2:周有效
    /**
     * Read by setupKeyboardBinding when the keyboard opens, to choose which input and range it
     * binds.
     */
    public int focusField=0;//1:价格输入框焦点  2:单量输入框焦点   3.止盈金额输入框焦点  4.止损金额输入框焦点
    public LinearLayout lotListLayout;
    public TextView expirePriceView,expirePointView;
    /**
     * Built by initPendingDialog during helix; showLotInfo uses it, so showLotInfo depends on
     * helix having run.
     */
    public case_.JetSelf pendingDialog;
    public character.JetSelf expireDialog;
    public idea.JetSelf rangeHelper;
    /**
     * Last non-null info from rangeHelper.lanital(), kept so the dialog can still open if a later
     * lookup returns null.
     */
    public comprehensive.JetSelf pendingInfo;
    public String priceTip;

    public int selectedLotIndex = -1;// -1 means no button selected
    /**
     * Text of the preset lot button last clicked; the lot watcher compares it with the typed text
     * to tell whether the selection still matches.
     */
    public String selectedLotText = "";

    /**
     * Set from the arguments bundle in setArguments.
     */
    public String sourceTag = "";

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Posted after a price edit: recomputes tradeParams with the new lastPrice, pushes
                // it into bottomView with the current lot value, then revalidates.
                case 6:
                    try {
                        balance.JetSelf.imprudent(currentProduct, tradeSettings, tradeParams, lastPrice, tradeDirection, orderType);
                        bottomView.carpus(tradeParams,lotInput.getValueString(),tradeSettings);
                        checkInputs();
                    } catch (Exception e) {
                    }
                    break;
                // Posted by armomancy after the settings reload: rebuilds the lot range without
                // overwriting the typed lot, then refreshes the margin text and bottomView.
                case 5002:
                    try {
                        refreshLotRange(false);
                        if (lotInput != null) {
                            updateMarginView();
                        }
                        bottomView.carpus(tradeParams,lotInput.getText(),tradeSettings);
                    } catch (Exception e) {
                    }
                    break;
                // Posted after any edit or a price tick for this commodity: refreshes quotes and
                // the price range, without refilling values, then the margin text and validation.
                case 5006:
                    try {
                        refreshPrices();
                        refreshPriceRange(false);
                        bottomView.carpus(tradeParams,lotInput.getValueString(),tradeSettings);
                        updateMarginView();
                        checkInputs();
                    } catch (Exception e) {
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Shared after-text-changed listener for the price and lot inputs; it tells them apart by
     * comparing the edited EditText with each input's numeric field.
     */
    public final IdeaUtility.NuclearGreatest textWatcher = new IdeaUtility.NuclearGreatest() {
        @Override
        public void ventrodorsal(EditText etInput, Editable s) {
            if(TextUtils.isEmpty(etInput.getText())) {
                OfficialProtection view = bottomView;
            }
            // A price edit only stores lastPrice and defers the heavy recompute to message 6.
            if (etInput == priceInput.getNumericInput()) {
                //价格变化
                lastPrice = priceInput.getValueString();
                if (handler != null) {

                    handler.removeMessages(6);
                    handler.sendEmptyMessage(6);
                }
            } else if (etInput == lotInput.getNumericInput()) {//单量变化
                // A lot edit updates the margin text and the change label at once, because neither
                // depends on tradeParams.
                updateMarginView();
                refreshPriceChange();
                String text = etInput.getText().toString();
                // If a preset button is highlighted but the typed lot no longer equals its text,
                // the highlight is dropped. For example, the user taps "0.1" and then types
                // "0.15", so selectedLotIndex goes back to -1.
                if (selectedLotIndex != -1 && !selectedLotText.equals(text)) {
                    selectedLotIndex = -1;
                    refreshLotButtons();
                }
            }

            // Reached on both branches, so every edit also queues message 5006.
            if (handler != null) {

                handler.removeMessages(5006);
                handler.sendEmptyMessage(5006);
            }
            checkInputs();
        }
    };

    @Override
    public void armomancy() {
        super.armomancy();
        reloadTradeSettings();
        if (handler != null) {
            handler.removeMessages(5002);
            handler.sendEmptyMessage(5002);
        }
    }

    /**
     * Applies one of two colour schemes to the two price blocks; the scheme is chosen by comparing
     * a value from data.ChairHand with a fixed string. When buy is true, sellPriceLayout gets the
     * active drawable and buyPriceLayout turns transparent; when it is false, the roles swap. The
     * drawables differ between the two schemes.
     */
    public final void updateSelectionStyle( boolean buy){
    	if (data.ChairHand.laparotome().intersexuality().equals(patient.JetSelf.ventrodorsal("",""))) {
			if (buy) {
				sellPriceLayout.setBackgroundResource(R.drawable.app_img_jy_red_act);
				bidPriceTitle.setTextColor(getResources().getColor(R.color.color_e));
				buyPriceView.setTextColor(getResources().getColor(R.color.color_e));
				buyPriceLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				sellPriceView.setTextColor(getResources().getColor(R.color.color_b));
				askPriceTitleView.setTextColor(getResources().getColor(R.color.color_c));
			} else {
				sellPriceLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				bidPriceTitle.setTextColor(getResources().getColor(R.color.color_c));
				buyPriceView.setTextColor(getResources().getColor(R.color.color_b));
				buyPriceLayout.setBackgroundResource(R.drawable.app_img_jy_green_act);
				sellPriceView.setTextColor(getResources().getColor(R.color.color_e));
				askPriceTitleView.setTextColor(getResources().getColor(R.color.color_e));
			}
		}else {
			if (buy) {
				sellPriceLayout.setBackgroundResource(R.drawable.app_img_jy_green_act_otation);
				bidPriceTitle.setTextColor(getResources().getColor(R.color.color_e));
				buyPriceView.setTextColor(getResources().getColor(R.color.color_e));
				buyPriceLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				askPriceTitleView.setTextColor(getResources().getColor(R.color.color_c));
				sellPriceView.setTextColor(getResources().getColor(R.color.color_b));
			} else {
				sellPriceLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				bidPriceTitle.setTextColor(getResources().getColor(R.color.color_c));
				buyPriceView.setTextColor(getResources().getColor(R.color.color_b));
				buyPriceLayout.setBackgroundResource(R.drawable.app_img_jy_red_act_otation);
				sellPriceView.setTextColor(getResources().getColor(R.color.color_e));
				askPriceTitleView.setTextColor(getResources().getColor(R.color.color_e));
			}
		}
    }

    /**
     * Opens the lot info dialog; the helper is created lazily from commodityId and commodityKind,
     * and any failure is swallowed so a tap never crashes the form.
     */
    public void showLotInfo() {
        try {
            if (rangeHelper == null) {
                rangeHelper = new idea.JetSelf(commodityId, commodityKind);
            }
            comprehensive.JetSelf info = rangeHelper.lanital();
            // A null lookup keeps the earlier pendingInfo; the dialog opens only if some info has
            // ever been found.
            if (info != null) {
                pendingInfo = info;
            }
            if (pendingInfo != null) {
                pendingDialog.munich(pendingInfo, tradeSettings);
                pendingDialog.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void subscribeData() {
        munich(gradually.JetSelf.ventrodorsal().hulda(patient.JetSelf.ventrodorsal("",""), Bundle.class)
                .biform(previous.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        // The int read from the bundle is passed as srcLot, and the lot range is
                        // rebuilt without replacing the typed lot.
                        if (bundle != null) {
                            try {
                                refreshMarginInfo(bundle.getInt(patient.JetSelf.ventrodorsal("","")));
                                refreshLotRange(false);

                            } catch (Exception e) {
                            }
                        }
                    }
                }));

        munich(gradually.JetSelf.ventrodorsal().imprudent(patient.JetSelf.ventrodorsal("",""),Bundle.class)
                .biform(previous.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle value) throws Exception {
                        // orderCalc is null until imprudent runs, so events that arrive earlier
                        // are ignored here.
                        if (orderCalc != null){
                            updateMarginView();
                        }
                    }
                }));
        munich(gradually.JetSelf.ventrodorsal().imprudent(patient.JetSelf.ventrodorsal("",""),medical.JetSelf.class)
                .biform(previous.JetSelf.ventrodorsal()).procuratorship(new SpinWell<medical.JetSelf>() {
                    @Override
                    public void ventrodorsal(medical.JetSelf value) throws Exception {
                    	try {
							if (orderCalc != null){
							    updateMarginView();

							}
						} catch (Exception e) {
						}
                    }
                }));
    }

    /**
     * Recolours the preset lot buttons so that only the child at selectedLotIndex looks selected;
     * with -1 every button is drawn unselected.
     */
    public final void refreshLotButtons() {
        if (lotListLayout != null && lotListLayout.getChildCount() > 0) {
            // Iterate through all children and change colors between selected/unselected
            for (int i = 0; i < lotListLayout.getChildCount(); i++) {
                // The cast holds because refreshLotRange adds only TextViews to lotListLayout.
                TextView lotValueView = (TextView) lotListLayout.getChildAt(i);

                if (selectedLotIndex == i) {
                    lotValueView.setTextColor(shoulder.JetSelf.lanital().shamoy);
                    lotValueView.setBackgroundResource(R.drawable.common_corner_color_k);
                } else {
                    lotValueView.setTextColor(shoulder.JetSelf.lanital().lanital);
                    lotValueView.setBackgroundResource(R.drawable.trade_input_bg);
                }
            }
        }
    }

    /**
     * Sets the change label from calculateChangeProfit, using lastPrice, the lot text and one
     * setting. An empty result leaves the earlier text in place.
     */
    public final void refreshPriceChange() {
    	if (tradeSettings == null || currentProduct == null) {
    		return;
		}
    	String kind = tradeSettings.get(patient.JetSelf.ventrodorsal("",""));
    	String kind2 = calculateChangeProfit(lastPrice, lotInput.getText(), kind);
		if (!TextUtils.isEmpty(kind2)) {
			priceChangeView.setText(advantage.ResUtils.getString(R.string.order_title_change_profit, kind,kind2));
		}
	}

    /**
     * Lazily builds the trade type popup and shows it under tradeTypeView; the arrow icon points
     * up while the popup is open and back down when its dismiss callback fires.
     */
    public final void showTypePopup() {//交易类型选单
        if (tradeTypePopup == null) {
            tradeTypes = advantage.ResUtils.getStringArray(R.array.trade_type_list);
            tradeTypePopup = new cloud.JetSelf(getActivity(), tradeTypeView,
                    advantage.ResUtils.getString(R.string.order_type), 0, tradeTypes, new car.JetSelf() {
                @Override
                public void ventrodorsal(int index,medical.JetSelf srcTitle) {
                    String title = tradeTypes[index];
                    if (index == 0) {
                        orderType = 2;//限价单
                    } else {
                        orderType = 4;//停止单
                    }
                    tradeTypeView.setText(title);
                    tradeTypeView.setSelected(false);
                    balance.JetSelf.imprudent(currentProduct, tradeSettings, tradeParams, lastPrice, tradeDirection, orderType);
                    refreshPriceRange(false);
                    priceInput.setText(tradeParams.biform);
                    bottomView.setProductInfo(tradeParams,lotInput.getValueString(),tradeSettings);
                }
            });
            // Gives the popup's helix an empty BitmapDrawable background, with a null bitmap,
            // before it is first shown.
            tradeTypePopup.helix.setBackgroundDrawable(new BitmapDrawable(advantage.SdkApplication.getInstance().getResources(), (Bitmap) null));
            tradeTypePopup.grenadier(new bottle.JetSelf() {
                @Override
                public void ventrodorsal() {
                    tradeTypeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developdown_light, 0);
                }
            });
        }
        // Reached on every call, including reuse of an existing popup.
        tradeTypePopup.shammy(tradeTypeView);
        tradeTypeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developup_light, 0);
    }


    /**
     * Refreshes the margin and asset texts; it returns at once while the fragment is not added,
     * because getResources and the views are not usable then.
     */
    public final void updateMarginView() {//更新保证金显示
    	if (!isAdded()) {
			return;
		}
    	String margin = computeOrderText();
		// The texts are written only once the views, the settings and the calculator all exist.
		if (marginView != null && tradeSettings != null && orderCalc != null) {
			marginView.setText(margin);
			String asset = "" + buildAssetText();
			assetView.setText(asset);
		}
	}

    /**
     * Joins a value looked up in spread.JetSelf's hula map with a fixed resource suffix.
     */
    public final String buildAssetText() {
        return spread.JetSelf.chopinesque().hula.get(patient.JetSelf.ventrodorsal(""
                ,""))+ advantage.ResUtils.getString(R.string.app_tmp_title3);
    }

    /**
     * Finds the lot input again by id and stores it back into lotInput, then passes the lot as a
     * float, one parsed setting and tradeDirection to orderCalc.helix.
     */
    public final String computeOrderText() {
        float lots = (lotInput = (TogetherLayer) shammy.findViewById(R.id.morder_input_lot)).getFloatValue();
        return orderCalc.helix(lots,
                roll.NumberUtils.parseFloat(tradeSettings.get(patient.JetSelf.ventrodorsal("",""))), tradeDirection);
    }

    @Override
    public boolean isInputValid() {
        //交易前检查,检查止盈止损
        if (checkInputs()) {
            return false;
        }
        // Receives two ints from currentProduct and the flag true; a false result stops the order
        // before any request field is written.
        if (!balance.JetSelf.ventrodorsal(getActivity(),
                currentProduct.getInt(patient.JetSelf.ventrodorsal("","")),
                currentProduct.getInt(patient.JetSelf.ventrodorsal("","")),true)){
            return false;
        }
        try {
            requestParams.put(patient.JetSelf.ventrodorsal("","") ,commodityId);
            requestParams.put(patient.JetSelf.ventrodorsal("",""), priceInput.getText());
            requestParams.put(patient.JetSelf.ventrodorsal("","") ,tradeDirection);

            // Takes the next global sequence number and registers it with requestType; onBuySell
            // later ignores any reply whose sequence differs.
            requestSeq = AttendElectronic.curSeq++;
            AttendElectronic.instance().addSeqList(""+requestSeq,""+requestType);
            // Lot text is normalised to two decimals before it goes into the request.
            String lots = roll.NumberUtils.formatParsed(lotInput.getText(),2);//手数

            String kind = bottomView.getLossPrice();
            String kind2 = bottomView.getWinPrice();
            String kind3 = bottomView.getLossPoint();
            String kind4 = bottomView.getWinPoint();

            requestParams.put(patient.JetSelf.ventrodorsal("",""), lots);
            requestParams.put(patient.JetSelf.ventrodorsal("","") ,kind);//止损
            requestParams.put(patient.JetSelf.ventrodorsal("","") ,kind2);//止盈
            requestParams.put(patient.JetSelf.ventrodorsal("",""), expiryType);
            requestParams.put(patient.JetSelf.ventrodorsal("",""), tradeSettings.get(patient.JetSelf.ventrodorsal("","")));
            requestParams.put(patient.JetSelf.ventrodorsal("",""), orderType);
            requestParams.put(patient.JetSelf.ventrodorsal("",""), 0);
            requestParams.put(patient.JetSelf.ventrodorsal("",""), requestSeq);
            // The two values copied from requestParams are shown only when they parse to a
            // non-zero number; zero or unparsable text gives an empty display field.
            if (!roll.NumberUtils.isZero(roll.NumberUtils.parseFloat(requestParams.optString(patient.JetSelf.ventrodorsal("","")))))
            {
                orderResult.put(patient.JetSelf.ventrodorsal("",""), requestParams.optString(patient.JetSelf.ventrodorsal("","")));
            }else {
                orderResult.put(patient.JetSelf.ventrodorsal("",""), "");
            }
            if (!roll.NumberUtils.isZero(roll.NumberUtils.parseFloat(requestParams.optString(patient.JetSelf.ventrodorsal("","")))))
            {
                orderResult.put(patient.JetSelf.ventrodorsal("",""), requestParams.optString(patient.JetSelf.ventrodorsal("","")));
            }else {
                orderResult.put(patient.JetSelf.ventrodorsal("",""), "");
            }
            orderResult.putFlag(patient.JetSelf.ventrodorsal("",""),bottomView.getPointType());

            // A suffix is appended to the point texts only when they already end with a given
            // string and are not empty.
            if(!TextUtils.isEmpty(kind3) && kind3.endsWith(patient.JetSelf.ventrodorsal("",""))) {
                kind3 = kind3.concat(patient.JetSelf.ventrodorsal("",""));
            }
            if(!TextUtils.isEmpty(kind4) && kind4.endsWith(patient.JetSelf.ventrodorsal("",""))) {
                kind4 = kind4.concat(patient.JetSelf.ventrodorsal("",""));
            }

            orderResult.put(patient.JetSelf.ventrodorsal("",""), kind3);
            orderResult.put(patient.JetSelf.ventrodorsal("",""), kind4);
            orderResult.put(patient.JetSelf.ventrodorsal("",""), kind);
            orderResult.put(patient.JetSelf.ventrodorsal("",""), kind2);
            orderResult.put(patient.JetSelf.ventrodorsal("",""), patient.JetSelf.ventrodorsal("",""));
            orderResult.put(patient.JetSelf.ventrodorsal("",""), commodityName);
            orderResult.putInt(patient.JetSelf.ventrodorsal("",""), commodityId);
            orderResult.putInt(patient.JetSelf.ventrodorsal("",""), tradeDirection);
            orderResult.put(patient.JetSelf.ventrodorsal("",""), requestParams.optString(patient.JetSelf.ventrodorsal("","")));
            orderResult.put(patient.JetSelf.ventrodorsal("",""), roll.NumberUtils.formatParsed(requestParams.optString(patient.JetSelf.ventrodorsal("","")), tradeSettings.getInt(patient.JetSelf.ventrodorsal("",""))));
            String kind8 = "";
            // Expiry 1 shows the day label, and any other value shows the week label.
            if (expiryType == 1) {
                kind8 = advantage.ResUtils.getString(R.string.order_item_trade_expiry_day);
            }else {
                kind8 = advantage.ResUtils.getString(R.string.order_item_trade_expiry_week);
            }
            orderResult.put(patient.JetSelf.ventrodorsal("",""), kind8);

            String kind10 = "";
            // Order type 2 shows the limit label, and any other value, in practice 4, shows the
            // stop label.
            if (orderType == 2) {
                kind10 = advantage.ResUtils.getString(R.string.order_limit_price);
            }else {
                kind10 = advantage.ResUtils.getString(R.string.order_stop_price);
            }
            orderResult.put(patient.JetSelf.ventrodorsal("",""), kind10);
        } catch (Exception e) {
        }
        // Also reached when filling the maps throws, because the catch above swallows the
        // exception.
        return true;
    }

    /**
     * Loads per-commodity state from currentProduct. It writes the commodity id into
     * PrimaryPan.whiny for other screens, then sets the names, ids, a fresh rangeHelper, the
     * settings and lotsText, which refreshLotRange(true) later uses as the default lot.
     */
    public final void initData() {
        if (PrimaryPan.whiny!=null){
            PrimaryPan.whiny.superfetate = currentProduct.getInt(patient.JetSelf.ventrodorsal("",""));
            PrimaryPan.whiny.quirkily = spread.JetSelf.chopinesque().lappish(PrimaryPan.whiny.superfetate);
        }

        commodityName = spread.JetSelf.chopinesque().inebriate(currentProduct);
        priceTip = spread.JetSelf.chopinesque().comparatively(currentProduct);
        commodityId = currentProduct.getInt(patient.JetSelf.ventrodorsal("",""));
        commodityKind = currentProduct.getInt(patient.JetSelf.ventrodorsal("",""));
        rangeHelper = new idea.JetSelf(commodityId, commodityKind);
        reloadTradeSettings();
        // Reads tradeSettings right after reloadTradeSettings, so the reload must come first.
        lotsText = data.ChairHand.laparotome().interrogator(commodityId, tradeSettings.get(patient.JetSelf.ventrodorsal("","")));
    }

    @Override
    public void helix() {
        balance.JetSelf.imprudent(currentProduct, tradeSettings, tradeParams, lastPrice, tradeDirection, orderType);
        refreshPrices();
        refreshPriceRange(true);//价格合法区域
        priceInput.setText(tradeParams.biform);//价格根据实时价格变化

        // bind data
        bottomView.setDefaultLoss(commodityId);
        bottomView.setProductInfo(tradeParams,lotInput.getValueString(),tradeSettings);
        initPendingDialog();
        // Reapplies the current direction, which recomputes tradeParams once more and restyles the
        // price blocks and the confirm button.
        setOrderType(tradeDirection);
        setupKeyboardBinding();

        refreshPriceChange();
    }


    /**
     * Applies the price bounds from tradeParams (carpus as minimum, orphrey as maximum, helix as
     * step) to the range label and the price input. When fillValue is true it also rebuilds the
     * lot range with the default lot.
     */
    public final void refreshPriceRange(boolean fillValue) {//价格合法区域
        if (tradeSettings == null) {
            return;
        }
        try {

            priceTitleView.setRangeViewNoBracket(advantage.ResUtils.getString(R.string.order_create_pending_price_range),tradeParams.carpus,tradeParams.orphrey);

            priceInput.setMinSteps(tradeParams.helix);
            priceInput.setMin(roll.NumberUtils.parseFloat(tradeParams.carpus));
            priceInput.setMax(roll.NumberUtils.parseFloat(tradeParams.orphrey));
            // The digit arguments are derived from tradeParams.hulda.
            priceInput.setDigits(tradeParams.hulda+9,8,tradeParams.hulda);
            priceInput.setDefalutValue(tradeParams.biform);
            if (fillValue) {
                refreshLotRange(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Applies min, max, step and digits from tradeSettings to the lot input and builds the preset
     * lot buttons. When fillValue is true it also replaces the typed lot with the default. An
     * early return leaves the buttons untouched unless fillValue hides them.
     */
    public final void refreshLotRange(boolean fillValue) {//单量合法区域
        // When hulda() returns 0, the lot is only reset to a fixed text and the preset list is
        // hidden.
        if (data.ChairHand.laparotome().hulda() == 0) {
            if (fillValue) {
                lotInput.setText(patient.JetSelf.ventrodorsal("",""));
                lotInput.getNumericInput().setSelection(lotInput.getText().length());
                lotListLayout.setVisibility(View.GONE);
            }
            return;
        }

        if (tradeSettings==null) {
            if (fillValue) {
                lotInput.setText(patient.JetSelf.ventrodorsal("",""));
                lotInput.getNumericInput().setSelection(lotInput.getText().length());
                lotListLayout.setVisibility(View.GONE);
            }
            return;
        }
        try {
            final double minLot = roll.NumberUtils.parseDouble(tradeSettings.get(patient.JetSelf.ventrodorsal("","")));
            double maxLot = roll.NumberUtils.parseDouble(tradeSettings.get(patient.JetSelf.ventrodorsal("","")));
            double defaultLot = roll.NumberUtils.parseDouble(tradeSettings.get(patient.JetSelf.ventrodorsal("","")));

            lotInput.setMin(minLot);
            lotInput.setMax(maxLot);
            // The third setting is used as the step of the lot input.
            lotInput.setMinSteps(defaultLot);
            lotInput.setDigits(tradeSettings.get(patient.JetSelf.ventrodorsal("","")));

            lotRangeView.setRangeViewNoBracket(advantage.ResUtils.getString(R.string.order_create_pending_lot_range), advantage.ResUtils.getString(R.string.order_hint_lot, roll.NumberUtils.formatParsed(String.valueOf(minLot), roll.NumberUtils.defaultScale)),
                    advantage.ResUtils.getString(R.string.order_hint_lot, roll.NumberUtils.formatParsed(String.valueOf(maxLot), roll.NumberUtils.defaultScale)) );

            if (fillValue) {
                // The default lot comes from lotsText, set in initData, normalised to two
                // decimals; the cursor is then moved to the end of the text.
                String b = roll.NumberUtils.formatParsed(lotsText,2);
                lotInput.setText(b);
                lotInput.getNumericInput().setSelection(lotInput.getText().length());
            }
            final String lotNums = tradeSettings.get(patient.JetSelf.ventrodorsal("",""));
            String[] items = null;
            // The setting is split only if it contains the separator; a single value without it
            // yields no buttons, and the list is hidden.
            if (!TextUtils.isEmpty(lotNums) && lotNums.contains(patient.JetSelf.ventrodorsal("",""))) {
                items = lotNums.split(patient.JetSelf.ventrodorsal("",""));
            }
            if (items!=null && items.length >= 1) {
                // Rebuilding always marks index 0 as selected but leaves selectedLotText as it
                // was, so the first lot edit that differs from it clears the highlight.
                selectedLotIndex = 0;
                lotListLayout.removeAllViews();
                for (int i = 0; i < items.length; i++) {
                    final String lotText = items[i];
                    final int index = i;

                    final TextView lotValueView = new TextView(orderActivity);
                    lotValueView.setTextSize(14);
                    lotValueView.setGravity(Gravity.CENTER);
                    if (data.ChairHand.laparotome().papillon!=null){
                        lotValueView.setTypeface(data.ChairHand.laparotome().papillon);
                    }

                    // Check if current index is selected AND text matches current lot input
                    if (selectedLotIndex == index && lotText.equals(lotInput.getText())) {
                        lotValueView.setTextColor(shoulder.JetSelf.lanital().shamoy);
                        lotValueView.setBackgroundResource(R.drawable.common_corner_color_k);
                    }else{
                        lotValueView.setTextColor(shoulder.JetSelf.lanital().lanital);
                        lotValueView.setBackgroundResource(R.drawable.trade_input_bg);
                    }



                    LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                    );
                    valueParams.weight = 1;
                    // Horizontal margins are five times the value backstairs returns for the
                    // activity; weight 1 gives every button the same share of the row.
                    valueParams.leftMargin = (int) (stroke.PrimaryPan.shamoy().backstairs(orderActivity) * 5);
                    valueParams.rightMargin = (int) (stroke.PrimaryPan.shamoy().backstairs(orderActivity) * 5);
                    lotValueView.setLayoutParams(valueParams);
                    lotValueView.setText(lotText);

                    lotValueView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a button writes its text into the lot input, which fires the
                            // watcher; selectedLotText is set only after that, so a watcher check
                            // still comparing against the old text can clear the index before it
                            // is set again here.
                            lotInput.setText(lotText);
                            lotInput.getNumericInput().setSelection(lotInput.getText().length());

                            // Update selected index and refresh all buttons
                            selectedLotIndex = index;
                            selectedLotText = lotText;
                            refreshLotButtons();
                        }
                    });
                    lotListLayout.addView(lotValueView);
                }

                lotListLayout.setVisibility(View.VISIBLE);
            }  else {
                lotListLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void imprudent() {
        super.imprudent();

        tradeTypeView = (TextView)shammy.findViewById(R.id.morder_input_price_left_text);
        expireRadio = (RadioGroup)shammy.findViewById(R.id.morder_title_expire);
        lotInput = (TogetherLayer)shammy.findViewById(R.id.morder_input_lot);
        priceInput = (TogetherLayer)shammy.findViewById(R.id.morder_input_price);


        lotListLayout = (LinearLayout)shammy.findViewById(R.id.lot_list_layout);
        bottomView = (OfficialProtection)shammy.findViewById(R.id.bottom_view);
        priceTitleView = (EntireProfessional)shammy.findViewById(R.id.morder_title_price);
        lotRangeView = (EntireProfessional)shammy.findViewById(R.id.morder_title_lot);

        //保证金显示
        marginView = (TextView) shammy.findViewById(R.id.margin_view);
        assetView = (TextView) shammy.findViewById(R.id.asset_view);
        priceChangeView = (TextView) shammy.findViewById(R.id.price_change_view);
        lossWinCheck = (CheckBox)shammy.findViewById(R.id.ivLossWin);
        sellPriceLayout = (LinearLayout)shammy.findViewById(R.id.sell_price_layout);
        buyPriceLayout = (LinearLayout)shammy.findViewById(R.id.buy_price_layout);
        bidPriceTitle = (TextView) shammy.findViewById(R.id.current_bid_price_title);
        buyPriceView = (TextView)shammy.findViewById(R.id.current_bid_price);
        sellPriceView = (TextView)shammy.findViewById(R.id.current_ask_price);
        askPriceTitleView = (TextView)shammy.findViewById(R.id.current_ask_price_title);

        expireView = shammy.findViewById(R.id.expire_tv);
        expirePriceView = (TextView) shammy.findViewById(R.id.morder_title_expire_price);
        expirePointView = (TextView) shammy.findViewById(R.id.morder_title_expire_point);
        // The two point labels are handed to bottomView so it can drive them; they start hidden
        // and follow the stop-loss checkbox.
        bottomView.setPriceTypeView(expirePriceView,expirePointView);
        tradeTypeView.setOnClickListener(this);
        expireView.setOnClickListener(this);
        sellPriceLayout.setOnClickListener(this);
        buyPriceLayout.setOnClickListener(this);
        shammy.findViewById(R.id.morder_input_lot_left_text).setOnClickListener(this);
        tradeTypeView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.jku_small_developdown_light, 0);

        priceTitleView.setTitleView(R.string.order_title_price);
        lotRangeView.setTitleView(R.string.order_title_lot);
        priceTitleView.setTitleViewVisible(View.GONE);
        lotRangeView.setTitleViewVisible(View.GONE);

        // init price and lot text box
        priceInput.setLongClickable(false);
        // Both inputs share one watcher and one focus listener, and the handlers tell them apart
        // by identity.
        priceInput.setAfterTextChangedListener(textWatcher);
        priceInput.getNumericInput().setOnFocusChangeListener(this);

        lotInput.setLongClickable(false);
        lotInput.setAfterTextChangedListener(textWatcher);
        lotInput.getNumericInput().setOnFocusChangeListener(this);
        // Direction 1 selects buyPriceLayout; any other value selects sellPriceLayout, as
        // applyDirection does.
        if (tradeDirection == 1) {
            buyPriceLayout.setSelected(true);
            sellPriceLayout.setSelected(false);
        }else {
            buyPriceLayout.setSelected(false);
            sellPriceLayout.setSelected(true);
        }

        if (data.ChairHand.laparotome().magistracy!=null){
            sellPriceView.setTypeface(data.ChairHand.laparotome().magistracy);
            buyPriceView.setTypeface(data.ChairHand.laparotome().magistracy);
        }
        if (data.ChairHand.laparotome().papillon!=null){
            marginView.setTypeface(data.ChairHand.laparotome().papillon);
            assetView.setTypeface(data.ChairHand.laparotome().papillon);
            priceChangeView.setTypeface(data.ChairHand.laparotome().papillon);
        }
        // The stop-loss and take-profit panel starts hidden; lossWinCheck shows or hides it
        // together with the point labels.
        bottomView.setVisibility(View.GONE);
        bottomView.setFocusChange(this);
        // Errors found inside bottomView trigger a full revalidation, so the tip follows the
        // priority order of checkInputs.
        bottomView.setErrorCheckLisenter(new OfficialProtection.ClassicJacket() {
            @Override
            public void ventrodorsal() {
                checkInputs();
            }
        });
        supercontract = new medical.JetSelf();
        requestType = 11;
        tradeParams = new hat.JetSelf();
        // Uses commodityId and tradeSettings from initData, which setArguments has already run.
        orderCalc = new composition.JetSelf(commodityId,tradeSettings);
        lossWinCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    bottomView.setVisibility(View.VISIBLE);
                    expirePriceView.setVisibility(View.VISIBLE);
                    expirePointView.setVisibility(View.VISIBLE);
                }else {
                    bottomView.setVisibility(View.GONE);
                    expirePriceView.setVisibility(View.GONE);
                    expirePointView.setVisibility(View.GONE);
                }
            }
        });

        // Only the week option maps to expiryType 2; any other checked id maps to 1.
        expireRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.morder_title_expire_weeks_check) {
                    expiryType = 2;
                }else {
                    expiryType = 1;
                }
            }
        });
        // The confirm text depends on whether hulda() returns 1; endWaiting uses the same rule to
        // restore it.
        if (data.ChairHand.laparotome().hulda() == 1){
            confirmButton.setText(advantage.ResUtils.getString(R.string.order_btn_real,advantage.ResUtils.getString(R.string.sure_market)));
        }else{
            confirmButton.setText(advantage.ResUtils.getString(R.string.order_btn_demo,advantage.ResUtils.getString(R.string.sure_market)));
        }
    }

    @Override
    public void onProductChanged(medical.JetSelf product) {
        super.onProductChanged(product);
        if (product == null) {
            return;
        }
        if (commodityId == product.getInt(patient.JetSelf.ventrodorsal("",""))) {
            currentProduct = product;
            // tradeParams is null until imprudent runs, so early updates only store the product.
            if (tradeParams != null) {
                balance.JetSelf.imprudent(product, tradeSettings, tradeParams, lastPrice, tradeDirection, orderType);
                if (handler != null) {
                    handler.removeMessages(5006);
                    handler.sendEmptyMessage(5006);
                }
            }
        } else {
            refreshPriceChange();
        }
    }

    /**
     * Rebuilt on every helix call, so its name and tip follow the current commodity.
     */
    public final void initPendingDialog() {
        pendingDialog = new case_.JetSelf(orderActivity, advantage.ResUtils.getString(R.string.pending_order_lot),commodityName,priceTip);
    }

    @Override
    public void onBuySell(int seq, int code,medical.JetSelf srcTitle) {
        if (requestSeq!=seq||srcTitle==null){
            return;
        }
        orderResult.putInt(patient.JetSelf.ventrodorsal("","") ,code);
        orderResult.put(patient.JetSelf.ventrodorsal("",""), commodityName);
        orderResult.put(patient.JetSelf.ventrodorsal("",""), priceTip);
        orderResult.put(patient.JetSelf.ventrodorsal("",""), srcTitle.get(patient.JetSelf.ventrodorsal("","")));
        orderResult.put(patient.JetSelf.ventrodorsal("",""), roll.NumberUtils.formatParsed(srcTitle.get(patient.JetSelf.ventrodorsal("","")), tradeSettings.getInt(patient.JetSelf.ventrodorsal("",""))));
        orderResult.putInt(patient.JetSelf.ventrodorsal("",""),srcTitle.getInt(patient.JetSelf.ventrodorsal("","")));
        orderResult.put(patient.JetSelf.ventrodorsal("",""),blow.JetSelf.munich().lanital(srcTitle.getInt(patient.JetSelf.ventrodorsal("",""))));
        String lot = "";
        // The two optional values, stored as lot and lot2, are kept only when they parse to
        // non-zero; otherwise empty strings go to both the result and bottomView.biedermeier.
        if(!roll.NumberUtils.isZero(roll.NumberUtils.parseFloat(srcTitle.get(patient.JetSelf.ventrodorsal("","")))))
        {
            orderResult.put(patient.JetSelf.ventrodorsal("",""), srcTitle.get(patient.JetSelf.ventrodorsal("","")));
            lot = orderResult.get(patient.JetSelf.ventrodorsal("",""));
        }else {
            orderResult.put(patient.JetSelf.ventrodorsal("",""), "");
        }

        String lot2 = "";
        if(!roll.NumberUtils.isZero(roll.NumberUtils.parseFloat(srcTitle.get(patient.JetSelf.ventrodorsal("",""))))){
            orderResult.put(patient.JetSelf.ventrodorsal("",""), srcTitle.get(patient.JetSelf.ventrodorsal("","")));
            lot2 = orderResult.get(patient.JetSelf.ventrodorsal("",""));
        }else{
            orderResult.put(patient.JetSelf.ventrodorsal("",""), "");
        }

        if (bottomView!=null){
            bottomView.biedermeier(commodityId,lot,lot2);
        }
        data.ChairHand.laparotome().sahaptan = false;
        // The listener gets the result before endWaiting restores the confirm button.
        if (stateListener != null) {
            stateListener.onResult(orderResult);
        }
        endWaiting();
    }

    /**
     * 切换行情信息
     */
    public void updateOrder(medical.JetSelf order) {//切换商品
        if (order != null) {
            currentProduct = order;
            reloadTradeSettings();
            recover.JetSelf.reluctate().papillon(spread.JetSelf.chopinesque().laparotome(currentProduct.getInt(patient.JetSelf.ventrodorsal(""
                    ,""))));
            initData();
            if (orderCalc != null) {
                orderCalc.elaboration(commodityId, tradeSettings);
                updateMarginView();
            }
            helix();
        }
    }

    // 下单页所用之名：切换商品、失败后重试、所选方向
    public void polar(medical.JetSelf order) {
        updateOrder(order);
    }

    public void mastership() {
        submit();
    }

    public void parkinsonism(int direction) {
        setOrderType(direction);
    }

    /**
     * 从新计算保证金
     */
    public void resetCalc() {
        // Replaces the calculator rather than re-targeting it, then refills the form.
        orderCalc = new composition.JetSelf(commodityId, tradeSettings);
        helix();
    }

    @Override
    public void endWaiting() {
        super.endWaiting();
        if (data.ChairHand.laparotome().hulda() == 1){
            confirmButton.setText(advantage.ResUtils.getString(R.string.order_btn_real,advantage.ResUtils.getString(R.string.sure_market)));
        }else{
            confirmButton.setText(advantage.ResUtils.getString(R.string.order_btn_demo,advantage.ResUtils.getString(R.string.sure_market)));
        }
    }

    @Override
    public void sendOrderRequest() {
        if (tradeDirection == 1) {
            suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("",""), false, true);
        } else {
            suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("",""), false, true);
        }
        data.ChairHand.laparotome().chopinesque(commodityId);
        data.ChairHand.laparotome().teleguide(commodityId, requestParams.optString(patient.JetSelf.ventrodorsal("","")));
        if (recover.JetSelf.reluctate().fluvioglacial(requestType, requestParams.toString()) != 0) {
            if (stateListener != null) {
                stateListener.onWaitEnd();
            }
            endWaiting();
            mine.JetSelf.nous(getActivity(),
                    data.ResistPrivate.armomancy().imprudent.optString(patient.JetSelf.ventrodorsal("","")));
        }
    }

    /**
     * Validates price, lot and stop-loss/take-profit, colours the range labels, and returns true
     * when any check fails. Only the first error in the order price, lot, panel is shown; for
     * example, a valid price with an out-of-range lot shows the lot error.
     */
    public final boolean checkInputs() {
        try {
            String priceError = "";
            String price = priceInput.getText();
            priceError = balance.JetSelf.grenadier(tradeParams.carpus, tradeParams.orphrey, price);
            if(!"".equals(priceError)) {
                priceTitleView.setErrorColor();
            }else{
                priceError = "";
                priceTitleView.setDefaultColor();
            }

            String lotError = "";
            String lotString = lotInput.getText();
            lotError = balance.JetSelf.nous(tradeSettings.get(patient.JetSelf.ventrodorsal("","")),
            		tradeSettings.get(patient.JetSelf.ventrodorsal("","")),
                    tradeSettings.get(patient.JetSelf.ventrodorsal("","")), lotString);

            if(!"".equals(lotError)) {
                lotRangeView.setErrorColor();
                if("".equals(priceError)) {
                    priceError = lotError;
                }
            }else{
                lotRangeView.setDefaultColor();
            }

            String lossError = bottomView.helix();
            if(!"".equals(lossError)) {
                if("".equals(priceError)) {
                    priceError = lossError;
                }
            }

            // The tip is pushed only while the fragment is visible, but the return value is
            // computed either way.
            if (isVisible() && stateListener != null) {
                stateListener.showTip(priceError);
            }

            return !"".equals(priceError);
        } catch (Exception e) {
        }
        // Any exception during validation counts as invalid, so isInputValid blocks the order.
        return true;
    }

    /**
     * Re-targets the calculator at the current commodity and settings, then refreshes the margin
     * text; srcLot is not read.
     */
    public void refreshMarginInfo(int srcLot) {
        // update margins
        if (orderCalc != null) {
            orderCalc.elaboration(commodityId, tradeSettings);
            updateMarginView();
        }
    }
    /**
     * The expiry explanation dialog is built once and reused for later taps.
     */
    public void showExpireTips(){
        if (expireDialog==null){
            character.JetSelf.Builder builder = new character.JetSelf.Builder();
            builder.setTitle(advantage.ResUtils.getString(R.string.order_expire));
            builder.setContent(advantage.ResUtils.getString(R.string.order_expire_tips1));
            builder.setButton2Text(advantage.ResUtils.getString(R.string.btn_know));
            expireDialog = builder.build(getActivity());
        }
        expireDialog.show();
    }

    /**
     * Despite the name, this sets the direction to 2, the same as tapping sellPriceLayout;
     * orderType does not change.
     */
    public void setLimitType() {
        setOrderType(2);
    }

    /**
     * Sets the direction to 1, the same as tapping buyPriceLayout.
     */
    public void setStopType() {
        setOrderType(1);
    }

    /**
     * Sets tradeDirection from the argument, then styles the price blocks and the confirm button
     * from it; any failure is swallowed.
     */
    public void setOrderType(int price) {
        try {
            applyDirection(price);
            applyOrderType(tradeDirection);
        } catch (Exception e) {
        }
    }

    /**
     * Stores the direction, copies it to PrimaryPan.whiny.tomogram for onHiddenChanged, marks the
     * matching price block as selected, then recomputes tradeParams and refreshes price, panel,
     * margin and change label with the new direction.
     */
    public final void applyDirection(int value) {
        tradeDirection = value;
        if (PrimaryPan.whiny!=null){
            PrimaryPan.whiny.tomogram = value;
        }
        if (value == 2) {//1.买涨 2.买跌
            buyPriceLayout.setSelected(false);
            sellPriceLayout.setSelected(true);
        }else {
            buyPriceLayout.setSelected(true);
            sellPriceLayout.setSelected(false);
        }
        balance.JetSelf.imprudent(currentProduct, tradeSettings, tradeParams, lastPrice, tradeDirection, orderType);
        refreshPriceRange(false);
        priceInput.setText(tradeParams.biform);
        bottomView.setProductInfo(tradeParams,lotInput.getValueString(),tradeSettings);
        updateMarginView();
        refreshPriceChange();
    }

    /**
     * Direction 2 gives the sellPriceLayout highlight and setConfirmBackground(true); any other
     * value gives the reverse.
     */
    public final void applyOrderType(int type) {
        if (type == 2) {
            updateSelectionStyle(true);
            setConfirmBackground(true);
        }else {
            updateSelectionStyle(false);
            setConfirmBackground(false);
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.morder_input_lot_left_text) {//步长/手数
            showLotInfo();
        }else if (v.getId() == R.id.morder_input_price_left_text){//交易类型
            toggleTradeTypeMenu();
        }else if (v.getId() == R.id.expire_tv){
            showExpireTips();
        }else if (v.getId() == R.id.sell_price_layout){
        	setLimitType();
        	suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("",""), false,false);
        }else if (v.getId() == R.id.buy_price_layout){
        	setStopType();
        	suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("",""),false,false);

        }
    }

    /**
     * The selected state of tradeTypeView records whether the popup is open; a tap flips it and
     * hides or shows the popup.
     */
    public void toggleTradeTypeMenu() {//切换交易类型菜单
        if (tradeTypeView.isSelected()) {
            tradeTypeView.setSelected(false);
            if (tradeTypePopup!=null){
                tradeTypePopup.hulda();
            }
        } else {
            tradeTypeView.setSelected(true);
            showTypePopup();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (tradeTypePopup !=null){
            tradeTypePopup.hulda();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued recalculations and nulls the handler; watchers and other callers check for
        // null, so late events are skipped.
        handler.removeCallbacksAndMessages(null);
        handler = null;

        if (pendingDialog != null) {
            pendingDialog.dismiss();
            pendingDialog = null;
        }
        if (bottomView!=null){
            bottomView.grenadier();
        }
    }

    /**
     * Registers a keyboard callback; when the keyboard opens it passes the focused input and its
     * allowed range to balance.JetSelf.shammy. The boolean is true only for the lot input, and the
     * panel inputs use the point range or the price range depending on getPointType.
     */
    public final void setupKeyboardBinding() {
        likely.JetSelf.ventrodorsal(getActivity(), new likely.JetSelf.PrimaryPan() {
            @Override
            public void ventrodorsal(int keyboardHeight) {
                // called on keyboard open
                switch (focusField) {
                    case 1:
                        balance.JetSelf.shammy(false, tradeParams.carpus,
                                tradeParams.orphrey,
                                priceInput);
                        break;
                    case 2:
                        balance.JetSelf.shammy(true, tradeSettings.get(patient.JetSelf.ventrodorsal("","")),
                        		tradeSettings.get(patient.JetSelf.ventrodorsal("","")),
                                lotInput);
                        break;
                    case 3://止盈
                        balance.JetSelf.shammy(false,
                                bottomView.getPointType()?bottomView.getTradeRangeModel().biedermeier:bottomView.getTradeRangeModel().shamoy,
                                bottomView.getPointType()?bottomView.getTradeRangeModel().elaboration:bottomView.getTradeRangeModel().nombles,
                                bottomView.nombles);
                        break;
                    case 4:
                        balance.JetSelf.shammy(false,
                                bottomView.getPointType()?bottomView.getTradeRangeModel().biedermeier:bottomView.getTradeRangeModel().interrogator,
                                bottomView.getPointType()?bottomView.getTradeRangeModel().elaboration:bottomView.getTradeRangeModel().nous,
                                bottomView.shamoy);
                        break;
                }
            }

            @Override
            public void hula(int keyboardHeight) {
                // called on keyboard close
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        bottomView.nous(v,hasFocus);
        checkInputs();

        if(v == bottomView.getWinInput()) {//止盈输入框焦点
            focusField = 3;
        }else if(v == bottomView.getLossInput()) {//止损输入框焦点
            focusField = 4;
        }else if(v == lotInput.getNumericInput()) {//单量输入框焦点
            focusField = 2;
            // Focusing the lot input for typing clears any preset button highlight.
            if (hasFocus && selectedLotIndex != -1) {
                selectedLotIndex = -1;
                refreshLotButtons();
            }
        }else if(v == priceInput.getNumericInput()) {//价格输入框焦点
            focusField = 1;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            if (PrimaryPan.whiny!=null ){
                if (commodityId!= PrimaryPan.whiny.superfetate){
                    commodityId = PrimaryPan.whiny.superfetate;
                    currentProduct = spread.JetSelf.chopinesque().lappish(commodityId);
                    updateOrder(spread.JetSelf.chopinesque().lappish(commodityId));
                }
            }
            if (PrimaryPan.whiny!=null){
                if (tradeDirection != PrimaryPan.whiny.tomogram){
                    setOrderType(PrimaryPan.whiny.tomogram);
                }
            }
            checkInputs();

        }
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        if (bundle ==null){
            return;
        }
        commodityId = bundle.getInt(patient.JetSelf.ventrodorsal("",""));
        tradeDirection = bundle.getInt(patient.JetSelf.ventrodorsal("",""),1);

        currentProduct = spread.JetSelf.chopinesque().lappish(commodityId);
        sourceTag = bundle.getString(patient.JetSelf.ventrodorsal("",""));
        if (currentProduct == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        initData();
        subscribeData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_create_apply;
    }
}
