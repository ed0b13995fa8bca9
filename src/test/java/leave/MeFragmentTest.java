package leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hyh.ph.bn.R;

/** The me tab, shown the way MainActivity's showMePage shows it: a MeFragment made for the page and switched in. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    /** A page of the app's own kind with the content frame that tabs are switched into. */
    public static class Host extends sake.JetSelf {
        @Override
        public int grenadier() {
            return R.layout.activity_deposit;
        }
    }

    static MeFragment showMeTab(int accountType) {
        data.ChairHand.laparotome().mink(accountType);
        // the host stays started, not resumed: the tab's onResume shows the account's panel first
        // (refreshAccountView), then its balance fetch stops at the network check (hidden service name)
        Host host = Robolectric.buildActivity(Host.class).create().start().get();
        MeFragment me = new MeFragment(host);
        host.intersexuality(me);
        shadowOf(Looper.getMainLooper()).idle();
        me.refreshAccountView();
        return me;
    }

    @Test
    public void aGuestSeesTheSignInPanel() {
        MeFragment me = showMeTab(0);
        assertEquals(View.VISIBLE, me.guestLayout.getVisibility());
        assertEquals(View.GONE, me.realLayout.getVisibility());
        assertEquals(advantage.Res.getString(R.string.btn_add_account), me.button1.getText().toString());
        assertEquals(advantage.Res.getString(R.string.btn_login), me.button2.getText().toString());
    }

    @Test
    public void aDemoAccountSeesItsPanelAndTheAccountsToSwitchTo() {
        MeFragment me = showMeTab(1);
        assertEquals(View.GONE, me.guestLayout.getVisibility());
        assertEquals(View.VISIBLE, me.realLayout.getVisibility());
        assertEquals(advantage.Res.getString(R.string.me_top_demo_account), me.titleLeftButton.getText().toString());

        campus.UiHelper.lastTime = 0;
        me.titleLeftButton.performClick();
        difference.AccountChangeDialog accounts = difference.AccountChangeDialog.current;
        assertTrue(accounts.isShowing());
        assertEquals(2, accounts.adapter.getItemCount());
    }
}
