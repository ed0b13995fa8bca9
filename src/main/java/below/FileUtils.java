/*
 * Writes text to a full path by splitting it into parent directory and file name for
 * ConfigCache.writeFile.
 */
package below;

import java.io.File;

/** 写文本文件（{@link ConfigCache#writeFile}）：按完整路径 */
public class FileUtils {

    public static void writeText(String path, String data) {
        File file = new File(path);
        ConfigCache.writeFile(file.getParent(), file.getName(), data);
    }
}
