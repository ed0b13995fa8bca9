/*
 * Deletes each plain file directly inside below.ConfigCache.cacheDir and leaves subfolders alone;
 * if the folder is missing, listFiles gives null and nothing is deleted.
 */
package quietly;

import java.io.File;

/** 换语言后清掉缓存的配置文件（below.ConfigCache 的缓存目录），下次按新语言重新取得 */
public class CacheCleaner {

    public static void clear() {
        File[] files = new File(below.ConfigCache.cacheDir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }
}
