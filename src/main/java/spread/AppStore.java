/*
 * Holds the PreferenceStore instance that is fetched once, when this singleton is created, for
 * callers that need settings.
 */
package spread;

/** 应用的设置文件（即 {@link data.PreferenceStore}）在反馈页所用的名字下。 */
public class AppStore {

    public static final AppStore instance = new AppStore();

    public data.PreferenceStore preferences = data.PreferenceStore.getInstance();

    public static AppStore getInstance() {
        return instance;
    }
}
