/*
 * Sets the stored last-click time a minute back, so the first fast-click check reports false; a
 * second check five milliseconds later reports true.
 */
package campus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClickGuardTest {

    @Test
    public void secondClickWithinTheWindowIsBlocked() throws InterruptedException {
        UiHelper.lastTime = System.currentTimeMillis() - 60_000;
        assertFalse(ClickGuard.isFastClick());
        Thread.sleep(5);
        assertTrue(ClickUtils.isFastClick());
    }
}
