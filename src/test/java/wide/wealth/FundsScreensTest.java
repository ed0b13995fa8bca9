package wide.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import hyh.ph.bn.R;
import propose.effort.approach.FundFollow;
import propose.effort.influence.circle.EventDetailActivity;
import propose.effort.knife.TransferSettingActivity;
import wide.deficit.minority.DepoListActivity;
import wide.wealth.fellow.interested.FirstPostActivity;
import wide.wealth.wealth.approach.IntendDiseaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The funds and account pages of the router (KYC email, deposit list, wallet transfer and its auto-transfer setting,
 * points exchange, event detail), each from the router's call. Their first requests are refused by the app's client
 * (hidden header names) and the refusal's toast asks getSystemService(<hidden>): the tests stop before it comes.
 */
@RunWith(RobolectricTestRunner.class)
public class FundsScreensTest {

    FragmentActivity host;

    @Before
    public void start() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void forgetKyc() {
        reputation.JetSelf.interrogator = 0;
    }

    Intent started(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** created and resumed, not yet laid out: the refused request's answer still waits on the main looper */
    <T extends Activity> T resume(Activity from, Class<T> expected) {
        T screen = Robolectric.buildActivity(expected, started(from, expected)).create().start().resume().get();
        assertFalse(screen.isFinishing());
        return screen;
    }

    static void tap(View view) {
        campus.UiHelper.lastTime = 0;
        view.performClick();
    }

    @Test
    public void kycEmailDepositListAndEventDetailAreOpenedWithTheirExtras() {
        data.JetSelf.startStrokeCertain(host, "memo", 9);
        // not created here: its e-mail suffix list inflates its rows by getSystemService(<hidden>)
        assertEquals(9, shadowOf(host).getNextStartedActivityForResult().requestCode);

        data.JetSelf.startRetirementAnalyst(host, "1");
        // its two tabs are keyed by hidden names, so its pager finds no page to lay out
        DepoListActivity deposits = resume(host, DepoListActivity.class);
        assertEquals(deposits.getString(R.string.depo_depo_list_title),
                ((android.widget.TextView) deposits.findViewById(R.id.title_view)).getText().toString());

        medical.JetSelf event = new medical.JetSelf();
        data.JetSelf.startFlowerCareer(host, event);
        // not created here: it colours the first <alarm count> marks of a hidden text (count 0, empty text)
        assertTrue(started(host, EventDetailActivity.class).hasExtra(""));
    }

    @Test
    public void walletTransferSwitchesDirectionAndOpensTheAutoTransferSetting() {
        data.JetSelf.startIntendDisease(host, FundFollow.WalletType.NORMAL);
        IntendDiseaseActivity transfer = resume(host, IntendDiseaseActivity.class);
        mom.EvolutionWinner form = transfer.transferFragment;
        tap(form.switchView);
        assertEquals(FundFollow.WalletType.UT, form.walletType);
        assertEquals(advantage.ResUtils.getString(R.string.wallet_ut_title), form.walletFrom.getText().toString());
        assertEquals(advantage.ResUtils.getString(R.string.wallet_normal_title), form.walletTo.getText().toString());

        tap(form.walletAutoSet);
        // the setting's numbers are read by a hidden pattern (each reads 0), so a save stops at its first check's toast
        assertFalse(resume(transfer, TransferSettingActivity.class).loading);
    }

    @Test
    public void pointsExchangeOffersAllPointsAndAsksForKycBeforeExchanging() {
        // the page reads its limit and unit under one hidden name: the router's last extra
        data.JetSelf.startFirstPost(host, "wallet", "500");
        FirstPostActivity exchange = resume(host, FirstPostActivity.class);
        assertFalse(exchange.signInButton.isClickable());
        assertEquals(View.VISIBLE, exchange.exchangeAllButton.getVisibility());

        exchange.exchangePoint.setText("1500");
        exchange.updateSubmitState();
        assertTrue(exchange.signInButton.isClickable());
        assertEquals(View.GONE, exchange.exchangeAllButton.getVisibility());

        exchange.exchangePoint.setText("");
        tap(exchange.exchangeAllButton);
        assertEquals("500", exchange.exchangePoint.getText().toString());

        // not yet verified: the page asks for KYC, and its button opens the KYC e-mail step
        tap(exchange.signInButton);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_btn1));
        assertEquals(10, shadowOf(exchange).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void aTransferFromTheNormalWalletNamesTheNormalWalletsUnitAsItsSource() {
        data.JetSelf.startIntendDisease(host, FundFollow.WalletType.NORMAL);
        IntendDiseaseActivity transfer = resume(host, IntendDiseaseActivity.class);
        mom.EvolutionWinner form = transfer.transferFragment;
        final String[] source = {null};
        form.presenter = new true_.JetSelf(transfer) { // the transfer request as the server would get it
            @Override
            public void orphrey(Context context, int coin, String from, String amount, data.ByMexican callback) {
                source[0] = from;
            }
        };
        form.amountInput.setText("5");
        form.submitTransfer();
        assertEquals(advantage.ResUtils.getString(R.string.deposit_crypto_usd), source[0]);
    }
}
