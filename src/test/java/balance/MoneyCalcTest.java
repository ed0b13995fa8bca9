package balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import data.ResistPrivate;

/**
 * The order calculator's rules that run here: which order kinds the configuration closes, an empty price.
 * (Its prices, points and lot checks go through roll.NumberUtils, whose number patterns are hidden texts.)
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyCalcTest {

    private JSONObject kept;

    @Before
    public void messages() throws Exception {
        kept = ResistPrivate.armomancy().hulda;
        // the server's message table (its keys are hidden texts, read as "")
        ResistPrivate.armomancy().hulda = new JSONObject().put("", "out of range");
    }

    @After
    public void restore() {
        ResistPrivate.armomancy().hulda = kept;
    }

    @Test
    public void anEmptyPriceIsRefusedOnlyWhereOneIsRequired() {
        assertEquals("", MoneyCalc.checkCustom("1.0", "2.0", ""));
        assertEquals("out of range", MoneyCalc.checkRange("1.0", "2.0", "", "", true));
    }

    @Test
    public void orderKindsThatTheConfigurationClosesAreRefusedWithItsNotice() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(MoneyCalc.checkAccess(activity, 0, 1, false, false)); // market order: open
        assertTrue(MoneyCalc.checkAccess(activity, 0, 5, false, false));
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertFalse(MoneyCalc.checkAccess(activity, 0, 5, true, false)); // limited to VIPs
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(MoneyCalc.checkAccess(activity, 3, 1, false, false));
        assertEquals("out of range", ((mine.MessageDialog) ShadowDialog.getLatestDialog()).message);
    }
}
