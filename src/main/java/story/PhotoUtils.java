/*
 * Static helpers for getting photos in and out of other apps and shrinking them. buildPathIntent
 * and buildUriIntent wrap a target Uri in an Intent with read and write grants, and toContentUri
 * picks how that Uri is made for each platform level. resolveImagePath turns a returned result
 * back into a file path through UriPathUtils. compressBitmapToFile runs loadBitmap, which
 * downsamples to the screen size, then re-encodes as JPEG and writes the bytes to a fresh path
 * from newTempFilePath under getExternalFilesPath. Actions, keys and path parts come from
 * patient.StringDecoder at run time.
 */
package story;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import strategy.UriPathUtils;

public class PhotoUtils {
    /**
     * Log tag used by resolveImagePath for its warnings and its closing debug line.
     */
    public static final String TAG = patient.StringDecoder.decode("", "");

    /**
     * 生成带读写授权的 Intent，并把给定路径对应的 Uri 作为附加数据放入
     */
    public static Intent buildPathIntent(Context cxt, String photoFilePath) {

        // The action is decoded at run time. The grant flags let the app that handles it read and
        // write the Uri stored in the extra.
        Intent intent = new Intent(patient.StringDecoder.decode("", ""));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // If toContentUri returns null, for example for a null context, the extra is stored as
        // null.
        intent.putExtra(patient.StringDecoder.decode("", ""), toContentUri(cxt, photoFilePath));

        return intent;
    }

