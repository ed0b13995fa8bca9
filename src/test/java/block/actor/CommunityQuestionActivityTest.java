package block.actor;

import static administrator.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunityQuestionActivityTest {

    /**
     * Opened from the router, the question form can be sent once text is typed; sending shows the progress,
     * and as the app's client refuses the request (hidden header names), the form comes back to be sent again.
     */
    @Test
    public void aTypedQuestionIsSentAndTheFormComesBackOnTheError() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        data.JetSelf.startOurselvesExplore(host, 3, "");
        CommunityQuestionActivity ask = Robolectric.buildActivity(CommunityQuestionActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertFalse(ask.commitButton.isClickable());

        ask.inputText.setText("When does gold open?");
        waitFor(ask.commitButton::isClickable);
        assertTrue(ask.commitButton.isClickable());
        assertEquals("20", ask.countText.getText().toString());

        ask.commitButton.performClick();
        assertTrue(ask.submitting);
        assertEquals(View.VISIBLE, ask.progressView.getVisibility());
        waitFor(() -> !ask.submitting);
        assertFalse(ask.submitting);
        assertEquals(View.INVISIBLE, ask.progressView.getVisibility());
        assertFalse(ask.isFinishing());
    }
}
