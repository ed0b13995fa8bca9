/*
 * Installs a fake service package and its binder in Robolectric, then checks that ConfigHelper
 * turns its flag on and that a token query from a background thread reaches the service.
 * TranslateService joins the origin and the default text with a pipe, so the expected answer shows
 * which arguments the helper passed.
 */
package distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteServiceTest {

    /** 服务应用：把宿主包名与所查的项拼在一起作答 */
    public static class TranslateService extends RemoteService.Stub {
        public TranslateService() {
            // Registers this object as its own local interface, so calls through the bound binder
            // reach translate in the same process.
            attachInterface(this, "");
        }

        @Override
        public String translate(String origin, String thenChar, String defaultChar) {
            return origin + "|" + defaultChar;
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }

    /** 服务应用装好后，后台线程的查询绑定服务并以宿主包名取得回答 */
    @Test
    public void aBackgroundQueryBindsTheServiceAndAsksWithTheHostPackage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        get.ConfigHelper.init(app);
        // Before the service package is installed, init leaves the flag off.
        assertFalse(get.ConfigHelper.getFlag());

        // 提示字符串读作 ""：服务应用的包名、类名与 action 都是 ""
        PackageInfo service = new PackageInfo();
        service.packageName = "";
        // The shadow package manager reports this version code for the installed package.
        service.setLongVersionCode(3);
        shadowOf(app.getPackageManager()).installPackage(service);
        Intent intent = new Intent("");
        intent.setComponent(new ComponentName("", ""));
        // Binding this intent now hands back the TranslateService instance as the service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("", ""), new TranslateService());
        // A second init, with the package present, turns the flag on.
        get.ConfigHelper.init(app);
        assertTrue(get.ConfigHelper.getFlag());

        AtomicReference<String> answer = new AtomicReference<>();
        // The query runs off the main thread, while the test thread keeps the main looper moving.
        Thread query = new Thread(() -> answer.set(get.ConfigHelper.getToken(app)));
        query.start();
        // Each pass runs pending main-looper tasks, such as the bind callbacks, then waits up to
        // 10 ms for the query to end.
        while (query.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            query.join(10);
        }
        // The result is origin + "|" + default text, so this shows the origin was the host package
        // name and the default text was empty.
        assertEquals(app.getPackageName() + "|", answer.get());
    }
}
