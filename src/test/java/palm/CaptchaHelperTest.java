/*
 * Builds CaptchaHelper with a captcha id and a ticket callback and checks its wiring. The
 * configuration keeps the id, and the helper holds the Captcha singleton. A validation result
 * passed through the configuration's listener hands its ticket to the callback without creating a
 * fallback captcha, and destroy drops the callback.
 */
package palm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptchaHelperTest {

    /**
     * 验证以给定的验证码 ID 发起；拿到票据时交给回调。
     * (服务出错时的降级提示要用 getSystemService 取布局服务，其名字是隐藏文字、读作 ""，取不到，故此处不走那条路。)
     */
    @Test
    public void theCaptchaStartsWithItsIdAndATicketReachesTheCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> tickets = new ArrayList<>();
        CaptchaHelper helper = new CaptchaHelper(activity, "captcha-id", tickets::add);
        assertEquals("captcha-id", helper.captchaConfiguration.captchaId);
        assertSame(helper.captcha, com.netease.nis.captcha.Captcha.getInstance());

        // The listener is called directly, as the captcha service would call it with a "true"
        // result.
        helper.captchaConfiguration.listener.onValidate("true", "ticket-1", "");
        assertEquals(List.of("ticket-1"), tickets);
        assertNull(helper.fallbackCaptcha);

        helper.destroy();
        assertNull(helper.callback);
    }
}
