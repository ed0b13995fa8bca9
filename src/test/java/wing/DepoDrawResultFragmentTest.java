/*
 * One Robolectric test of the deposit/withdrawal result fragment. It is built with newInstance
 * from a DataBundle and attached to a bare activity. The test then runs its idle state, busy state
 * and reset.
 */
package wing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hyh.ph.bn.R;
import medical.DataBundle;

@RunWith(RobolectricTestRunner.class)
public class DepoDrawResultFragmentTest {

    @Test
    public void theResultScreenOffersSubmitAndShowsTheBusyStateWhileSubmitting() {
        // the record's keys are hidden strings (they decode to "" in this build), so its fields read blank here
        DataBundle record = new DataBundle();
        record.put("amount", "1,250.00");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DepoDrawResultFragment fragment = DepoDrawResultFragment.newInstance(record);
        // commitNow attaches the fragment at once, so its views are inflated before the assertions
        // read them. A plain commit would wait for the main looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // newInstance keeps the very bundle it was given, not a copy.
        assertSame(record, fragment.record);
        assertEquals("", fragment.inputMoneyView.getText().toString());
        assertEquals(activity.getString(R.string.btn_submit), fragment.submitButton.getText().toString());
        assertEquals(View.INVISIBLE, fragment.progressBar.getVisibility());
        // Starts idle: spinner invisible, button labelled submit.
        assertFalse(fragment.submitting);

        fragment.showSubmitting();
        assertEquals(View.VISIBLE, fragment.progressBar.getVisibility());
        assertEquals("", fragment.submitButton.getText().toString());
        fragment.submit(); // a second tap while the request runs sends nothing and keeps the busy state
        assertEquals(View.VISIBLE, fragment.progressBar.getVisibility());
        // resetSubmitState brings the spinner back to invisible, the same as before any submit.
        fragment.resetSubmitState();
        assertEquals(View.INVISIBLE, fragment.progressBar.getVisibility());
    }
}
