package region;

/** The main-thread check under the name the app uses; it is zxing-android-embedded's {@link com.journeyapps.barcodescanner.Util}. */
public class ThreadUtils {

    public static void ensureMainThread() {
        com.journeyapps.barcodescanner.Util.validateMainThread();
    }
}
