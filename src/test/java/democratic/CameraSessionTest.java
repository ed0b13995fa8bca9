/*
 * Runs a camera session's stop path with no UI handler and checks that the shared CameraThread
 * singleton ends with no open cameras and no thread.
 */
package democratic;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraSessionTest {

    @Test
    public void aSessionStoppedWithNoUiHandlerClosesAndEndsTheCameraThread() throws Exception {
        CameraSession session = new CameraSession(RuntimeEnvironment.getApplication());
        // Marked as started without opening a camera, so stop has a session to close.
        session.markStarted();
        session.stop();
        // Stop finishes off the test thread, so the test waits until the session is ready and the
        // thread is gone.
        administrator.Screens.waitFor(() -> session.isReady() && CameraThread.getInstance().thread == null);
        assertEquals(0, CameraThread.getInstance().openCount);
        assertEquals(null, CameraThread.getInstance().thread);
    }
}
