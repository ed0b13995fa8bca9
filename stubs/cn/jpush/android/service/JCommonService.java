// Stand-in for JPush's cn.jpush.android.service.JCommonService (the service an app subclasses so that
// the push SDK, which no registry serves, can run in the app's process): a plain service that
// offers no binding, as no push service is had.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
