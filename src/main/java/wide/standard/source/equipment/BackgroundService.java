/*
 * Two static flags for other code to read: running is true from onCreate until onDestroy, and
 * keepAlive is not changed here. onBind returns null, so the service can be started but not bound.
 */
package wide.standard.source.equipment;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** 后台保活的服务：是否在运行，退出时是否保留它（keepAlive）。 */
public class BackgroundService extends Service {

    public static boolean running = false;
    public static boolean keepAlive = false;

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
    }

    @Override
    public void onDestroy() {
        // The flag is cleared before super.onDestroy, so it is already false during teardown.
        running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
