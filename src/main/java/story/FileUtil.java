package story;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** File helpers under the name their callers use. */
public final class FileUtil {

    /** 从 uri 读出图片，压缩后写成文件（{@link PhotoUtils#compressBitmapToFile}） */
    public static File uriToFile(Context context, Uri uri) {
        return PhotoUtils.compressBitmapToFile(context, uri);
    }

    /** 应用的缓存目录 */
    public static String getCachePath() {
        return advantage.App.getContext().getCacheDir().getAbsolutePath();
    }
}
