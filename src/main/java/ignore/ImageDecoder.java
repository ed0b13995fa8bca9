/*
 * Decodes a Base64 string into a Bitmap, returning null when decoding throws; BitmapFactory may
 * also return null for bytes that are not an image.
 */
package ignore;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class ImageDecoder {

    public static Bitmap decodeBitmap(String image) {
        try {
            byte[] imageAsBytes = Base64.decode(image, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
        } catch (Exception e) {
            return null;
        }
    }
}
