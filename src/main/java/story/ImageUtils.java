/*
 * Static helpers that pass camera, gallery and bitmap requests on to PhotoUtils unchanged.
 */
package story;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

/** 拍照、选图与存图的帮助（{@link PhotoUtils}，反馈页所用之名）。 */
public class ImageUtils {

    public static String createImagePath() {
        return PhotoUtils.newTempFilePath();
    }

    public static Uri createImageUri(Context context, String name) {
        // Gets its own path from newTempFilePath rather than one from createImagePath, and turns
        // it into a content uri.
        return PhotoUtils.toContentUri(context, PhotoUtils.newTempFilePath());
    }

    public static Intent getCameraIntentForUri(Uri uri) {
        return PhotoUtils.buildUriIntent(uri);
    }

    public static Intent getCameraIntentForPath(Context context, String path) {
        return PhotoUtils.buildPathIntent(context, path);
    }

    public static Intent getGalleryIntent() {
        return PhotoUtils.createImagePickIntent();
    }

    public static Bitmap decodeBitmap(Context context, Uri uri) {
        return PhotoUtils.loadBitmap(context, uri);
    }
}
