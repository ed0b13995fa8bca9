/*
 * Shows the details of one trading position and lets the user modify it or close it in one step.
 * shamoy reads a position id from the launching Intent and loads the position through
 * spread.JetSelf.chopinesque().reluctate. If no position is found it finishes early; otherwise it
 * stores orderId and volume and binds every view. nombles fills the title bar and the static
 * fields, and relies on the views that shamoy found. orphrey subscribes to three event streams
 * that reload the position by positionId and rebind it through refreshPosition and bindProfit,
 * replacing the shared currentPosition.
 */
package park.emphasis.protect.fighter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import data.ResistPrivate;

import hyh.ph.bn.R;

import struggle.PrimaryPan;

/**
 * Overrides the sake.JetSelf hooks shamoy, nombles, orphrey and grenadier. Since `this` is passed
 * to setOnClickListener, the base type must implement View.OnClickListener, and onClick below
 * serves both buttons.
 */
public class SymptomAgencyActivity extends sake.JetSelf {
    public TextView saleTypeView;
    public TextView saleNumView, productNameView, openPriceView, profitView, profitRateView;
    public TextView closePriceView, swapView;
    public TextView timeView;

    /**
     * Read from the Intent in shamoy, with a default of 0 when the extra is absent; every later
     * reload of the position looks it up by this id.
     */
    public int positionId;
    public TextView commissionView;
    public TextView openLossView;
    public TextView openWinView;
    public TextView orderIdView, oneKeySubmitView;
    /**
     * Replaced only by a non-null reload from an event listener, so once shamoy passes its null
     * check this stays non-null.
     */
    public medical.JetSelf currentPosition;
    public String empty = patient.JetSelf.ventrodorsal("", "");
    /**
     * orderId and volume are read once in shamoy and are not updated when an event replaces
     * currentPosition; the right title button and the second event filter use these first values.
     */
    public int orderId;
    public int volume;

    /**
     * 点击事件的处理
     */
    public void dealClick(View v) {
        // Both branches use the same guards: a true result from campus.JetSelf.munich() aborts
        // silently, then checkTradeable must pass. Only after that does the matching data.JetSelf
        // screen open, with mode argument 2.
        if (v.getId() == R.id.modify_btn) {
            //修改
            if (campus.JetSelf.munich()) {
                return;
            }
            // checkTradeable shows its own dialog when the position is null, so returning here
            // needs no further message.
            if (!checkTradeable(currentPosition)) return;
            data.JetSelf.startStatusExpansion(this, currentPosition, 2);
        } else if (v.getId() == R.id.oneKeySubmit) {
            if (campus.JetSelf.munich()) {
                return;
            }
            if (!checkTradeable(currentPosition)) return;
            data.JetSelf.startInvolvementSummer(
                    this, currentPosition, 2);
        }
    }

    /**
     * 订单信息显示
     */
    public final void showOrderInfo(medical.JetSelf position) {
        // An int value of exactly 1 selects the buy label; any other value, including 0, is
        // treated as a sale.
        if (position.getInt(patient.JetSelf.ventrodorsal("", "")) == 1) {
            saleTypeView.setText(advantage.ResUtils.getString(R.string.order_trade_type_buy_sim));
            // The green/red background swaps when the string from
            // data.ChairHand.laparotome().intersexuality() matches, so the same direction gets
            // opposite colours under the two settings.
            if (data.ChairHand.laparotome().intersexuality().equals(patient.JetSelf.ventrodorsal("", ""))) {
                saleTypeView
                        .setBackgroundResource(R.drawable.position_direction_green_bg);
            } else {
                saleTypeView
                        .setBackgroundResource(R.drawable.position_direction_red_bg);
            }

        } else {
            saleTypeView
                    .setText(advantage.ResUtils.getString(R.string.order_trade_type_sale_sim));
            if (data.ChairHand.laparotome().intersexuality().equals(patient.JetSelf.ventrodorsal("", ""))) {
                saleTypeView
                        .setBackgroundResource(R.drawable.position_direction_red_bg);
            } else {
                saleTypeView
                        .setBackgroundResource(R.drawable.position_direction_green_bg);
            }

        }

        // The remaining text fields are copied unformatted from the position's string values.
        saleNumView.setText(position.get(patient.JetSelf.ventrodorsal("", "")));

        // 展期费
        swapView.setText(position.get(patient.JetSelf.ventrodorsal("", "")));

        //手续费
        commissionView.setText(position.get(patient.JetSelf.ventrodorsal("", "")));

        // 开仓价
        openPriceView.setText(position.get(patient.JetSelf.ventrodorsal("", "")));

        // The time text comes from blow.JetSelf.munich().lanital applied to an int value of the
        // position.
        timeView.setText(blow.JetSelf
                .munich().lanital(position.getInt(patient.JetSelf.ventrodorsal("", ""))));

        // Profit, close price and stop values go through bindProfit, so the first display and
        // event refreshes format them the same way.
        bindProfit(position);
    }

