/*
 * Loads images from the app's assets through NativeAssets, decodes them into Bitmaps, and can
 * scale them or wrap them as Drawables. Every loader except readBitmap puts assetFolder in front
 * of the given name and then calls readBitmap. readBitmap returns null on any failure, so each
 * caller checks for null before scaling or wrapping. scaleBitmap applies one factor to both axes,
 * so the aspect ratio is kept.
 */
package file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.nativeloader.NativeAssets;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class AssetImages {
        /**
         * These static strings are decoded when the class is initialised. assetFolder is put in
         * front of every name the loaders receive, so changing it moves every lookup except direct
         * readBitmap calls.
         */
        public static String label = patient.Strings.decode("", ""),
        alias = patient.Strings.decode("", ""),
        assetFolder = patient.Strings.decode("", "");

        public static Bitmap scaleBitmap(Bitmap bitmap, int MAX_WIDTH) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

             Matrix matrix = new Matrix();
            // The factor is the target width divided by the source width, and it is used for both
            // axes. A 400x300 bitmap with MAX_WIDTH 200 gives a scale of 0.5 and a 200x150 result.
            // The float cast avoids integer division, which would give 0 in this case.
            float scale = ((float)MAX_WIDTH) / width;
            matrix.postScale(scale, scale);

             // The final true turns on filtering while the bitmap is resampled.
             return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        public static Bitmap loadAssetBitmap(Context context, String fileName) {
            return readBitmap(context, assetFolder + fileName);
        }
        public static Bitmap load(Context context, String fileName) {
            return loadAssetBitmap(context, fileName);
        }
        public static Drawable loadDrawable(Context context, String url) {
            Bitmap bitmap = readBitmap(context, assetFolder + url);
            if (bitmap != null) return new BitmapDrawable(context.getResources(), bitmap);
            else return null;
        }

        public static Drawable loadScaledDrawable(Context context, String url, int width) {
            Bitmap bitmap = readBitmap(context, assetFolder + url);
            if (bitmap != null) {
                Bitmap bm = scaleBitmap(bitmap, width);
                return new BitmapDrawable(context.getResources(), bm);
            } else return null;
        }

        public static Bitmap loadScaledBitmap(Context context, String url, int width) {
            Bitmap bitmap = readBitmap(context, assetFolder + url);
            if (bitmap != null) return scaleBitmap(bitmap, width);
            else return null;
        }

        public static Bitmap readBitmap(Context context, String url) {
            try {
                // The whole stream is copied into memory in 1024-byte chunks, and the bitmap is
                // then decoded from the resulting byte array.
                InputStream is = NativeAssets.openAsset(context.getAssets(), url);
                ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
                byte[] buffer = new byte[1024];
                int len = -1;
                while ((len = is.read(buffer)) != -1) {
                    baos.write(buffer, 0, len);
                }
                baos.flush();
                baos.close();
                byte[] datas = baos.toByteArray();
                // decodeByteArray returns null when the bytes are not a decodable image, and
                // callers handle that the same way as a failed read.
                Bitmap bitmap = BitmapFactory.decodeByteArray(datas, 0, datas.length);
                return bitmap;
            } catch (Exception e) {
                // An exception from opening or reading the asset is printed here, and control then
                // falls through to return null.
                e.printStackTrace();
            }
            return null;
        }
}
