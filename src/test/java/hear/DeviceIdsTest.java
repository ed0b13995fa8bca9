/*
 * Checks that DeviceIds.getDeviceId returns a non-empty id when the test app lacks the phone
 * permission, and the same id on a second call.
 */
package hear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdsTest {

    @Test
    public void withoutThePhonePermissionTheIdIsMadeOnceAndKept() {
        Context context = RuntimeEnvironment.getApplication();
        String id = DeviceIds.getDeviceId(context);

        assertFalse(id.isEmpty());
        assertEquals(id, DeviceIds.getDeviceId(context));
    }
}
