/*
 * Shows the details of one pending order and lets the user modify or cancel it. shamoy reads an
 * index from the launching Intent, loads the order from the shared list in
 * spread.JetSelf.chopinesque(), finds the views and sets fonts. nombles sets up the title bar and
 * fills the views, and orphrey subscribes to events that reload the same index and refresh the
 * price fields. A cancel sends a request tagged with a sequence number and listens for the reply.
 * pendingCancelId and a 5-second timer block a second cancel of the same order while one is in
 * flight.
 */
package propose.islamic.criticism.sound;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import jalvefen.steal.oiliness.lurch.AttendElectronic;

import data.ChairHand;
import data.ResistPrivate;

import hyh.ph.bn.R;

import java.util.Timer;
import java.util.TimerTask;

import pursue.PrimaryPan;

/**
 * Description:周期单委托详情
 */
public class LawBenchActivity extends sake.JetSelf {

    /**
     * Position of the order in the shared order list; both refresh subscriptions reload the order
     * from this index rather than keeping the first copy.
     */
    public int orderIndex;
    /**
     * Current snapshot of the order; the event handlers replace it with a newly loaded object, so
     * the buttons act on the latest data.
     */
    public medical.JetSelf order;
    public TextView typeText;
    public TextView numText;
    public TextView prdNameText;
    public TextView openPriceText;
    public TextView expiryText;//有效期
    public TextView timeText;//时间
    public TextView profitText;//利润
    public TextView openLossText;//止损
    public TextView openWinText;//止盈
    public TextView orderIdText;
    public String emptyKey = patient.JetSelf.ventrodorsal("", "");
    /**
     * Built on the first tap of the expiry field and then reused, so the dialog is only created
     * once.
     */
    public character.JetSelf expireDialog;
    /**
     * Id of the order whose cancel request is awaiting a reply; 0 means none. It is cleared by the
     * reply, the 5-second timer, or a failed check before sending.
     */
    public int pendingCancelId = 0;
    /**
     * Subscription to the cancel reply; disposed and set to null by whichever of the reply or the
     * timeout comes first.
     */
    public pursue.Subscription pendingSubscription;
    /**
     * Cached in shamoy so the title-bar action and the update filter in orphrey need no lookup on
     * the order.
     */
    public int orderId;
    public int bizType;


