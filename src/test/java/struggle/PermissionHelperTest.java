/*
 * Drives PermissionHelper through a denied request and then an already granted one. Each callback
 * is recorded in the answer string, so both the order and the number of calls are checked.
 */
package struggle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    /**
     * Each callback appends its word and a space, so "denied granted " means exactly one denial
     * followed by exactly one grant.
     */
    public String answer = "";

    public PermissionHelper.Callback callback = new PermissionHelper.Callback() {
        @Override
        public void onGranted() {
            answer += "granted ";
        }

        @Override
        public void onDenied() {
            answer += "denied ";
        }
    };

    @Test
    public void aMissingPermissionIsAskedForAndTheAnswerReachesTheCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionHelper helper = new PermissionHelper();
        helper.requestPermission(activity, Manifest.permission.CAMERA, 5, callback);
        // Robolectric's shadow records the system request instead of showing a prompt, and no
        // callback has fired yet, as the empty answer below shows.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(5, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        assertEquals("", answer);

        // The result goes to the helper directly, with the same code 5, the way an activity
        // forwards it.
        helper.onRequestPermissionsResult(5, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("denied ", answer);

        // Once the permission is granted, a second request reaches onGranted at once, without any
        // result being fed back.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        helper.requestPermission(activity, Manifest.permission.CAMERA, 5, callback);
        assertEquals("denied granted ", answer);
    }
}
