/*
 * Feeds codes into AttendElectronic.instance().onServerResponse and checks the dialogs and state
 * that follow. Each test starts with no current dialog, known ChairHand values and a
 * LooseCoastActivity on screen. deliver passes code, request id and sub id with an empty payload,
 * idles the main looper so posted UI work runs, and returns BaseDialog.currentDialog. The checks
 * cover blocking dialogs, login answers, position data in the spread cache, and device answers
 * passed on through the gradually bus.
 */
package jalvefen.steal.oiliness.lurch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import data.ChairHand;

import hyh.ph.bn.R;

import join.BaseDialog;

import management.scholarship.itself.apartment.LooseCoastActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wide.standard.it.product.LoginActivity;

/** The trade session's answers, delivered through the dispatcher as the native engine delivers them. */
@RunWith(RobolectricTestRunner.class)
public class AttendElectronicTest {

    LooseCoastActivity screen;

    @Before
    public void openAScreenWhileLoggedIn() {
        // Cleared so a dialog left by an earlier test is not taken for one opened by this test's
        // response.
        BaseDialog.currentDialog = null;
        ChairHand.laparotome().armomancy = true;
        ChairHand.laparotome().biform = false;
        ChairHand.laparotome().nombles = "";
        // The screen is built after the ChairHand fields are set, so it starts from these values.
        screen = Robolectric.buildActivity(LooseCoastActivity.class).setup().get();
    }

    BaseDialog deliver(int code, int requestId, int subId) {
        // Every response sent through here has 0 and an empty string as the last two arguments;
        // only code, requestId and subId vary.
        AttendElectronic.instance().onServerResponse(code, requestId, subId, 0, "");
        shadowOf(Looper.getMainLooper()).idle();
        return BaseDialog.currentDialog;
    }

    @Test
    public void sessionExpiredBlocksTheScreenUntilTheUserGoesBackToLogin() throws Exception {
        // interrogator(true) is called on the shared instance first; after the response, flagB is
        // expected false.
        upper.JetSelf.shammy().interrogator(true);
        // Code 1000 with request 6 and sub id 1003 is expected to show a dialog and set biform.
        BaseDialog dialog = deliver(1000, 6, 1003);
        assertTrue(dialog.isShowing());
        assertTrue(ChairHand.laparotome().biform);
        assertFalse(upper.JetSelf.shammy().flagB);

        // Confirming the dialog is expected to open LoginActivity and clear armomancy.
        dialog.findViewById(R.id.action_btn_pos).performClick();
        administrator.Screens.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null); // the login page opens after a short delay
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(ChairHand.laparotome().armomancy);
    }

    @Test
    public void accountLockedBlocksTheScreenButACancelledAccountWithNoSessionIsIgnored() {
        // Request 6 with sub id 1002 shows no dialog and leaves biform false; the same code with
        // request 3 and sub id 34 shows one and sets biform.
        assertNull(deliver(1000, 6, 1002));
        assertFalse(ChairHand.laparotome().biform);
        assertTrue(deliver(1000, 3, 34).isShowing());
        assertTrue(ChairHand.laparotome().biform);
    }

    @Test
    public void loginAnswersSetTheSessionsStateAndADownTradeSessionIsReconnected() {
        // 8000 then 8001 with request -1 are delivered in that order; afterwards flagB is true,
        // flagA false, imprudent() true and recover.JetSelf's state 1.
        deliver(8000, 0, 0);
        deliver(8001, -1, 0);
        assertTrue(upper.JetSelf.shammy().flagB);
        assertFalse(upper.JetSelf.shammy().flagA);
        assertTrue(upper.JetSelf.shammy().imprudent());
        assertEquals(1, recover.JetSelf.reluctate().state);
    }

    @Test
    public void positionAnswersFillThePositionCacheAndAnEmptyOneEmptiesIt() {
        // These calls skip the looper idle, so the cache is expected to change before
        // onServerResponse returns: two array elements give two entries, and an empty payload
        // leaves none.
        AttendElectronic.instance().onServerResponse(3004, 1, 0, 0, "[{\"a\":1},{\"a\":2}]");
        assertEquals(2, spread.JetSelf.chopinesque().lanital.lanital());
        AttendElectronic.instance().onServerResponse(3004, 1, 0, 0, "");
        assertEquals(0, spread.JetSelf.chopinesque().lanital.lanital());
    }

    @Test
    public void aDeviceAnswerForARequestNoLongerAwaitedIsStillHandedOn() {
        // Cleared first, so the Bundle read afterwards can only come from this response.
        gradually.JetSelf.ventrodorsal().lastValues.clear();
        AttendElectronic.instance().onServerResponse(7000, 4242, 3, 0, ""); // 4242 was never asked, or its wait was removed
        Bundle answer = (Bundle) gradually.JetSelf.ventrodorsal().lastValues.get("");
        // The Bundle handed on is expected to hold a medical.JetSelf parcelable.
        assertTrue(answer.getParcelable("") instanceof medical.JetSelf);
    }
}