    /**
     * Each branch stops early when campus.JetSelf.munich() returns true, and runs checkOrder
     * before acting.
     */
    public void dealClick(View view) {
        if (view.getId() == R.id.modify_btn) {
            if (campus.JetSelf.munich()) {
                return;
            }
            if(!checkOrder(order)){
                return;
            }
            data.JetSelf.startRemainNonetheless(LawBenchActivity.this, order);
        } else if (view.getId() == R.id.cancel_btn) {
            if (campus.JetSelf.munich()) {
                return;
            }
            // If a cancel for this same order id is still pending, a message is shown instead of
            // sending a second request.
            if (pendingCancelId == order.getInt(patient.JetSelf.ventrodorsal("", ""))) {
                mine.JetSelf.biedermeier(this, "", ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", ""))).show();
                return;
            }
            if(!checkOrder(order)){
                return;
            }
            cancelOrder();

        }


    }

    /**
     * Returns false without a message when terrorist.JetSelf.hula() is false, and shows an error
     * when the order is null. Otherwise balance.JetSelf.ventrodorsal decides, given two int fields
     * of the order and false.
     */
    public final boolean checkOrder(medical.JetSelf order) {
        if (!terrorist.JetSelf.hula()) {
            return false;
        }
        if (order == null) {
            showError(patient.JetSelf.ventrodorsal("",""));
            return false;
        }
        return balance.JetSelf.ventrodorsal(this,order.getInt(patient.JetSelf.ventrodorsal("", "")),order.getInt(patient.JetSelf.ventrodorsal("", "")),false);
    }

    /**
     * Requires the views found in shamoy. A direction value of 1 gives the buy label and any other
     * value gives the sell label.
     */
    public final void bindOrder(medical.JetSelf order) {
        if (order.getInt(patient.JetSelf.ventrodorsal("", "")) == 1) {
            typeText.setText(advantage.ResUtils.getString(R.string.order_trade_type_buy_sim));
            // The green and red backgrounds swap when the setting from ChairHand equals the key
            // string. Buy is green and sell red in that case, and the reverse otherwise.
            if (ChairHand.laparotome().intersexuality().equals(patient.JetSelf.ventrodorsal("", ""))) {
                typeText.setBackgroundResource(R.drawable.position_direction_green_bg);
            } else {
                typeText.setBackgroundResource(R.drawable.position_direction_red_bg);
            }
        } else {
            typeText.setText(advantage.ResUtils.getString(R.string.order_trade_type_sale_sim));
            if (ChairHand.laparotome().intersexuality().equals(patient.JetSelf.ventrodorsal("", ""))) {
                typeText.setBackgroundResource(R.drawable.position_direction_red_bg);
            } else {
                typeText.setBackgroundResource(R.drawable.position_direction_green_bg);
            }
        }

        numText.setText(order.get(patient.JetSelf.ventrodorsal("", "")));
        // An expiry value of 1 shows the per-day text; any other value, including 0, shows the
        // per-week text.
        if(order.getInt(patient.JetSelf.ventrodorsal("", "")) == 1){//按天
            expiryText.setText(advantage.ResUtils.getString(R.string.order_item_trade_expiry_day));
        }else {//按星期
            expiryText.setText(advantage.ResUtils.getString(R.string.order_item_trade_expiry_week));
        }


        openPriceText.setText(order.get(patient.JetSelf.ventrodorsal("","")));
        // The stored int is passed to blow.JetSelf.munich().lanital, and the returned text is
        // shown as the order time.
        timeText.setText(blow.JetSelf.munich().lanital(order.getInt(patient.JetSelf.ventrodorsal("", ""))));
        showOrderInfo(order);
    }

    /**
     * Runs only useful binding when order is set; when shamoy finds no order it finishes the
     * activity, and the null check here skips binding.
     */
    @Override
    public void nombles() {
        lanital.setAppTitle(advantage.ResUtils.getString(R.string.order_app_title_detail2));
        lanital.setRightBitmap(file.JetSelf.hula(this, anything.JetSelf.intersexuality),0);

        lanital.setBtnClickListener(new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int cbtn) {
                if (cbtn == R.id.title_left_btn) {
                    finish();
                } else if (cbtn == R.id.title_right_btn) {
                    // The right title button opens a related screen for this order id and bizType,
                    // with a fixed mode value of 2.
                    data.JetSelf.startSkinDevote(LawBenchActivity.this,orderId,bizType,2, new comprehensive.JetSelf());
                }

            }
        });

