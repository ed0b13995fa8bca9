package block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The quotes part's screens that the router opens and that no job test of theirs opens already (those open
 * from the router in CommunityQuestionActivityTest, CloseOrderActivityTest, WithdrawActivityTest,
 * CouponDetailsActivityTest, PriceWarningActivityTest and GroupListFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
public class QuotesRouterTest {

    /** The engine's session ends with the test, as at sign-out. */
    @After
    public void endSession() {
        spread.JetSelf.chopinesque().tergiversate();
    }

    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private Intent started(Class<?> screen) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The chat room and the KYC form are asked for with their extras; neither goes further here: the chat
     * room reads its title's ellipsis by a hidden name, the KYC form's mail suggestions take their inflater
     * by a hidden service name.
     */
    @Test
    public void theChatRoomAndTheKycFormAreAskedForWithTheirExtras() {
        data.JetSelf.startMassiveButton(host, new medical.JetSelf());
        assertTrue(started(block.seven.circle.completely.MassiveButtonActivity.class).getExtras()
                .getParcelable("") instanceof medical.JetSelf);

        data.JetSelf.startVisitTwin(host, 1, 10);
        assertEquals(1, started(block.example.international.KycUserInfoInputActivity.class).getIntExtra("", 0));
    }

    /** The modify screen leaves when the engine holds no such order; a demo account is told, not let in to the price alert. */
    @Test
    public void theModifyScreenLeavesWithoutAnOrderAndADemoAccountGetsNoAlertForm() {
        data.JetSelf.startStatusExpansion(host, new medical.JetSelf(), 2);
        assertTrue(Robolectric.buildActivity(block.pair.differ.must.ModifyOrderActivity.class,
                started(block.pair.differ.must.ModifyOrderActivity.class)).create().get().isFinishing());

        spread.JetSelf.chopinesque().daraf("", false);
        data.JetSelf.startImmediatelyEstablish(host, false, 0, 0, null);
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
