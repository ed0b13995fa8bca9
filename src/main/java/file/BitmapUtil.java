/*
 * Decodes asset images. The three Context methods delegate to AssetImages.loadAssetBitmap, while
 * the Resources overload opens the file under AssetImages.assetFolder through NativeAssets itself
 * and decodes it with BitmapFactory.
 */
package file;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nativeloader.NativeAssets;

import java.io.InputStream;

/**
 * assets 图片读取
 */
public class BitmapUtil {

    public static Bitmap decode(Context context, String fileName) {
        return AssetImages.loadAssetBitmap(context, fileName);
    }

    public static Bitmap decode(Resources resources, String fileName) {
        // try-with-resources closes the stream on every path; any exception is printed and the
        // method returns null.
        try (InputStream is = NativeAssets.openAsset(resources.getAssets(), AssetImages.assetFolder + fileName)) {
            return BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap decodeBitmap(Context context, String fileName) {
        return AssetImages.loadAssetBitmap(context, fileName);
    }

    public static Bitmap readBitmap(Context context, String fileName) {
        return AssetImages.loadAssetBitmap(context, fileName);
    }
}
