package famous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import park.emphasis.protect.fighter.SymptomAgencyActivity;
import park.everybody.environmental.BulletinListActivity;
import park.everybody.equipment.twice.HomeMoreActivity;
import park.jew.crew.digital.RiskAssessmentActivity;
import park.jew.easy.theory.EditOptionalActivity;
import park.transportation.four.ChartSetActivity;
import park.transportation.piece.CalculatorActivity;

/** The screens of the trade part that the router data.JetSelf opens, each opened from the router's call. */
@RunWith(RobolectricTestRunner.class)
public class TradeRouterScreensTest {

    private static Activity open(Activity host, Class<? extends Activity> expected) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** A page of the app's own kind (the router hands these to sake.JetSelf). */
    public static class Host extends sake.JetSelf {
        @Override
        public int grenadier() {
            return android.R.layout.simple_list_item_1;
        }
    }

    @Test
    public void positionDetailAndBulletinsOpen() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // the open positions as the trade engine hands them over (keys are hidden texts, read as "")
        spread.JetSelf.chopinesque().shammy("[{\"\":\"1\"}]");
        data.JetSelf.startSymptomAgency(host, 0); // the position's id reads 0: its key is a hidden text
        assertFalse(open(host, SymptomAgencyActivity.class).isFinishing());
        data.JetSelf.startProposedCorner(host);
        open(host, BulletinListActivity.class);
    }

    @Test
    public void toolScreensOpen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        data.JetSelf.startStandBetter(host, "MACD");
        open(host, ChartSetActivity.class);
        data.JetSelf.startPartGesture(host);
        open(host, HomeMoreActivity.class);
        data.JetSelf.startMenuHey(host, "1");
        open(host, EditOptionalActivity.class);
        data.JetSelf.startSwitchFederal(host);
        open(host, RiskAssessmentActivity.class);
        // the trade engine's answer that the real account's products are in (the calculator is for real accounts)
        jalvefen.steal.oiliness.lurch.AttendElectronic.instance().onServerResponse(5005, 1, 0, 0, "[]");
        data.JetSelf.startAlbumAdjustment(host, new medical.JetSelf());
        open(host, CalculatorActivity.class);
    }
}
