/*
 * Checks that the login/register screen, started through the router with "1", opens at its verify
 * fragment. The title bar's back button must ask before leaving: the first dialog button keeps the
 * screen open, and the second finishes it.
 */
package collective.soup.print.popular;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hyh.ph.bn.R;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterActivityTest {

    @Test
    public void registrationStartsAtTheVerifyStepAndLeavingItAsksFirst() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        data.JetSelf.startCenturyHead(host, "1");
        LoginRegisterActivity screen = Robolectric.buildActivity(LoginRegisterActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(screen.verifyFragment.isAdded());

        screen.titleBar.findViewById(R.id.title_left_btn).performClick();
        assertTrue(screen.confirmDialog.isShowing());
        // lastTime is reset to 0 before each dialog tap, so no earlier tap time recorded there
        // carries over into this one.
        campus.UiHelper.lastTime = 0;
        screen.confirmDialog.findViewById(R.id.tv_dialog_btn1).performClick(); // stay
        assertFalse(screen.confirmDialog.isShowing());
        assertFalse(screen.isFinishing());

        // The second round goes through the same back button, so the dialog must be shown again
        // after it was closed with stay.
        screen.titleBar.findViewById(R.id.title_left_btn).performClick();
        campus.UiHelper.lastTime = 0;
        screen.confirmDialog.findViewById(R.id.tv_dialog_btn2).performClick(); // leave
        assertTrue(screen.isFinishing());
    }
}
