/*
 * Stores the startup Application for TokenFetcher to use when it gets no context.
 */
package german;

import android.app.Application;

/** 应用启动时登记 Application，之后取 OAID 时使用 */
public class AppInitializer {
    public static Application application;

    public static void init(Application app) {
        application = app;
    }
}
