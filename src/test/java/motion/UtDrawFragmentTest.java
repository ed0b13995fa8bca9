/*
 * Opens the USDT withdrawal screen through the router. When its details request fails, the hosted
 * fragment must hide the form content and button bar and show the second result string as its
 * result title.
 */
package motion;

import static administrator.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prime.communication.certainly.gate.IssueNumberActivity;

@RunWith(RobolectricTestRunner.class)
public class UtDrawFragmentTest {

    @Test
    public void withdrawalDetailsThatCannotBeLoadedLeaveTheFormForTheReviewNotice() {
        // open builds the activity from the intent that the router's start method sends, and the
        // fragment is read from that activity's field.
        UtDrawFragment withdraw = open(IssueNumberActivity.class, h -> data.JetSelf.startIssueNumber(h, "USDT")).fragment;
        // the withdrawal details request is refused by the app's client; its error text reads as a pending review
        assertEquals(View.GONE, withdraw.layoutContent.getVisibility());
        assertEquals(View.GONE, withdraw.btnLayout.getVisibility());
        assertNotNull(withdraw.resultLayout);
        assertEquals(advantage.ResUtils.getString(hyh.ph.bn.R.string.depo_ut_draw_result2), withdraw.resultTitle.getText().toString());
    }
}
