/*
 * Hands a custom push message to PushEventReceiver with a host activity as its context. The host's
 * NotifyPopup must show the message's title and content, and tapping the popup must start
 * WebPageActivity. The main looper is idled after onMessage so that posted UI work runs before the
 * popup is read.
 */
package park.everybody.environmental.frustration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.jpush.android.api.CustomMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import famous.TradeRouterScreensTest.Host;

@RunWith(RobolectricTestRunner.class)
public class PushEventReceiverTest {

    @Test
    public void aPushedMessageShowsAsANoticeThatOpensItsDetail() {
        Host screen = Robolectric.buildActivity(Host.class).setup().get();
        // the alert sound and vibration turned off in the settings (their setting's name is a hidden text)
        data.AppPreferences.getInstance().putBoolean("", false);
        CustomMessage message = new CustomMessage();
        message.title = "Margin call";
        message.message = "Your margin level is below 50%";
        message.extra = "{}";

        new PushEventReceiver().onMessage(screen, message); // as the push service hands a message to the app
        shadowOf(Looper.getMainLooper()).idle();

        substantial.NotifyPopup notice = screen.progressDialog;
        assertTrue(notice.isShowing());
        assertEquals("Margin call", notice.title.getText().toString());
        assertEquals("Your margin level is below 50%", notice.content.getText().toString());
        // Clicking the popup's content view runs its click handling, and the activity it starts is
        // read from the host's shadow.
        notice.popupWindow.getContentView().performClick();
        assertEquals(park.numerous.tube.engineering.WebPageActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
