/*
 * Drives a market close order for one held position. setArguments looks up the position and its
 * product by the order number and commodity id in the arguments, sets the opposite trade
 * direction, and leaves the screen when either is missing. imprudent binds the views, helix fills
 * them, and whiny(boolean) sets the lot input's limits from the position and the trade settings. A
 * Handler serializes refreshes: codes 5002 and 5006 rebuild the limits and revalidate, and 2005
 * redraws prices. isInputValid fills requestParams and orderResult, sendOrderRequest submits them,
 * and onRequestResult merges the reply whose sequence matches requestSeq before handing it to the
 * state listener.
 */
package cholesterol;

import administrator.data.ill.PoseDress;
import administrator.decision.efficient.MainActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import jalvefen.steal.oiliness.lurch.AttendElectronic;

import atmosphere.SpinWell;

import equal.vote.parking.IdeaUtility;

import hyh.ph.bn.R;

import java.util.HashMap;

import prime.communication.anniversary.prosecutor.TogetherLayer;

import propose.special.square.EntireProfessional;

public class OrderCloseMarketFragment extends wire.JetSelf {
    /**
     * 缓存持仓详情
     */
    public static HashMap<Integer, medical.JetSelf> compendium = new HashMap<>();

    /**
     * Product name, direction, open price, profit/loss, order number and close price labels, bound
     * in imprudent and filled by helix and mink().
     */
    public TextView papillon, oligarchic, superfetate, quirkily, inanition, deviation;
    /**
     * 轧差
     */
    public CheckBox tomogram;
    /**
     * 手数
     */
    public TogetherLayer mastership;
    /**
     * Seek bar layout, shown only while the offset checkbox is checked; its value listener, set in
     * enthrallment(), writes each new value into lappish.
     */
    public PoseDress comparatively;
    /**
     * Title row above the lot input; whiny(boolean) writes the allowed range into it, and
     * oligarchic() switches it between error and default colour.
     */
    public EntireProfessional quirinus;
    /**
     * Dialog built in enthrallment() and filled and shown by polar() when the label left of the
     * lot input is clicked; onDestroy dismisses it and drops the reference.
     */
    public case_.JetSelf whiny;
    /**
     * Built from commodityId and commodityKind; polar() reads the object that fills the dialog
     * from its lanital().
     */
    public idea.JetSelf needlestone;
    public comprehensive.JetSelf mink;
    /**
     * Taken from the position in setArguments, falling back to the product when empty; passed to
     * the dialog and copied into orderResult.
     */
    public String inarch;
    /**
     * Current seek bar value. isInputValid parses it with Integer.parseInt, so a non-numeric value
     * throws there and the remaining result fields are not filled.
     */
    public String lappish;

    /**
     * 订单编号
     */
    public int enthrallment = 0;

    public String magistracy = patient.JetSelf.ventrodorsal("", "");

    /**
     * Value that needlestone() copies into lappish and the seek bar; computed in setArguments from
     * the commodity id and one trade setting, recomputed in onHiddenChanged, and passed to
     * setDataValue by whiny(boolean).
     */
    public String polar = patient.JetSelf.ventrodorsal("", "");

    /**
     * 指定点击的EditText
     */
    public int chopinesque = 0;

