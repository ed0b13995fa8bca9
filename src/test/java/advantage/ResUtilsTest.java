/*
 * Robolectric test, run under SdkApplication, that ResUtils' static string and format calls give
 * the same text as the running application's getString, and that AppContext.get() returns that
 * same application.
 */
package advantage;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import hyh.ph.bn.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = SdkApplication.class)
public class ResUtilsTest {

    @Test
    public void staticFacesServeStringsAndFormatsFromTheAppResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.about_version), ResUtils.getString(R.string.about_version));
        assertEquals(app.getString(R.string.order_hint_lot, "0.01"), ResUtils.formatString(R.string.order_hint_lot, "0.01"));
        // getString with an argument formats the same way as formatString.
        assertEquals(app.getString(R.string.order_hint_lot, "2"), ResUtils.getString(R.string.order_hint_lot, "2"));
        assertEquals(app, AppContext.get());
    }
}
