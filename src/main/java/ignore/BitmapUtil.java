package ignore;

import android.graphics.Bitmap;

/** A Base64 picture's bitmap under the name its callers use; hands on to {@link ImageDecoder}. */
public class BitmapUtil {

    public static Bitmap decode(String image) {
        return ImageDecoder.decodeBitmap(image);
    }
}