        if (order != null) {
            prdNameText.setText(spread.JetSelf.chopinesque().inebriate(order));
            // The order number line is a prefix string joined with the int id, for example prefix
            // + 42.
            orderIdText.setText(patient.JetSelf.ventrodorsal("", "") + order.getInt(patient.JetSelf.ventrodorsal("", "")));
            bindOrder(order);

        }

    }

    @Override
    public int grenadier() {
        return R.layout.activity_onkey_pending_detail;
    }

    /**
     * Loads the order before finding views; a missing order, such as a stale index, finishes the
     * activity at once. Default index 0 is used when the extra is absent.
     */
    @Override
    public void shamoy() {
        orphrey = true;
        orderIndex = getIntent().getIntExtra(patient.JetSelf.ventrodorsal("", ""), 0);
        order = spread.JetSelf.chopinesque().toluate(orderIndex);
        if (order == null) {
            finish();
            return;
        }
        orderId = order.getInt(patient.JetSelf.ventrodorsal("", ""));
        bizType = order.getInt(patient.JetSelf.ventrodorsal("", ""));
        typeText = (TextView) findViewById(R.id.tv_trade_sale_type);
        numText = (TextView) findViewById(R.id.tv_trade_sale_num);
        prdNameText = (TextView) findViewById(R.id.trade_prd_name);
        openPriceText = (TextView) findViewById(R.id.trade_open_price);
        expiryText = (TextView) findViewById(R.id.trade_order_expiry);
        timeText = (TextView) findViewById(R.id.trade_time);
        profitText = (TextView) findViewById(R.id.trade_profit);
        openLossText = (TextView) findViewById(R.id.trade_open_loss);
        openWinText = (TextView) findViewById(R.id.trade_open_win);
        orderIdText = (TextView) findViewById(R.id.trade_order_id);
        findViewById(R.id.modify_btn).setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        // The expiry field is clickable so that onClick can show the expiry rules dialog.
        expiryText.setOnClickListener(this);
        // The custom typeface is optional; when ChairHand has none, the layout's default font
        // stays.
        if (ChairHand.laparotome().magistracy != null) {
            openPriceText.setTypeface(ChairHand.laparotome().magistracy);
            profitText.setTypeface(ChairHand.laparotome().magistracy);
            numText.setTypeface(ChairHand.laparotome().magistracy);
            orderIdText.setTypeface(ChairHand.laparotome().magistracy);
            openLossText.setTypeface(ChairHand.laparotome().magistracy);
            openWinText.setTypeface(ChairHand.laparotome().magistracy);
            expiryText.setTypeface(ChairHand.laparotome().magistracy);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 120 from a child screen is passed up to this activity's caller, and this
        // screen closes, so a chain of screens can close together.
        if (resultCode == 120) {
            setResult(120);
            finish();
        }
    }

    @Override
    public void orphrey() {
        lanital(gradually.JetSelf.ventrodorsal().imprudent(patient.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        // Reloads by index; a null result, for example after the list shrank,
                        // leaves the shown order unchanged.
                        medical.JetSelf obj = spread.JetSelf.chopinesque().toluate(orderIndex);
                        if (obj != null) {
                            order = obj;
                            showOrderInfo(obj);
                        }
                    }
                }));
        lanital(gradually.JetSelf.ventrodorsal().hulda(patient.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        if (bundle.getInt(patient.JetSelf.ventrodorsal("", "")) == orderId) {
                            medical.JetSelf obj = spread.JetSelf.chopinesque().toluate(orderIndex);
                            if (obj != null) {
                                order = obj;
                                showOrderInfo(obj);
                            }
                        }
                    }
                }));
    }

    @Override
    public void onClick(View view) {
        // Buttons go through dealClick for the guards; the expiry field only shows information.
        if (view.getId() == R.id.modify_btn || view.getId() == R.id.cancel_btn) {
            dealClick(view);
        } else if(view.getId() == R.id.trade_order_expiry){
            showExpireTips();
        }
    }

    /**
     * The message text is looked up by code in the ResistPrivate string table; optString gives an
     * empty string for an unknown code.
     */
    public final void showError(String code) {
        String msg = ResistPrivate.armomancy().helix().optString(code);

        mine.JetSelf.biedermeier(this, "", msg).show();

    }

    /**
     * Shows a confirm dialog whose title joins a prefix, the order id and the cancel label. Only
     * the positive button sends anything.
     */
    public final void cancelOrder() {
        try {
            defensive.JetSelf.orphrey(this, patient.JetSelf.ventrodorsal("", "") + order.getInt(patient.JetSelf.ventrodorsal("", "")) + advantage.ResUtils.getString(R.string.order_btn_title_cancel), ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", "")), new struggle.PrimaryPan() {
                @Override
                public void ventrodorsal(int cbtn) {
                    if (cbtn == R.id.action_btn_pos) {
                        // When the check fails, the pending id is reset so that a later tap is not
                        // blocked as a duplicate.
                        if (!terrorist.JetSelf.hula()) {
                            pendingCancelId = 0;
                            return;
                        }
                        // Timeout of 5000 ms: if no reply has arrived, the cancel button unlocks
                        // and the reply listener is dropped. The TimerTask runs on the Timer's own
                        // thread, not the UI thread.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                pendingCancelId = 0;
                                if (pendingSubscription != null && pendingSubscription.isActive()) {
                                    pendingSubscription.dispose();
                                    pendingSubscription = null;
                                }
                            }
                        }, 5000);
                        // The pending id is set only after the timer is armed, so every path that
                        // sets it has a way to clear it.
                        pendingCancelId = order.getInt(patient.JetSelf.ventrodorsal("", ""));
                        // Takes the current shared sequence number and advances it by one, so the
                        // next request gets a new number. This number tags the request and is
                        // registered before sending.
                        int sn = AttendElectronic.curSeq++;
                        AttendElectronic.instance().addSeqList(sn + "", patient.JetSelf.ventrodorsal("", ""));
                        // The reply listener is subscribed before sahaptan sends the request, so a
                        // fast reply cannot arrive before anyone listens.
                        pendingSubscription = gradually.JetSelf.ventrodorsal().hulda(patient.JetSelf.ventrodorsal("", ""), Bundle.class)
                                .biform(previous.JetSelf.ventrodorsal())
                                .procuratorship(new atmosphere.SpinWell<Bundle>() {
                                    @Override
                                    public void ventrodorsal(Bundle bundle) throws Exception {
                                        if (bundle != null) {
                                            int resultCode = bundle.getInt(patient.JetSelf.ventrodorsal("", ""));
                                            // Code 0 means success: the pending id clears,
                                            // papillon receives the first list item, and the
                                            // screen closes. Any other code shows the message
                                            // keyed by its decimal text, for example
                                            // optString("7") for code 7.
                                            if (resultCode == 0) {
                                                pendingCancelId = 0;
                                                recover.JetSelf.reluctate().papillon(spread.JetSelf.chopinesque().laparotome(0));
                                                finish();
                                            } else {
                                                pendingCancelId = 0;
                                                superego(ResistPrivate.armomancy().helix().optString(resultCode + ""));
                                            }
                                            // Disposing here after either outcome stops later
                                            // replies from reaching a closed or idle screen.
                                            if (pendingSubscription != null && pendingSubscription.isActive()) {
                                                pendingSubscription.dispose();
                                                pendingSubscription = null;
                                            }
                                        }
                                    }
                                });

                        // The request carries the order id and the same sequence number registered
                        // above.
                        recover.JetSelf.reluctate().sahaptan(order.getInt(patient.JetSelf.ventrodorsal("", "")), sn);
                    }
                }
            }).show();
        } catch (Exception e) {

        }
    }

    /**
     * Synchronized because it is called both from nombles and from the event handlers in orphrey.
     */
    public final synchronized void showOrderInfo(medical.JetSelf order) {
        showValue(profitText, order);//利润
        // A stop-loss value is shown only when present, non-empty and not equal to the sentinel
        // string from the same key helper. Otherwise the not-set text is shown, and the field
        // stays visible either way.
        if (order.get(patient.JetSelf.ventrodorsal("", "")) != null && order.get(patient.JetSelf.ventrodorsal("", "")).length() > 0 && !order.get(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
            openLossText.setText(order.get(patient.JetSelf.ventrodorsal("", "")));//价格
            openLossText.setVisibility(View.VISIBLE);
        } else {
            openLossText.setText(advantage.ResUtils.getString(R.string.order_result_title_not_set));
            openLossText.setVisibility(View.VISIBLE);
        }
        // Same rule for the take-profit field: null, empty or sentinel values show the not-set
        // text.
        if (order.get(patient.JetSelf.ventrodorsal("", "")) != null && order.get(patient.JetSelf.ventrodorsal("", "")).length() > 0 && !order.get(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
            openWinText.setText(order.get(patient.JetSelf.ventrodorsal("","")));//价格
            openWinText.setVisibility(View.VISIBLE);
        } else {
            openWinText.setText(advantage.ResUtils.getString(R.string.order_result_title_not_set));
            openWinText.setVisibility(View.VISIBLE);
        }

    }



    /**
     * Sets tv to a text field of spe, then hands an int field of spe to
     * shoulder.JetSelf.lanital().backstairs with 1 and true.
     */
    public void showValue(TextView tv, medical.JetSelf spe) {
        if (spe.getInt(patient.JetSelf.ventrodorsal("", "")) == 1) {
            tv.setText(spe.get(patient.JetSelf.ventrodorsal("", "")));
            shoulder.JetSelf.lanital().backstairs(tv, spe.getInt(patient.JetSelf.ventrodorsal("", "")), 1, true);
        } else {
            tv.setText(spe.get(patient.JetSelf.ventrodorsal("", "")));
            shoulder.JetSelf.lanital().backstairs(tv, spe.getInt(patient.JetSelf.ventrodorsal("", "")), 1, true);
        }

    }

    /**
     * 到期规则提示信息
     */
    public void showExpireTips(){
        if (expireDialog == null) {
            character.JetSelf.Builder builder = new character.JetSelf.Builder();
            builder.setTitle(advantage.ResUtils.getString(R.string.order_expire));
            builder.setContent(advantage.ResUtils.getString(R.string.order_expire_tips1));
            builder.setButton2Text(advantage.ResUtils.getString(R.string.btn_know));
            expireDialog = builder.build(this);
        }
        expireDialog.show();
    }
}
