/*
 * Starts the withdrawal screen from a bare host activity through data.JetSelf.startThemSpecial and
 * checks the form's state afterwards: content and button areas are hidden and the result title
 * reads depo_draw_result2.
 */
package raise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import block.pair.educate.folk.WithdrawActivity;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrimaryPanTest {

    /** The form asks for the account's withdrawal details; the client refuses the request (hidden header names). */
    @Test
    public void withdrawalFormShowsTheReviewNoticeWhenTheAccountRequestFails() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        data.JetSelf.startThemSpecial(host, "");
        // getNextStartedActivity returns the intent the helper started, so the screen is built
        // with the same extras as a real launch.
        WithdrawActivity page = Robolectric.buildActivity(WithdrawActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        PrimaryPan form = page.withdrawFragment;
        assertEquals(View.GONE, form.layoutContent.getVisibility());
        assertEquals(View.GONE, form.btnLayout.getVisibility());
        assertEquals(page.getString(R.string.depo_draw_result2), form.resultTitleView.getText().toString());
    }
}
