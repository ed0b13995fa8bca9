/*
 * Writes a bitmap to a file path in a given format.
 */
package apply;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class JetSelf {

    /**
     * 按给定格式把图片写入文件，目录不存在时先建立
     */
    public static boolean grenadier(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        File file = new File(path);
        File parent = file.getParentFile();
        // Missing parent directories are made first, or opening the stream would fail.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest; lossless formats such as PNG ignore it.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
