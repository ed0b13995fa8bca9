package block.example.walk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import jalvefen.steal.oiliness.lurch.AttendElectronic;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriceWarningActivityTest {

    /** The engine's session ends with the test, as at sign-out. */
    @After
    public void endSession() {
        spread.JetSelf.chopinesque().tergiversate();
    }

    /**
     * A real account opens the alert form from the router on the engine's product; the price field's digit
     * pattern is a hidden text, so a typed price is refused and sending asks for a price, sending nothing.
     */
    @Test
    public void theAlertFormAsksForAPriceBeforeItSends() {
        AttendElectronic.instance().onServerResponse(5005, 0, 0, 0, "[{\"\":\"1.5\"}]"); // products
        spread.JetSelf.chopinesque().daraf("", true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        data.JetSelf.startImmediatelyEstablish(host, false, 0, 0, null);
        PriceWarningActivity alert = Robolectric.buildActivity(PriceWarningActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertNotNull(alert.item);

        alert.warningView.pointInput.getNumericInput().setText("1.2");
        assertEquals("", alert.warningView.getPoint());
        alert.signInButton.performClick();
        assertEquals(alert.getString(hyh.ph.bn.R.string.input_text_empty), alert.warningView.hintView.getText().toString());
        assertFalse(alert.canSubmit);
        assertTrue(alert.signInButton.isClickable());
    }
}
