/*
 * Checks that Bootstrap.init takes its token from a bound IdsSupplier service and leaves it empty
 * when no such service is present. The first init runs with nothing installed; the second installs
 * a package, registers a stub service for the bind intent and reruns init, so the token comes from
 * the stub's getOAID.
 */
package fund;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import repeackage.com.android.creator.IdsSupplier;

@RunWith(RobolectricTestRunner.class)
public class BootstrapTest {

    /** 厂商的标识服务已安装时，启动时取得的 OAID 成为令牌；未安装时没有令牌 */
    @Test
    public void theVendorServiceGivesTheTokenAndWithoutItThereIsNone() {
        Application app = RuntimeEnvironment.getApplication();
        // Resetting the static token first keeps a value left by an earlier test from passing the
        // empty check.
        Bootstrap.token = "";
        Bootstrap.init(app);
        // Idling the main looper runs the work init queued there before the token is read; the
        // same is done after the second init.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", Bootstrap.getToken());

        // 提示字符串读作 ""：服务的包名与 action 都是 ""
        PackageInfo vendor = new PackageInfo();
        vendor.packageName = "";
        shadowOf(app.getPackageManager()).installPackage(vendor);
        Intent intent = new Intent("");
        intent.setPackage("");
        // Robolectric hands this stub to a bind with this intent, so "oaid-1" is the value init
        // must end up with.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("", "IdsService"), new IdsSupplier.Stub() {
                    @Override
                    public String getOAID() {
                        return "oaid-1";
                    }
                });
        Bootstrap.init(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("oaid-1", Bootstrap.getToken());
    }
}