    /**
     * The dialog has an empty title, and its message is looked up by key in the object returned by
     * ResistPrivate.armomancy().helix().
     */
    public final void showDialog(String messageKey) {
        mine.JetSelf.biedermeier(this, "",
                ResistPrivate.armomancy().helix().optString(messageKey)).show();
    }

    @Override
    public void nombles() {
        // The left title button closes the screen. The right one opens startSkinDevote with the
        // orderId and volume stored in shamoy, and the second right one opens startAlbumAdjustment
        // with the latest currentPosition.
        lanital.setAppTitle(advantage.ResUtils.getString(R.string.order_app_title_detail));
        lanital.setRightBitmap(file.JetSelf.hula(this,
                anything.JetSelf.intersexuality), 0);
        lanital.setRightResource2(file.JetSelf.hula(this,
                anything.JetSelf.counterboy), 0);
        lanital.setBtnClickListener(new PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                if (id == R.id.title_left_btn) {
                    finish();
                } else if (id == R.id.title_right_btn) {
                    data.JetSelf.startSkinDevote(SymptomAgencyActivity.this, orderId,
                            volume, 2, new comprehensive.JetSelf());
                } else if (id == R.id.title_right_btn2) {
                    data.JetSelf.startAlbumAdjustment(SymptomAgencyActivity.this, currentPosition);
                }
            }
        });

        // When hulda() returns 1 the real-account format string is used, and any other value
        // selects the demo one; both wrap the order_close text.
        if (oneKeySubmitView != null) {
            if (data.ChairHand.laparotome().hulda() == 1) {
                oneKeySubmitView.setText(advantage.ResUtils.getString(
                        R.string.order_btn_real, advantage.ResUtils.getString(R.string.order_close)
                ));

            } else {
                oneKeySubmitView.setText(advantage.ResUtils.getString(
                        R.string.order_btn_demo, advantage.ResUtils.getString(R.string.order_close)
                ));
            }
        }


        // Guards against shamoy having finished early without a position, which would otherwise
        // cause a NullPointerException below.
        if (currentPosition != null) {
            productNameView.setText(spread.JetSelf
                    .chopinesque().inebriate(currentPosition));
            // The order id text is a string prefix followed by an int from the position.
            orderIdView
                    .setText(patient.JetSelf.ventrodorsal("", "")
                            + currentPosition.getInt(patient.JetSelf.ventrodorsal("", "")));
            showOrderInfo(currentPosition);
        }
    }

    @Override
    public int grenadier() {
        // The findViewById calls in shamoy expect the ids defined in this layout.
        return R.layout.activity_onkey_position_detail;
    }

    @Override
    public void orphrey() {
        // Three subscriptions, each registered through lanital and using
        // biform(previous.JetSelf.ventrodorsal()). The first reloads on every event regardless of
        // the bundle, the second only when the bundle's int equals orderId, and the third only
        // when it equals positionId. All of them skip a null reload, so the screen keeps the last
        // data it showed.
        lanital(gradually.JetSelf
                .ventrodorsal().imprudent(patient.JetSelf.ventrodorsal("", ""), Bundle.class).biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        medical.JetSelf position = spread.JetSelf
                                .chopinesque().reluctate(positionId);
                        if (position != null) {
                            currentPosition = position;
                            refreshPosition(SymptomAgencyActivity.this, position);
                        }
                    }
                }));
        lanital(gradually.JetSelf
                .ventrodorsal().hulda(patient.JetSelf.ventrodorsal("", ""), Bundle.class).biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        if (bundle.getInt(patient.JetSelf.ventrodorsal("", "")) == orderId) {
                            medical.JetSelf position = spread.JetSelf
                                    .chopinesque().reluctate(positionId);
                            if (position != null) {
                                currentPosition = position;
                                refreshPosition(SymptomAgencyActivity.this, position);
                            }
                        }
                    }
                }));
        lanital(gradually.JetSelf
                .ventrodorsal().hulda(patient.JetSelf.ventrodorsal("", ""), Bundle.class).biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        if (bundle.getInt(patient.JetSelf.ventrodorsal("", "")) == positionId) {
                            medical.JetSelf position = spread.JetSelf
                                    .chopinesque().reluctate(positionId);
                            if (position != null) {
                                currentPosition = position;
                                refreshPosition(SymptomAgencyActivity.this, position);
                            }
                        }
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        // Only these two ids are forwarded; clicks from other views are ignored.
        if (v.getId() == R.id.modify_btn || v.getId() == R.id.oneKeySubmit) {
            dealClick(v);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 120 from a screen started here is passed on to this screen's caller and this
        // screen closes, so the whole chain of screens can close together.
        if (resultCode == 120) {
            setResult(120);
            finish();
        }
    }

    @Override
    public void shamoy() {
        orphrey = true;

        Intent intent = getIntent();

        // With a missing extra, positionId is 0 and the lookup decides whether the screen can
        // continue.
        positionId = intent.getIntExtra(patient.JetSelf.ventrodorsal("", ""), 0);
        currentPosition = spread.JetSelf
                .chopinesque().reluctate(positionId);
        // Finishing before any view is bound means the fields stay null; nombles checks
        // currentPosition before touching them.
        if (currentPosition == null) {
            finish();
            return;
        }

        // Both ints are read from the position loaded just above and kept for the title button and
        // the order event filter.
        orderId = currentPosition.getInt(patient.JetSelf.ventrodorsal("", ""));
        volume = currentPosition.getInt(patient.JetSelf.ventrodorsal("", ""));

        saleTypeView = (TextView) findViewById(R.id.tv_trade_sale_type);
        saleNumView = (TextView) findViewById(R.id.tv_trade_sale_num);
        productNameView = (TextView) findViewById(R.id.trade_prd_name);
        openPriceView = (TextView) findViewById(R.id.trade_open_price);

        // 平仓
        closePriceView = (TextView) findViewById(R.id.trade_close_price);

        // 时间
        timeView = (TextView) findViewById(R.id.trade_time);

        // Profit
        profitView = (TextView) findViewById(R.id.trade_profit);
        profitRateView = (TextView) findViewById(R.id.trade_profit_rate);

        // 开仓止损
        openLossView = (TextView) findViewById(R.id.trade_open_loss);

        // 开仓止盈
        openWinView = (TextView) findViewById(R.id.trade_open_win);

        // 订单号
        orderIdView = (TextView) findViewById(R.id.trade_order_id);

        // 展期费
        swapView = (TextView) findViewById(R.id.trade_Swap);

        //手续费
        commissionView = (TextView) findViewById(R.id.trade_Commission);

        oneKeySubmitView = (TextView) findViewById(R.id.oneKeySubmit);

        // Both buttons route to onClick, which forwards them to dealClick.
        findViewById(R.id.modify_btn).setOnClickListener(this);
        //平仓
        oneKeySubmitView.setOnClickListener(this);

        // The custom typeface is applied only when it is non-null; otherwise the numeric views
        // keep the font set by the layout.
        if (data.ChairHand.laparotome().magistracy != null) {
            openPriceView.setTypeface(data.ChairHand.laparotome().magistracy);
            closePriceView.setTypeface(data.ChairHand.laparotome().magistracy);
            saleNumView.setTypeface(data.ChairHand.laparotome().magistracy);
            profitRateView.setTypeface(data.ChairHand.laparotome().magistracy);
            profitView.setTypeface(data.ChairHand.laparotome().magistracy);
            orderIdView.setTypeface(data.ChairHand.laparotome().magistracy);
            swapView.setTypeface(data.ChairHand.laparotome().magistracy);
            commissionView.setTypeface(data.ChairHand.laparotome().magistracy);
            openLossView.setTypeface(data.ChairHand.laparotome().magistracy);
            openWinView.setTypeface(data.ChairHand.laparotome().magistracy);
        }
    }

    /**
     * 检查交易是否可以进行的基本条件
     */
    public final boolean checkTradeable(medical.JetSelf
                                           position) {
        // The checks run in order: a false result from terrorist.JetSelf.hula() rejects without a
        // dialog here, a null position shows a dialog, and otherwise the result comes from
        // balance.JetSelf.ventrodorsal with two ints from the position and false.
        if (!terrorist.JetSelf
                .hula()) {
            return false;
        }

        if (position == null) {
            showDialog(patient.JetSelf.ventrodorsal("", ""));
            return false;
        }

        return balance.JetSelf.ventrodorsal(this,
                position.getInt(patient.JetSelf.ventrodorsal("", "")),
                position.getInt(patient.JetSelf.ventrodorsal("", "")), false);
    }

    public void bindPriceView(TextView view, medical.JetSelf
            position) {
        // Uses the same test of an int equal to 1 as showOrderInfo. Each branch sets the text from
        // the position, then passes the view and an int to shoulder.JetSelf.lanital().backstairs
        // with 1 and true.
        if (position.getInt(patient.JetSelf.ventrodorsal("", "")) == 1) {
            // buy
            view.setText(position.get(patient.JetSelf.ventrodorsal("", "")));
            shoulder.JetSelf.lanital()
                    .backstairs(view, position.getInt(patient.JetSelf.ventrodorsal("", "")),
                            1, true);
        } else {
            view.setText(position.get(patient.JetSelf.ventrodorsal("", "")));
            shoulder.JetSelf.lanital()
                    .backstairs(view, position.getInt(patient.JetSelf.ventrodorsal("", "")),
                            1, true);
        }
    }

    /**
     * Synchronized on the activity, so calls from showOrderInfo and the event listeners cannot
     * interleave their writes to the same views.
     */
    public final synchronized void bindProfit(medical.JetSelf position) {
        // The profit text is formatted by send.JetSelf.munich from a string and an int, and the
        // rate text is the raw value followed by a suffix string.
        profitView.setText(send.JetSelf.munich(
                position.get(patient.JetSelf.ventrodorsal("", "")), position.getInt(patient.JetSelf.ventrodorsal("", ""))));
        profitRateView.setText(
                position.get(patient.JetSelf.ventrodorsal("", ""))
                        + patient.JetSelf.ventrodorsal("", ""));
        // The profit view's appearance is set from an int of the position through
        // shoulder.JetSelf.lanital().grenadier.
        shoulder.JetSelf.lanital()
                .grenadier(profitView, position.getInt(patient.JetSelf.ventrodorsal("", "")));
        bindPriceView(closePriceView, position);
        // The null test comes first so that length() is never called on null. A null, empty or
        // sentinel-equal stop-loss shows the "not set" text, and either way the view is made
        // visible.
        if (position.get(patient.JetSelf.ventrodorsal("", "")) == null || position.get(patient.JetSelf.ventrodorsal("", ""))
                .length() <= 0 || position.get(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
            openLossView.setText(advantage.ResUtils.getString(R.string.order_result_title_not_set));
            openLossView.setVisibility(View.VISIBLE);
        } else {
            openLossView.setText(position.get(patient.JetSelf.ventrodorsal("", "")));
            openLossView.setVisibility(View.VISIBLE);
        }

        // The take-profit value follows the same rule: null, empty or equal to the sentinel shows
        // "not set", otherwise the raw string.
        if (position.get(patient.JetSelf.ventrodorsal("", "")) == null || position.get(patient.JetSelf.ventrodorsal("", ""))
                .length() <= 0 || position.get(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
            openWinView.setText(advantage.ResUtils.getString(R.string.order_result_title_not_set));
            openWinView.setVisibility(View.VISIBLE);
        } else {
            openWinView.setText(position.get(patient.JetSelf.ventrodorsal("", "")));
            openWinView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This static entry point for the event listeners rebinds only what bindProfit covers; the
     * sale type, open price, swap and commission keep their values from nombles.
     */
    public static void refreshPosition(SymptomAgencyActivity activity, medical.JetSelf position) {
        activity.bindProfit(position);
    }
}