    /**
     * Refresh requests go through this handler so that they run in handleMessage rather than at
     * the call site; armomancy and onProductChanged remove a pending message with the same code
     * before sending, which collapses a burst into one refresh.
     */
    @SuppressLint("HandlerLeak")
    public Handler teleguide = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Both codes rebuild the lot limits without reinitialising the seek bar, then
                // revalidate the entered lots so the tip and colour follow the new limits.
                case 5002:
                case 5006:
                    whiny(false);
                    oligarchic();
                    break;
                // Sent by counterboy after it swaps in a fresh position, so only the price and
                // profit fields are redrawn.
                case 2005:
                    mink();
                    break;
            }

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_close_market;
    }

    /**
     * Trade settings are reloaded before 5002 is posted, so whiny(boolean) reads the new limits
     * when the message runs.
     */
    @Override
    public void armomancy() {
        super.armomancy();
        reloadTradeSettings();

        if (teleguide != null) {
            teleguide.removeMessages(5002);
            teleguide.sendEmptyMessage(5002);
        }
    }

    /**
     * Subscribes to a stream of Bundles; when a bundle's commodity id equals this fragment's, the
     * position is fetched again by order number and, only if it still exists, replaces
     * supercontract and triggers a price redraw.
     */
    @Override
    public void counterboy() {
        munich(gradually.JetSelf.ventrodorsal().hulda(patient.JetSelf.ventrodorsal("", ""), Bundle.class).biform(previous.JetSelf
                        .ventrodorsal())
                .procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle t) throws Exception {
                        if (t != null) {
                            int nombles = t.getInt(patient.JetSelf.ventrodorsal("", ""));
                            if (OrderCloseMarketFragment.this.commodityId == nombles) {
                                medical.JetSelf pos = spread.JetSelf.chopinesque().reluctate(enthrallment);
                                if (pos != null) {
                                    supercontract = pos;
                                    teleguide.sendEmptyMessage(2005);
                                }
                            }

                        }
                    }
                }));
    }

    /**
     * Lot input watcher: copies the text into lotsText only when the edited view is the numeric
     * input, then revalidates on every edit.
     */
    public final IdeaUtility.NuclearGreatest aerie = new IdeaUtility.NuclearGreatest() {

        @Override
        public void ventrodorsal(EditText view, Editable s) {
            if (view == mastership.getNumericInput()) {
                lotsText = mastership.getValueString();
            }
            oligarchic();
        }
    };

    /**
     * Called from helix, so commodityId, commodityKind, commodityName and inarch from setArguments
     * must already be set; it creates the objects that polar() later uses.
     */
    public final void enthrallment() {
        comparatively.setOnValueChangedListener(new PoseDress.PrimaryPan() {
            @Override
            public void ventrodorsal(String lappish) {
                OrderCloseMarketFragment.this.lappish = lappish;
            }
        });
        needlestone = new idea.JetSelf(commodityId, commodityKind);
        whiny = new case_.JetSelf(orderActivity, advantage.ResUtils.getString(R.string.order_close_lot), commodityName,
                inarch);
    }

    /**
     * Binds every view from shammy; it must run before helix, mink() and whiny(boolean), which all
     * write to these views.
     */
    @Override
    public void imprudent() {
        super.imprudent();
        papillon = shammy.findViewById(R.id.proNameView);
        mastership = shammy.findViewById(R.id.morder_input_lot);

        quirinus = shammy.findViewById(R.id.morder_title_lot);
        superfetate = shammy.findViewById(R.id.open_price);
        quirkily = shammy.findViewById(R.id.profit_loss);
        inanition = shammy.findViewById(R.id.open_id);
        tomogram = shammy.findViewById(R.id.offset_checkbox);
        deviation = shammy.findViewById(R.id.order_close_price);
        oligarchic = shammy.findViewById(R.id.open_direction);
        comparatively = shammy.findViewById(R.id.seekbar_layout);
        shammy.findViewById(R.id.morder_input_lot_left_text).setOnClickListener(this);
        shammy.findViewById(R.id.input_offset_title).setOnClickListener(this);

        peenge = new counselor.JetSelf(getActivity());
        inanition.setText(patient.JetSelf.ventrodorsal("", "") + enthrallment);
        quirinus.setTitleView(R.string.order_title_lot);
        quirinus.setTitleViewVisible(View.GONE);

        mastership.setLongClickable(false);
        mastership.setAfterTextChangedListener(aerie);
        mastership.getNumericInput().setOnFocusChangeListener(this);
        tradeParams = new hat.JetSelf();

        // This request type goes with the request in sendOrderRequest and is registered with each
        // sequence number in isInputValid.
        requestType = 12;
        // On check the seek bar is given the current lappish before it is shown, so it opens on
        // the value chosen last; unchecking only hides it.
        tomogram.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    comparatively.setData(lappish);
                    comparatively.setVisibility(View.VISIBLE);
                } else {
                    comparatively.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Returns false when oligarchic() reports a tip or the balance check on two position fields
     * fails; otherwise it fills requestParams and orderResult and returns true. Exceptions while
     * filling are swallowed.
     */
    @Override
    public boolean isInputValid() {
        suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
        // The lot text is normalised to two decimals only when not empty, so an empty input
        // reaches oligarchic() unchanged and gets its tip there.
        if (!"".equals(mastership.getText())) {
            mastership.setText(roll.NumberUtils.formatParsed(mastership.getText(), 2));
        }
        if (oligarchic()) {
            return false;
        }
        if (!balance.JetSelf.ventrodorsal(getActivity(), supercontract.getInt(patient.JetSelf.ventrodorsal
                ("","")), supercontract.getInt(patient.JetSelf.ventrodorsal("", "")), false)) {
            return false;
        }
        try {
            requestParams.put(patient.JetSelf.ventrodorsal("", ""), supercontract.getInt(patient.JetSelf.ventrodorsal("", "")));
            requestParams.put(patient.JetSelf.ventrodorsal("", ""), supercontract.getInt(patient.JetSelf.ventrodorsal("", "")));
            requestParams.put(patient.JetSelf.ventrodorsal("", ""), tradeDirection);
            requestParams.put(patient.JetSelf.ventrodorsal("", ""), 1);
            if (tradeDirection == 1) {
                requestParams.put(patient.JetSelf.ventrodorsal("", ""), supercontract
                        .get(patient.JetSelf.ventrodorsal("", "")));
            } else {
                requestParams.put(patient.JetSelf.ventrodorsal("", ""), supercontract
                        .get(patient.JetSelf.ventrodorsal("", "")));
            }
            // Post-increment: this request takes the current shared counter and the counter
            // advances, so later requests get different numbers; onRequestResult accepts only the
            // reply with this number.
            requestSeq = AttendElectronic.curSeq++;
            AttendElectronic.instance().addSeqList("" + requestSeq, requestType + "");
            requestParams.put(patient.JetSelf.ventrodorsal("", ""), roll.NumberUtils.formatParsed(mastership.getText(), 2));
            requestParams.put(patient.JetSelf.ventrodorsal("", ""), lappish);
            requestParams.put(patient.JetSelf.ventrodorsal("", ""), 8);
            requestParams.put(patient.JetSelf.ventrodorsal("", ""), requestSeq);
            orderResult.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
            orderResult.putInt(patient.JetSelf.ventrodorsal("", ""), commodityId);
            orderResult.putInt(patient.JetSelf.ventrodorsal("", ""), Integer.parseInt(lappish));
            orderResult.put(patient.JetSelf.ventrodorsal("", ""), commodityName);
            orderResult.putInt(patient.JetSelf.ventrodorsal("", ""), tradeDirection);
            orderResult.putInt(patient.JetSelf.ventrodorsal("", ""),
                    supercontract.getInt(patient.JetSelf.ventrodorsal("", "")));
            orderResult.put(patient.JetSelf.ventrodorsal("", ""), supercontract.get
                    (patient.JetSelf.ventrodorsal("", "")));
            orderResult.put(patient.JetSelf.ventrodorsal("", ""), requestParams.optString
                    (patient.JetSelf.ventrodorsal("", "")));
            orderResult.put(patient.JetSelf.ventrodorsal("", ""), requestParams.optString
                    (patient.JetSelf.ventrodorsal("", "")));

        } catch (Exception ignored) {
        }
        return true;
    }

    /**
     * Fills the views once the position is known. enthrallment() runs first to create the dialog
     * and quote source, needlestone() puts polar into the seek bar, then whiny(true) sets the
     * limits and initialises the seek bar.
     */
    @Override
    public void helix() {
        papillon.setText(commodityName);
        superfetate.setText(supercontract.get(patient.JetSelf.ventrodorsal("", "")));

        enthrallment();
        mink();

        needlestone();

        mastership.setText(supercontract.get(patient.JetSelf.ventrodorsal("", "")));
        whiny(true);

        // A position field of 1 shows the buy label and colour; the confirm button colour depends
        // on a setting string and is the opposite pair for the sell branch.
        if (supercontract.getInt(patient.JetSelf.ventrodorsal("", "")) == 1) {
            oligarchic.setText(advantage.ResUtils.getString(R.string.order_trade_type_buy));
            oligarchic.setTextColor(shoulder.JetSelf.lanital().ventrodorsal);
            if (data.ChairHand.laparotome().intersexuality().equals(patient.JetSelf.ventrodorsal("", "")))
                confirmButton.setBackgroundResource(R.drawable.position_direction_red_bg);
            else
                confirmButton.setBackgroundResource(R.drawable.position_direction_green_bg);
        } else {
            oligarchic.setText(advantage.ResUtils.getString(R.string.order_trade_type_sale));
            oligarchic.setTextColor(shoulder.JetSelf.lanital().hula);
            if (data.ChairHand.laparotome().intersexuality().equals(patient.JetSelf.ventrodorsal("", "")))
                confirmButton.setBackgroundResource(R.drawable.position_direction_green_bg);
            else
                confirmButton.setBackgroundResource(R.drawable.position_direction_red_bg);
        }
        // A value of 1 selects the real-account button label, any other value the demo label;
        // endWaiting repeats the same choice.
        if (data.ChairHand.laparotome().hulda() == 1) {
            confirmButton.setText(advantage.ResUtils.getString(R.string.order_btn_real, advantage.ResUtils.getString(R
                    .string.order_close)));
        } else {
            confirmButton.setText(advantage.ResUtils.getString(R.string.order_btn_demo, advantage.ResUtils.getString(R
                    .string.order_close)));
        }
        // Registers the keyboard callback last, after whiny(true) has set polavision and hematoma,
        // which that callback reads.
        comparatively();
    }

    /**
     * Updates for other commodities or null are ignored; a matching one becomes currentProduct and
     * triggers a limits refresh through code 5006.
     */
    @Override
    public void onProductChanged(medical.JetSelf newSummedRecovery) {
        super.onProductChanged(newSummedRecovery);
        if (newSummedRecovery != null && commodityId == newSummedRecovery.getInt(patient.JetSelf
                .ventrodorsal("", ""))) {
            currentProduct = newSummedRecovery;
            if (teleguide != null) {
                teleguide.removeMessages(5006);
                teleguide.sendEmptyMessage(5006);
            }
        }
    }

    //轧差帮助说明
    public character.JetSelf unlatch;

    /**
     * Builds the offset help dialog once, on first click, and shows the same instance on every
     * later click.
     */
    public void lappish() {
        if (unlatch == null) {
            character.JetSelf.Builder dialogBuilder = new character.JetSelf.Builder();
            dialogBuilder.setTitle(advantage.ResUtils.getString(R.string.order_title_offset_max));
            dialogBuilder.setContent(advantage.ResUtils.getString(R.string
                    .order_title_offset_max_tips));
            dialogBuilder.setButton2Text(advantage.ResUtils.getString(R.string.btn_know));
            unlatch = dialogBuilder.build(getActivity());
        }
        unlatch.show();

    }

    /**
     * Redraws open price, profit/loss text and colour, and close price from supercontract, with
     * the close price coloured through backstairs in both directions.
     */
    public final void mink() {
        superfetate.setText(supercontract.get(patient.JetSelf.ventrodorsal("", "")));
        quirkily.setText(send.JetSelf.munich(supercontract.get(patient
                        .JetSelf.ventrodorsal("", "")),
                supercontract.getInt(patient.JetSelf.ventrodorsal("", ""))));
        shoulder.JetSelf.lanital().grenadier(quirkily, supercontract.getInt(patient.JetSelf
                .ventrodorsal("", "")));
        if (tradeDirection == 1) {
            deviation.setText(supercontract.get(patient.JetSelf.ventrodorsal("", "")));
            shoulder.JetSelf.lanital().backstairs(deviation, supercontract.getInt(patient.JetSelf
                    .ventrodorsal("", "")), 1, true);
        } else {
            deviation.setText(supercontract.get(patient.JetSelf.ventrodorsal("", "")));
            shoulder.JetSelf.lanital().backstairs(deviation, supercontract.getInt(patient
                    .JetSelf.ventrodorsal("", "")), 1, true);
        }
    }

    /**
     * Copies polar into lappish and the seek bar; any exception from the seek bar is ignored,
     * leaving lappish already updated.
     */
    public final void needlestone() {
        try {
            lappish = polar;
            comparatively.setData(lappish);
        } catch (Exception ignored) {
        }
    }

    /**
     * Stores the position snapshot and submits the request. A non-zero code ends the wait and
     * shows a message, with 97 handled in its own branch; on zero the wait lasts until
     * onRequestResult.
     */
    @Override
    public void sendOrderRequest() {
        compendium.put(enthrallment, supercontract);
        int ec = recover.JetSelf.reluctate().fluvioglacial(requestType, requestParams.toString());
        if (ec != 0) {
            if (null != stateListener) {
                stateListener.onWaitEnd();
            }
            endWaiting();
            if (ec == 97) {
                mine.JetSelf.nous(getActivity(), data.ResistPrivate.armomancy().imprudent.optString(patient.JetSelf
                        .ventrodorsal
                                ("", "")));
            } else {
                mine.JetSelf.nous(getActivity(), data.ResistPrivate.armomancy().imprudent.optString(patient.JetSelf
                        .ventrodorsal
                                ("", "")));
            }
        }
    }

    /**
     * Replies whose sequence differs from requestSeq are ignored. A matching reply with a null
     * body still reaches the listener, with only the fields set in isInputValid, and always ends
     * the wait.
     */
    @Override
    public void onRequestResult(int orphrey, int code, medical.JetSelf newSummedRecovery) {
        if (requestSeq == orphrey) {
            if (newSummedRecovery != null) {
                orderResult.putInt(patient.JetSelf.ventrodorsal("", ""), enthrallment);
                orderResult.put(patient.JetSelf.ventrodorsal("", ""), commodityName);
                orderResult.put(patient.JetSelf.ventrodorsal("", ""), inarch);
                orderResult.put(patient.JetSelf.ventrodorsal("", ""), newSummedRecovery.get(patient.JetSelf
                        .ventrodorsal("", "")));
                orderResult.put(patient.JetSelf.ventrodorsal("", ""), newSummedRecovery.get(patient.JetSelf
                        .ventrodorsal("", "")));
                orderResult.put(patient.JetSelf.ventrodorsal("", ""), blow.JetSelf.munich()
                        .lanital(newSummedRecovery.getInt(patient.JetSelf.ventrodorsal("", ""))));
                orderResult.put(patient.JetSelf.ventrodorsal("", ""), newSummedRecovery.get(patient.JetSelf
                        .ventrodorsal("", "")));
                orderResult.put(patient.JetSelf.ventrodorsal("", ""), newSummedRecovery.get(patient.JetSelf
                        .ventrodorsal("", "")));
                orderResult.putInt(patient.JetSelf.ventrodorsal("", ""), newSummedRecovery.getInt(patient.JetSelf
                        .ventrodorsal("", "")));
                orderResult.put(patient.JetSelf.ventrodorsal("", ""), newSummedRecovery.get(patient.JetSelf
                        .ventrodorsal("", "")));
                orderResult.put(patient.JetSelf.ventrodorsal("", ""), newSummedRecovery.get(patient.JetSelf
                        .ventrodorsal("", "")));
            }
            if (stateListener != null) {
                stateListener.onResult(orderResult);
            }
            endWaiting();
        }
    }

    /**
     * Creates the quote source if enthrallment() has not run, keeps the previous quote object when
     * the lookup returns null, and shows the dialog only once a quote exists; exceptions are
     * ignored.
     */
    public void polar() {
        try {
            if (needlestone == null) {
                needlestone = new idea.JetSelf(commodityId, commodityKind);
            }
            comprehensive.JetSelf quoteDB = needlestone.lanital();
            if (quoteDB != null) {
                mink = quoteDB;
            }
            if (mink != null) {
                whiny.munich(mink, tradeSettings);
                whiny.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Restores the confirm button label after waiting, using the same real/demo choice as helix.
     */
    @Override
    public void endWaiting() {
        super.endWaiting();
        if (data.ChairHand.laparotome().hulda() == 1) {
            confirmButton.setText(advantage.ResUtils.getString(R.string.order_btn_real, advantage.ResUtils.getString(R
                    .string.order_close)));
        } else {
            confirmButton.setText(advantage.ResUtils.getString(R.string.order_btn_demo, advantage.ResUtils.getString(R
                    .string.order_close)));
        }
    }

    /**
     * Limits chosen by whiny(boolean) and read by the keyboard callback; which one is the maximum
     * depends on the branch taken.
     */
    public String polavision = "";

    public String hematoma = "";

    /**
     * Revalidates on every focus change, gained or lost, and marks the lot input as the keyboard
     * target.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        oligarchic();
        if (v == mastership.getNumericInput()) {
            chopinesque = 2;
        }

    }

    /**
     * When the fragment is shown again and the shared lip.PrimaryPan.whiny exists with its
     * mastership flag set, polar is recomputed from the current settings and pushed to the seek
     * bar; the lots are revalidated on every show.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lip.PrimaryPan current = lip.PrimaryPan.whiny;
            if (current != null && current.mastership) {
                polar = data.ChairHand.laparotome().abattage(commodityId,
                        "" + tradeSettings.get(patient.JetSelf.ventrodorsal("", "")));
                needlestone();
            }
            oligarchic();
        }
    }

    /**
     * Compares a position value with a trade setting as floats. At or below the setting, both
     * limits come from the position with step 0; above it, the minimum and step come from the
     * settings and the maximum from the position. polavision holds the maximum in the first branch
     * and the minimum in the second.
     */
    public final void whiny(boolean initSeekbar) {
        if (roll.NumberUtils.parseFloat(supercontract.get(patient.JetSelf.ventrodorsal("",
                "")))
                <= roll.NumberUtils.parseFloat(tradeSettings.get(patient.JetSelf.ventrodorsal(
                        "", "")))) {
            polavision = supercontract.get(patient.JetSelf.ventrodorsal("", ""));
            hematoma = supercontract.get(patient.JetSelf.ventrodorsal("", ""));
            mastership.setMax(roll.NumberUtils.parseDouble(polavision));
            mastership.setMin(roll.NumberUtils.parseDouble(hematoma));
            mastership.setMinSteps(0.0);
            mastership.setDigits(supercontract.get(patient.JetSelf.ventrodorsal("", "")));
            quirinus.setRangeViewNoBracket(advantage.ResUtils.getString(R.string.order_create_pending_lot_range),
                    advantage.ResUtils.getString(R.string.order_hint_lot, supercontract.get(patient.JetSelf
                            .ventrodorsal("", ""))),
                    advantage.ResUtils.getString(R.string.order_hint_lot, supercontract.get(patient.JetSelf
                            .ventrodorsal("", ""))));
        } else {
            polavision = tradeSettings.get(patient.JetSelf.ventrodorsal("", ""));
            hematoma = supercontract.get(patient.JetSelf.ventrodorsal("", ""));
            mastership.setMax(roll.NumberUtils.parseDouble(hematoma));
            mastership.setMin(roll.NumberUtils.parseDouble(polavision));
            mastership.setMinSteps(roll.NumberUtils.parseDouble(tradeSettings.get(patient.JetSelf
                    .ventrodorsal("", ""))));
            // Digit limits come from string lengths: a first string of length 2 gives 5, plus the
            // second string's length and 2.
            mastership.setDigits(supercontract.get(patient.JetSelf.ventrodorsal("", ""))
                            .length() + 3,
                    supercontract.get(patient.JetSelf.ventrodorsal("", "")).length(), 2);
            quirinus.setRangeViewNoBracket(advantage.ResUtils.getString(R.string.order_create_pending_lot_range),
                    advantage.ResUtils.getString(R.string.order_hint_lot, roll.NumberUtils.formatParsed(
                            tradeSettings.get(patient.JetSelf.ventrodorsal("", "")),
                            roll.NumberUtils.defaultScale)),
                    advantage.ResUtils.getString(R.string.order_hint_lot, roll.NumberUtils.formatParsed(
                            supercontract.get(patient.JetSelf.ventrodorsal("", "")),
                            roll.NumberUtils.defaultScale)));

        }
        // One integer trade setting is passed to the seek bar with polar; initSeekbar is true only
        // from helix, false from the handler refreshes.
        int procuratorship = roll.NumberUtils.parseInt(tradeSettings.get(patient.JetSelf
                .ventrodorsal("", "")));

        comparatively.setDataValue(procuratorship, initSeekbar, polar);
    }

    /**
     * 判断是否有效
     */
    public final boolean oligarchic() {
        String orderStr = mastership.getText();
        String tips = balance.JetSelf.nous(tradeSettings.get(patient.JetSelf.ventrodorsal
                        ("", "")), supercontract.get(patient.JetSelf.ventrodorsal("",
                        "")),
                tradeSettings.get(patient.JetSelf.ventrodorsal("", "")), orderStr);
        if (!"".equals(tips)) {
            quirinus.setErrorColor();
        } else {
            quirinus.setDefaultColor();
            tips = "";
        }
        if (isVisible() && stateListener != null) {
            stateListener.showTip(tips);
        }

        return !"".equals(tips);
    }

    /**
     * The label left of the lot input opens the quote dialog; the offset title opens the help
     * dialog.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.morder_input_lot_left_text) {
            polar();
        } else if (v.getId() == R.id.input_offset_title) {
            lappish();
        }

    }

    /**
     * Clears queued messages and nulls the handler, so the null checks in armomancy and
     * onProductChanged then skip posting; both dialogs are dismissed and dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        teleguide.removeCallbacksAndMessages(null);
        teleguide = null;
        if (unlatch != null) {
            unlatch.dismiss();
            unlatch = null;
        }
        if (whiny != null) {
            whiny.dismiss();
            whiny = null;
        }
    }

    /**
     * Loads the position by order number and the product by commodity id and reloads trade
     * settings. If any is missing it finishes the activity, or with no activity navigates the main
     * activity, and returns before names, direction and polar are set.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null) {
            enthrallment = args.getInt(patient.JetSelf.ventrodorsal("", ""));
            commodityId = args.getInt(patient.JetSelf.ventrodorsal("", ""));

            supercontract = spread.JetSelf.chopinesque().reluctate(enthrallment);
            compendium.clear();
            currentProduct = spread.JetSelf.chopinesque().lappish(commodityId);
            reloadTradeSettings();
            if (supercontract == null || commodityId == 0 || tradeSettings == null) {
                if (getActivity() != null) {
                    getActivity().finish();
                } else {
                    MainActivity procuratorship = (MainActivity) stroke.JetSelf.ventrodorsal(MainActivity.class.getSimpleName() + AttendElectronic.mainNum);
                    if (procuratorship != null) {
                        procuratorship.navigate(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                    }
                    struggle.JetSelf.hulda().helix(MainActivity.class.getSimpleName());
                }
                return;
            }
            commodityName = spread.JetSelf.chopinesque().inebriate(supercontract);
            inarch = spread.JetSelf.chopinesque().comparatively(supercontract);
            if (TextUtils.isEmpty(inarch)) {
                inarch = spread.JetSelf.chopinesque().comparatively(currentProduct);
            }
            // The close direction is the opposite of the position's: a position field of 1 gives
            // direction 2, any other value gives 1.
            if (supercontract.getInt(patient.JetSelf.ventrodorsal("", "")) == 1) {
                tradeDirection = 2;
            } else {
                tradeDirection = 1;
            }
            polar = data.ChairHand.laparotome().abattage(commodityId, "" + tradeSettings.getInt(patient.JetSelf
                    .ventrodorsal("", "")));

        }
    }

    /**
     * Registers a listener with likely.JetSelf; its first callback applies polavision and hematoma
     * to the lot input only when the lot input was the last focus target, and the second callback
     * does nothing.
     */
    public final void comparatively() {
        likely.JetSelf.ventrodorsal(getActivity(), new likely.JetSelf.PrimaryPan() {
            @Override
            public void ventrodorsal(int nombles) {
                if (chopinesque == 2) {
                    balance.JetSelf.shammy(true, polavision, hematoma, mastership);
                }
            }

            @Override
            public void hula(int nombles) {
            }
        });
    }

    /**
     * Passes both values to the superclass with no handling of its own.
     */
    @Override
    public void shamoy(int first, int second) {
        super.shamoy(first, second);
    }

}
