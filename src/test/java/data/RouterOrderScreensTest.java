package data;

import static data.RouterAccountScreensTest.open;
import static org.junit.Assert.assertFalse;

import management.mouse.session.association.DemonstrationEveryoneActivity;
import management.scholarship.itself.apartment.LooseCoastActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order pages that the router opens for a result: the one-key modify result. */
@RunWith(RobolectricTestRunner.class)
public class RouterOrderScreensTest {

    @Test
    public void oneKeyModifyResultOpens() {
        sake.JetSelf host = Robolectric.buildActivity(LooseCoastActivity.class).setup().get();
        JetSelf.startDemonstrationEveryone(host, "1.1", "1.3", "", 1, 2);
        assertFalse(open(host, DemonstrationEveryoneActivity.class).isFinishing());
    }
}
