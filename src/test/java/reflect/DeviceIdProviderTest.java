/*
 * Checks that DeviceIdProvider.getCustomDeviceId gives a 32-character uppercase hexadecimal id,
 * returns the same id on a second call and stores it in PrefStore under device_id.
 */
package reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdProviderTest {

    @Test
    public void withoutTheOptionalHelperAnIdIsMadeOnceAndKept() {
        Context context = RuntimeEnvironment.getApplication();
        String first = DeviceIdProvider.getCustomDeviceId(context);
        assertTrue(first.matches("[0-9A-F]{32}"));
        assertEquals(first, DeviceIdProvider.getCustomDeviceId(context));
        assertEquals(first, PrefStore.getString(context, "device_id", ""));
    }
}
