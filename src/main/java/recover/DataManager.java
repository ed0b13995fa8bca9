/*
 * reset sets stroke.TokenCache.cache to null, and clearCache empties the app's cache folder by
 * deleting its entries depth-first.
 */
package recover;

import java.io.File;

/** 本机数据：退出前放下页面间传递的对象，清除缓存时删掉缓存目录里的文件。 */
public class DataManager {

    public static final DataManager instance = new DataManager();

    public static DataManager getInstance() {
        return instance;
    }

    public void reset() {
        stroke.TokenCache.cache = null;
    }

    public void clearCache() {
        delete(advantage.SdkApplication.getInstance().getCacheDir());
    }

    public static void delete(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children go first because File.delete fails on a folder that still has entries;
                // the top folder itself is kept, since only its entries are deleted.
                delete(file);
            }
            file.delete();
        }
    }
}
