/*
 * Drives the router's deposit entry points from a bare Robolectric host activity and reads which
 * activity it asked to start next. The verified case sets the static backstairs and interrogator
 * values on reputation.JetSelf before routing. The unverified case leaves them unset and has to
 * click through the dialog the router shows. The @After hook writes false and 0 back after every
 * test, so no test inherits another's status.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import block.example.international.KycUserInfoInputActivity;

import hyh.ph.bn.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import park.numerous.tube.engineering.WebPageActivity;

import propose.effort.approach.FundFollow;

/** The router's gates before money moves: the identity check (KYC) status decides where a deposit goes. */
@RunWith(RobolectricTestRunner.class)
public class RouterGatingTest {

    /**
     * One host per test instance; every start the router makes is recorded on its shadow, where
     * next() reads it.
     */
    final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @After
    public void forgetTheStatus() {
        reputation.JetSelf.backstairs = false;
        reputation.JetSelf.interrogator = 0;
    }

    String next() {
        // Consumes the recorded start, so a second call reads the following one; if the router
        // started nothing, the result is null and getComponent throws.
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aVerifiedUsersDepositOpensTheDepositPage() {
        // The test treats true with 2 as a verified user, and the deposit goes straight to
        // WebPageActivity.
        reputation.JetSelf.backstairs = true;
        reputation.JetSelf.interrogator = 2;
        JetSelf.startWalletFlowWithAmount(host, 0.0);
        assertEquals(WebPageActivity.class.getName(), next());
    }

    @Test
    public void anUnverifiedUserIsAskedToVerifyBeforeDepositing() {
        // Neither static is set here, so the router answers with a dialog instead of opening a
        // page.
        JetSelf.routeWalletAction(host, 0.0, false, "x", FundFollow.WalletType.NORMAL);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        campus.UiHelper.lastTime = 0; // no click before this one
        // The dialog's first button leads to the identity form, KycUserInfoInputActivity.
        dialog.findViewById(R.id.tv_dialog_btn1).performClick();
        assertEquals(KycUserInfoInputActivity.class.getName(), next());
    }
}