    /**
     * Builds the Uri another app should write the photo to. On Q and later photoFilePath is not
     * used: a new MediaStore image row is inserted and its Uri is returned, and insert can return
     * null. From N through P the file goes through FileProvider with the package name plus a
     * decoded suffix as authority; FileProvider throws if no provider matches that authority.
     * Below N a plain file Uri is built.
     */
    public static Uri toContentUri(Context cxt, String photoFilePath) {

        if (cxt == null) {
            return null;
        }
        Uri photoUri = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            // The current time in milliseconds, as a string, fills one column, so rows inserted in
            // different milliseconds get different values.
            values.put(patient.StringDecoder.decode("", ""), "" + System.currentTimeMillis());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
            }
            values.put(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
            photoUri = cxt.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(cxt, cxt.getPackageName() + patient.StringDecoder.decode("", ""), new File(photoFilePath));
            } else {
                photoUri = Uri.fromFile(new File(photoFilePath));
            }
        }

        return photoUri;
    }

    /**
     * Decodes at full resolution with no sampling. RGB_565 takes 2 bytes per pixel instead of 4
     * and drops alpha. The result is null if the file cannot be decoded.
     */
    public static Bitmap decodeBitmap(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;

        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /**
     * Uses the app-wide context from advantage.App, not a caller's context. The app-specific
     * external directory under a decoded subfolder is created on first use. The method returns an
     * empty string when getExternalFilesDir gives null, for example when storage is unavailable.
     */
    public static final String getExternalFilesPath() {
        File externalFilesPath = advantage.App.getContext().getExternalFilesDir(patient.StringDecoder.decode("", ""));
        if (externalFilesPath != null && !externalFilesPath.exists()) {
            externalFilesPath.mkdirs();
        }
        return externalFilesPath == null ? "" : externalFilesPath.getAbsolutePath();
    }

    /**
     * Same grants and extra key as buildPathIntent, but the caller supplies the Uri.
     */
    public static Intent buildUriIntent(Uri uri) {
        final Intent intent = new Intent(patient.StringDecoder.decode("", ""));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(patient.StringDecoder.decode("", ""), uri);
        return intent;
    }

    public static final boolean fileExists(String path) {
        // A null or empty path returns false without touching the file system. Otherwise the
        // answer is File.exists, which is also true for directories.
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        return new File(path).exists();
    }

    /**
     * 从 uri 加载图片，压缩后写入外部文件目录下的新文件
     */
    public synchronized static File compressBitmapToFile(Context context, Uri uri) {
        // The method is synchronized on the class, so concurrent calls run one at a time. A null
        // bitmap from loadBitmap makes the method return null before any file is created.
        Bitmap oldBitmap = loadBitmap(context, uri);
        if (oldBitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // This first encode at quality 100 only measures the size.
        oldBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] oldData = baos.toByteArray();
        int quality = 90;
        // Size is in whole KB. Above 30000 the bitmap is re-encoded at 30, above 25000 at 50,
        // above 20000 at 70 and above 15000 at 90. Otherwise baos keeps the quality-100 bytes.
        // Example: 22000 KB takes the quality-70 branch.
        int length = oldData.length / 1024;
        if (length > 30000) {
            baos.reset();
            oldBitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        } else if (length > 25000) {
            baos.reset();
            oldBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        } else if (length > 20000) {
            baos.reset();
            oldBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        } else if (length > 15000) {
            baos.reset();
            oldBitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        }

        byte[] imgByte = baos.toByteArray();
        int klength = imgByte.length / 1024;
        // 600 * 1.024 is 614.4, so the loop runs while the integer size is 615 KB or more. Each
        // pass encodes from oldBitmap, not from the previous bytes. Quality starts at 90 whatever
        // tier was chosen above, then goes to 80, 70 and so on.
        while (klength > 600 * 1.024) {//如果图片大于600k,进行循环压缩
            baos.reset();//重置清空
            oldBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩quality%，把压缩后的数据存放到baos中
            imgByte = baos.toByteArray();
            klength = imgByte.length / 1024;
            quality -= 10;//每次都减少10
        }

        // The bytes go to a new timestamped path from newTempFilePath, not next to the source.
        File imgFile = new File(newTempFilePath());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imgFile);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }
        return imgFile;
    }


    /**
     * 先从 dataIntent 的 data 解析路径，失败时再尝试 extraIntent 中附带的 Uri
     */
    public static final String resolveImagePath(Context context, Intent extraIntent, Intent dataIntent) {
        // path carries over between the two attempts below. If the extra yields nothing, the value
        // from the first step is returned even though it failed fileExists.
        String path = null;

        try {
            if (dataIntent != null) {
                Uri uri = dataIntent.getData();
                if (uri != null) {
                    path = UriPathUtils.getPathFromUri(context, uri);
                }
                // A path that is null, empty or missing on disk is only logged, with the intent
                // and its extras, and the extra is then tried.
                if (!fileExists(path)) {
                    Log.w(TAG, String.format(patient.StringDecoder.decode("", ""), dataIntent, dataIntent.getExtras()));
                } else {
                    return path;
                }
            }

            if (extraIntent != null) {
                // The Uri is read from a decoded extra key. Its path is taken only when the scheme
                // starts with a decoded prefix.
                Uri output = extraIntent.getParcelableExtra(patient.StringDecoder.decode("", ""));
                if (output != null) {
                    String scheme = output.getScheme();
                    if (scheme != null && scheme.startsWith(patient.StringDecoder.decode("", ""))) {
                        path = output.getPath();
                    }
                }
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    // A missing file or a directory is only logged; path is still returned.
                    if (!file.exists() || !file.isFile()) {
                        Log.w(TAG, String.format(patient.StringDecoder.decode("", ""), path));
                    }
                }
            }
        } finally {
            // This runs on every exit, including the early return above. It logs both intents and
            // the final path.
            Log.d(TAG, patient.StringDecoder.decode("", "") + extraIntent + patient.StringDecoder.decode("", "") + dataIntent + patient.StringDecoder.decode("", "") + path);
        }

        return path;
    }

    /**
     * 加载Bitmap，按屏幕尺寸计算采样率
     */
    public static Bitmap loadBitmap(Context context, Uri uri) {
        // Two streams are used because the bounds pass consumes the first one.
        InputStream input = null;
        InputStream decodeInput = null;
        Bitmap bm;
        try {
            input = context.getContentResolver().openInputStream(uri);
            BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
            onlyBoundsOptions.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, no pixels are decoded; only outWidth and outHeight are
            // filled.
            BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
            DisplayMetrics mDisplayMetrics = context.getResources().getDisplayMetrics();
            int h = mDisplayMetrics.heightPixels;
            int w = mDisplayMetrics.widthPixels;
            // The sample size is the larger ceiling of image over screen per side. Example: a
            // 4000x3000 image on a 1080x2340 screen gives ceil(3000/2340)=2 and ceil(4000/1080)=4,
            // so 4.
            int inSampleSize = (int) Math
                    .max(Math.ceil(onlyBoundsOptions.outHeight / (float) h),
                            Math.ceil(onlyBoundsOptions.outWidth / (float) w));
            // Images no larger than the screen keep the default sample size of 1.
            if (inSampleSize > 1) {
                onlyBoundsOptions.inSampleSize = inSampleSize;
            }
            onlyBoundsOptions.inJustDecodeBounds = false;
            decodeInput = context.getContentResolver().openInputStream(uri);
            bm = BitmapFactory.decodeStream(decodeInput, null, onlyBoundsOptions);
            if (bm == null) {
                return null;
            }
            return bm;
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (decodeInput != null) {
                    decodeInput.close();
                }
            } catch (IOException e) {
                // 关闭失败时忽略
            }
        }
	}

    public static final String newTempFilePath() {
        // The file name is the external directory, a decoded separator, the current milliseconds
        // and a decoded suffix. Two calls in the same millisecond give the same path.
        return getExternalFilesPath() + patient.StringDecoder.decode("", "") + System.currentTimeMillis() + patient.StringDecoder.decode("", "");
    }

    public static final Intent createImagePickIntent() {
        // A pick Intent with a decoded action, aimed at the external images collection.
        final Intent intent = new Intent(patient.StringDecoder.decode("", ""), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        return intent;
    }

}
