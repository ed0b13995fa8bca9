package start;

import com.selbedor.mkapp.HXZTAppMain;

/**
 * The app as the tests start it (robolectric.properties): HXZTAppMain on fresh preference stores
 * and an empty activity stack, screen registry, list cache, loaded server config and click guard.
 * Robolectric gives each test a new Application and data folder but keeps the app's static
 * singletons, so the stores that an earlier test's app opened would carry their values into the
 * next test; a device starts each process with new ones.
 */
public class FreshApp extends HXZTAppMain {

    @Override
    public void onCreate() {
        data.ChairHand.doored = new data.ChairHand();
        wealth.PreferenceStore.instance = null;
        translate.PrefsHelper.instance = null;
        pale.MapActivist.instance = null;
        loose.AppPrefs.sharedInstance = null;
        loose.JetSelf.sharedInstance = null;
        loose.ChartSettings.instance = null;
        struggle.ActivityStack.instance = null;
        data.ResistPrivate.config = null;
        demonstration.CacheHelper.instance = null;
        campus.UiHelper.lastTime = 0;
        stroke.TokenCache.cache = null;
        gradually.JetSelf.instance.observers.clear(); // the event bus: no screen of an earlier test listens
        gradually.JetSelf.instance.lastValues.clear();
        super.onCreate();
    }
}
