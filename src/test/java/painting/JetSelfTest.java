/*
 * Checks that the server's launch-ad config switches SplashSwitch on or off and sets the timeout
 * reported by the JetSelf singleton. config clears the cached config and the singleton before
 * writing a nested JSON value, so each check reads the new value afresh. A value of false turns
 * the ad off, and 5000 turns it on with a timeout of 5000.
 */
package painting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import data.ResistPrivate;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import whatever.SplashSwitch;

@RunWith(RobolectricTestRunner.class)
public class JetSelfTest {

    /** The server's launch-ad config, as the next start reads it (its keys are hidden, so they read ""). */
    static void config(Object value) throws Exception {
        ResistPrivate.config = null;
        JetSelf.instance = null;
        ResistPrivate.armomancy().hulda = new JSONObject().put("", new JSONObject().put("", value));
    }

    /**
     * Clearing both statics after each test keeps this config from reaching later tests.
     */
    @After
    public void forget() {
        ResistPrivate.config = null;
        JetSelf.instance = null;
    }

    @Test
    public void theServersConfigSwitchesTheLaunchAdAndSetsHowLongItWaits() throws Exception {
        config(false);
        assertFalse(SplashSwitch.isOn());
        config(5000);
        assertTrue(SplashSwitch.isOn());
        assertEquals(5000, JetSelf.getInstance().getTimeout());
    }
}
