package propose.society.help.concern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import administrator.justice.TradeRecordResponse;
import hyh.ph.bn.R;
import jalvefen.steal.oiliness.lurch.AttendElectronic;
import management.scholarship.itself.apartment.LooseCoastActivity;
import propose.born.lawyer.movie.CloseOrderActivity;
import propose.born.stick.usual.AdDryActivity;
import propose.effort.encourage.collapse.PendingOrderActivity;
import propose.islamic.criticism.sound.LawBenchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The order screens that the router opens (close, pending create/modify, modify, pending detail, order details),
 * each from the router's call, on the orders that the engine's dispatcher holds. The engine's records keep their
 * fields under hidden names, so every id that they hold reads 0.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {

    LooseCoastActivity host;

    @Before
    public void start() {
        campus.UiHelper.lastTime = 0;
        AttendElectronic engine = AttendElectronic.instance();
        engine.onServerResponse(5005, 0, 0, 0, "[{\"\":1}]"); // products
        engine.onServerResponse(2001, 0, 0, 0, "[{\"\":1}]"); // positions
        engine.onServerResponse(2006, 0, 0, 0, "[{\"\":1}]"); // position summaries
        engine.onServerResponse(4001, 0, 0, 0, "[{\"\":1}]"); // pending orders
        host = Robolectric.buildActivity(LooseCoastActivity.class).setup().get();
    }

    Intent started(Class<? extends Activity> expected) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    <T extends Activity> T open(Class<T> expected) {
        T screen = Robolectric.buildActivity(expected, started(expected)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void pendingOrderOpensAndItsDetailTakesTheOrderForOneAlreadyBeingCancelled() {
        data.JetSelf.startRemainNonetheless(host, new medical.JetSelf());
        PendingOrderActivity pending = open(PendingOrderActivity.class);
        assertFalse(pending.isFinishing());

        data.JetSelf.startLawBench(host, 0);
        LawBenchActivity detail = open(LawBenchActivity.class);
        assertFalse(detail.isFinishing());
        assertEquals(advantage.ResUtils.getString(R.string.order_result_title_not_set), detail.openLossText.getText().toString());

        // cancel: the order's id reads 0 (a hidden name), which is also the page's "no cancel under way" mark, so the
        // page takes the order for one being cancelled, says so and asks the engine for nothing
        administrator.Screens.tap(detail.findViewById(R.id.cancel_btn));
        assertTrue(ShadowDialog.getLatestDialog() instanceof mine.MessageDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, detail.pendingCancelId);
    }

    @Test
    public void closingAPositionWhoseProductIsUnknownGoesBackToTheMainScreen() {
        data.JetSelf.startInvolvementSummer(host, new medical.JetSelf(), 0);
        CloseOrderActivity close = Robolectric.buildActivity(CloseOrderActivity.class, started(CloseOrderActivity.class)).create().get();
        // the product id comes under a hidden name (0): the page finds no product and every screen but the main one closes
        assertTrue(close.isFinishing());
        assertTrue(host.isFinishing());
    }

    @Test
    public void modifyingAnOrderWhoseProductIsUnknownLeaves() {
        data.JetSelf.startAdDry(host, 0, 0);
        assertTrue(open(AdDryActivity.class).isFinishing());
    }

    @Test
    public void modifyingAnOrderNoLongerHeldLeaves() {
        AttendElectronic.instance().onServerResponse(2006, 0, 0, 0, "[]"); // the position summaries no longer hold it
        data.JetSelf.startAdDry(host, 0, 0);
        assertTrue(open(AdDryActivity.class).isFinishing());
    }

    @Test
    public void orderDetailsShowAForcedCloseWithTheAccountAtThatMoment() {
        TradeRecordResponse.DataBeanX.DataBean record = new TradeRecordResponse.DataBeanX.DataBean();
        record.productName = "Gold";
        record.direction = "2";
        record.orderType = 2;
        record.closeType = 64;
        record.tradePrice = "1900.5";
        record.tradeLot = "0.10";
        record.forcedAccount = "12.30";
        record.forcedTotal = "-88.00";
        data.JetSelf.startFalseEye(host, record);
        OrderDetailsActivity details = open(OrderDetailsActivity.class);

        assertEquals("Gold", details.productView.getText().toString());
        assertEquals(advantage.ResUtils.getString(R.string.quote_title_sell_new), details.directionView.getText().toString());
        assertEquals("1900.5", details.tradePriceView.getText().toString());
        assertEquals(advantage.ResUtils.getString(R.string.force_close_loss), details.reasonView.getText().toString());
        assertEquals(View.VISIBLE, details.accountLayout.getVisibility());
        assertEquals("-88.00", details.totalView.getText().toString());
    }

    @Test
    public void anOrderClosedAtItsEndTimeShowsThatReasonWithoutTheAccount() {
        TradeRecordResponse.DataBeanX.DataBean record = new TradeRecordResponse.DataBeanX.DataBean();
        record.direction = "";
        record.orderType = 1;
        record.closeType = 160;
        data.JetSelf.startFalseEye(host, record);
        OrderDetailsActivity details = open(OrderDetailsActivity.class);

        assertEquals(advantage.ResUtils.getString(R.string.quote_title_buy_new), details.directionView.getText().toString());
        assertEquals(advantage.ResUtils.getString(R.string.force_close_end_time), details.reasonView.getText().toString());
        assertTrue(details.accountLayout.getVisibility() != View.VISIBLE);
    }
}
