package story;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** A picked picture's file under the name one caller uses; hands on to {@link FileUtil}. */
public final class UriUtils {

    public static File uriToFile(Context context, Uri uri) {
        return FileUtil.uriToFile(context, uri);
    }
}
