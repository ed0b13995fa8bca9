package stroke;

/** The app's version name, under the name the network check uses (see {@link data.AppInfo}). */
public class AppUtils {

    public static String getAppVersion() {
        return data.AppInfo.version;
    }
}
