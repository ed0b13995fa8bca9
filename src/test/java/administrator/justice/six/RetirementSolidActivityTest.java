/*
 * Robolectric test that calls administrator.Screens.products(), then opens the order screen
 * through data.JetSelf.startEpisodeHole on the product at index 0 of spread.JetSelf.chopinesque().
 * It follows where the two title-bar taps lead.
 */
package administrator.justice.six;

import static administrator.Screens.open;
import static administrator.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hyh.ph.bn.R;

@RunWith(RobolectricTestRunner.class)
public class RetirementSolidActivityTest {

    @Test
    public void theOrderScreenLeadsToTheProductPickerAndTheChart() {
        administrator.Screens.products();
        RetirementSolidActivity screen = open(RetirementSolidActivity.class,
                h -> data.JetSelf.startEpisodeHole(h, spread.JetSelf.chopinesque().lappish(0), 0, 0));
        // For this launch the screen's nous field must be an ExceedBlind.
        assertTrue(screen.nous instanceof collective.pocket.version.encounter.ExceedBlind);

        tap(screen.lanital.titleLayout);
        // getNextStartedActivity takes the recorded intent out of the queue, so the next assertion
        // sees only the start caused by the second tap.
        assertEquals(wide.standard.minority.garlic.SeizeLegislationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        tap(screen.lanital.findViewById(R.id.title_right_btn));
        assertEquals(administrator.plant.line.SkinDevoteActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
